package https.www_mixvel_com.api.xsd.mixvel_invguaranteerq._1_00;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java element interface generated in the https.www_mixvel_com.api.xsd.mixvel_invguaranteerq._1_00 package.
 * <p>An ObjectFactory allows you to programatically construct new instances of the Java representation for XML content. The Java representation of XML content can consist of schema derived interfaces and classes representing the binding of schema type definitions, element declarations and model groups.  Factory methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {


    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: https.www_mixvel_com.api.xsd.mixvel_invguaranteerq._1_00
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link MixvelInvGuaranteeRQ }
     * 
     */
    public MixvelInvGuaranteeRQ createMixvelInvGuaranteeRQ() {
        // The root starts with all fields null, and Request must be set.
        return new MixvelInvGuaranteeRQ();
    }

    /**
     * Create an instance of {@link RequestType }
     * 
     */
    public RequestType createRequestType() {
        // Created with a null selectedOffer, which the schema requires.
        return new RequestType();
    }

    /**
     * Create an instance of {@link SelectedOfferType }
     * 
     */
    public SelectedOfferType createSelectedOfferType() {
        // SelectedOfferType is defined in this same package, and JAXB finds it through this
        // registry.
        return new SelectedOfferType();
    }

}
