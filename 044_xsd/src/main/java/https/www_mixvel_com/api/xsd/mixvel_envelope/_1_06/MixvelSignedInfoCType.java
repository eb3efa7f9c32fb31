package https.www_mixvel_com.api.xsd.mixvel_envelope._1_06;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for MixvelSignedInfoCType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MixvelSignedInfoCType", propOrder = {
    "canonicalizationMethod",
    "signatureMethod",
    "reference"
})
public class MixvelSignedInfoCType {

    // Order here follows propOrder and is the order written to XML.
    @XmlElement(name = "CanonicalizationMethod", required = true)
    protected MixvelCanonicalizationMethodCType canonicalizationMethod;
    @XmlElement(name = "SignatureMethod", required = true)
    protected MixvelSignatureMethodCType signatureMethod;
    @XmlElement(name = "Reference", required = true)
    protected MixvelSignatureReferenceCType reference;

    /**
     * Gets the value of the canonicalizationMethod property.
     *
     * @return
     *     possible object is
     *     {@link MixvelCanonicalizationMethodCType }
     *
     */
    public MixvelCanonicalizationMethodCType getCanonicalizationMethod() {
        return canonicalizationMethod;
    }

    /**
     * Sets the value of the canonicalizationMethod property.
     *
     * @param value
     *     allowed object is
     *     {@link MixvelCanonicalizationMethodCType }
     *
     */
    public void setCanonicalizationMethod(final MixvelCanonicalizationMethodCType value) {
        this.canonicalizationMethod = value;
    }

    /**
     * Gets the value of the signatureMethod property.
     * @return MixvelSignatureMethodCType
     */
    public MixvelSignatureMethodCType getSignatureMethod() {
        return signatureMethod;
    }

    /**
     * Sets the value of the signatureMethod property.
     * @param value MixvelSignatureMethodCType
     */
    public void setSignatureMethod(final  MixvelSignatureMethodCType value) {
        this.signatureMethod = value;
    }

    /**
     * Gets the value of the reference property.
     * @return MixvelSignatureReferenceCType
     */
    public MixvelSignatureReferenceCType getReference() {
        return reference;
    }

    /**
     * Sets the value of the reference property.
     *@param value MixvelSignatureReferenceCType
     *     allowed object is
     *     {@link MixvelSignatureReferenceCType }
     *
     */
    public void setReference(final MixvelSignatureReferenceCType value) {
        this.reference = value;
    }

}
