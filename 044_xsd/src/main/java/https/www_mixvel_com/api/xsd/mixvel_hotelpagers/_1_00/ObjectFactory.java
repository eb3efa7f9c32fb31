package https.www_mixvel_com.api.xsd.mixvel_hotelpagers._1_00;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the https.www_mixvel_com.api.xsd.mixvel_hotelpagers._1_00 package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {


    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: https.www_mixvel_com.api.xsd.mixvel_hotelpagers._1_00
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link MixvelHotelPageRS }
     * 
     */
    public MixvelHotelPageRS createMixvelHotelPageRS() {
        // Only MixvelHotelPageRS is a root element in this package. The other types marshal only
        // nested inside it, or wrapped in a JAXBElement.
        return new MixvelHotelPageRS();
    }

    /**
     * Create an instance of {@link ResponseType }
     * 
     */
    public ResponseType createResponseType() {
        return new ResponseType();
    }

    /**
     * Create an instance of {@link HotelPageType }
     * 
     */
    public HotelPageType createHotelPageType() {
        return new HotelPageType();
    }

    /**
     * Create an instance of {@link OfferPoliciesType }
     * 
     */
    public OfferPoliciesType createOfferPoliciesType() {
        // Every created instance starts with all fields null and lists lazily empty, so required
        // elements must be set before marshalling.
        return new OfferPoliciesType();
    }

    /**
     * Create an instance of {@link MarkUpType }
     * 
     */
    public MarkUpType createMarkUpType() {
        return new MarkUpType();
    }

    /**
     * Create an instance of {@link ProviderType }
     * 
     */
    public ProviderType createProviderType() {
        return new ProviderType();
    }

    /**
     * Create an instance of {@link OfferType }
     * 
     */
    public OfferType createOfferType() {
        return new OfferType();
    }

}
