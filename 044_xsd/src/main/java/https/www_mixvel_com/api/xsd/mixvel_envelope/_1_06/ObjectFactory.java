/*
 * Registry that a JAXBContext scans for the envelope package, each method returning a new, empty
 * instance of one bound type: the envelope, its header and body, the signature parts, error,
 * security, sender and recipient, and message info. The methods share no state and fill in no
 * fields, so a caller assembling an envelope must set the children itself before marshalling. This
 * factory defines no JAXBElement wrapper methods.
 */
package https.www_mixvel_com.api.xsd.mixvel_envelope._1_06;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    /**
     * JAXB creates the registry through its public no-argument constructor, so this constructor
     * must stay.
     */
    public ObjectFactory() {
    }

    /**
     * Returns a bare envelope, with no header or body attached.
     */
    public Envelope createEnvelope() {
        return new Envelope();
    }

    public MixvelHeaderCType createMixvelHeaderCType() {
        return new MixvelHeaderCType();
    }

    public MixvelBodyCType createMixvelBodyCType() {
        return new MixvelBodyCType();
    }

    public MixvelSignatureReferenceCType createMixvelSignatureReferenceCType() {
        return new MixvelSignatureReferenceCType();
    }

    public MixvelKeyInfoCType createMixvelKeyInfoCType() {
        return new MixvelKeyInfoCType();
    }

    public MixvelTransformsCType createMixvelTransformsCType() {
        return new MixvelTransformsCType();
    }

    public X509DataCType createX509DataCType() {
        return new X509DataCType();
    }

    /**
     * The signature object comes back empty, and its signed-info, key-info and reference parts are
     * built by their own factory methods.
     */
    public MixvelSignatureCType createMixvelSignatureCType() {
        return new MixvelSignatureCType();
    }

    public MixvelErrorCType createMixvelErrorCType() {
        return new MixvelErrorCType();
    }

    public MixvelSecurityCType createMixvelSecurityCType() {
        return new MixvelSecurityCType();
    }

    public MixvelTransformCType createMixvelTransformCType() {
        return new MixvelTransformCType();
    }

    public MixvelSignatureMethodCType createMixvelSignatureMethodCType() {
        return new MixvelSignatureMethodCType();
    }

    public MixvelCanonicalizationMethodCType createMixvelCanonicalizationMethodCType() {
        return new MixvelCanonicalizationMethodCType();
    }

    public MixvelDigestMethodCType createMixvelDigestMethodCType() {
        return new MixvelDigestMethodCType();
    }

    public MixvelSignedInfoCType createMixvelSignedInfoCType() {
        return new MixvelSignedInfoCType();
    }

    public MixvelMessageSenderRecipientCType createMixvelMessageSenderRecipientCType() {
        return new MixvelMessageSenderRecipientCType();
    }

    public MixvelMessageInfoCType createMixvelMessageInfoCType() {
        return new MixvelMessageInfoCType();
    }

    public MixvelAppData createMixvelAppData() {
        return new MixvelAppData();
    }
}
