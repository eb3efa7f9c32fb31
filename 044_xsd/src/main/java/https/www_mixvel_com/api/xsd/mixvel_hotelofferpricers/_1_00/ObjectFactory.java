package https.www_mixvel_com.api.xsd.mixvel_hotelofferpricers._1_00;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the https.www_mixvel_com.api.xsd.mixvel_hotelofferpricers._1_00 package. 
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
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: https.www_mixvel_com.api.xsd.mixvel_hotelofferpricers._1_00
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link MixvelHotelOfferPriceRS }
     * 
     */
    public MixvelHotelOfferPriceRS createMixvelHotelOfferPriceRS() {
        // Root of the response tree; all fields start null.
        return new MixvelHotelOfferPriceRS();
    }

    /**
     * Create an instance of {@link ResponseType }
     * 
     */
    public ResponseType createResponseType() {
        // New ResponseType with a null OfferPage and a warning list created on first access.
        return new ResponseType();
    }

    /**
     * Create an instance of {@link OfferPoliciesType }
     * 
     */
    public OfferPoliciesType createOfferPoliciesType() {
        // All three policy fields start null, which the schema allows.
        return new OfferPoliciesType();
    }

    /**
     * Create an instance of {@link MarkUpType }
     * 
     */
    public MarkUpType createMarkUpType() {
        // All four mark-up fields start null, meaning not supplied.
        return new MarkUpType();
    }

    /**
     * Create an instance of {@link OfferPageType }
     * 
     */
    public OfferPageType createOfferPageType() {
        // Hotel and Provider are required by the schema but start null here.
        return new OfferPageType();
    }

    /**
     * Create an instance of {@link ProviderType }
     * 
     */
    public ProviderType createProviderType() {
        // Offer is optional, so an empty ProviderType is still valid.
        return new ProviderType();
    }

    /**
     * Create an instance of {@link OfferChangesAvailableType }
     * 
     */
    public OfferChangesAvailableType createOfferChangesAvailableType() {
        // The schema needs at least one OfferChange, but the list starts empty.
        return new OfferChangesAvailableType();
    }

    /**
     * Create an instance of {@link OfferType }
     * 
     */
    public OfferType createOfferType() {
        // Required fields such as OfferID, expiry and RoomList start null and must be set before
        // marshalling.
        return new OfferType();
    }

}
