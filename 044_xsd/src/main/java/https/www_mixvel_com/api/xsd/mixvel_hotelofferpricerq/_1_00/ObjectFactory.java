package https.www_mixvel_com.api.xsd.mixvel_hotelofferpricerq._1_00;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the https.www_mixvel_com.api.xsd.mixvel_hotelofferpricerq._1_00 package. 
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
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: https.www_mixvel_com.api.xsd.mixvel_hotelofferpricerq._1_00
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link MixvelHotelOfferPriceRQ }
     * 
     */
    public MixvelHotelOfferPriceRQ createMixvelHotelOfferPriceRQ() {
        // Each call returns a new, empty root object with every field null.
        return new MixvelHotelOfferPriceRQ();
    }

    /**
     * Create an instance of {@link RequestType }
     * 
     */
    public RequestType createRequestType() {
        // The new RequestType has no SelectedHotelOffer; it must be set before the request is sent
        // to satisfy the schema.
        return new RequestType();
    }

    /**
     * Create an instance of {@link SelectedHotelOfferType }
     * 
     */
    public SelectedHotelOfferType createSelectedHotelOfferType() {
        // Returned empty; the caller fills it before attaching it to a RequestType.
        return new SelectedHotelOfferType();
    }

}
