package https.www_mixvel_com.api.xsd.mixvel_hotelpagerq._1_00;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the https.www_mixvel_com.api.xsd.mixvel_hotelpagerq._1_00 package. 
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
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: https.www_mixvel_com.api.xsd.mixvel_hotelpagerq._1_00
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link MixvelHotelPageRQ }
     * 
     */
    public MixvelHotelPageRQ createMixvelHotelPageRQ() {
        // The root class carries @XmlRootElement, so an instance can be marshalled directly
        // without a JAXBElement wrapper.
        return new MixvelHotelPageRQ();
    }

    /**
     * Create an instance of {@link RequestType }
     * 
     */
    public RequestType createRequestType() {
        // RequestType and HotelRequestType have no root annotation. They only marshal as children
        // of MixvelHotelPageRQ, or wrapped in a JAXBElement.
        return new RequestType();
    }

    /**
     * Create an instance of {@link HotelRequestType }
     * 
     */
    public HotelRequestType createHotelRequestType() {
        return new HotelRequestType();
    }

}
