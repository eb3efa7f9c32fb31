package https.www_mixvel_com.api.xsd.mixvel_hotellistrs._1_00;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the https.www_mixvel_com.api.xsd.mixvel_hotellistrs._1_00 package. 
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
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: https.www_mixvel_com.api.xsd.mixvel_hotellistrs._1_00
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link MixvelHotelListRS }
     * 
     */
    public MixvelHotelListRS createMixvelHotelListRS() {
        // Only MixvelHotelListRS carries @XmlRootElement, so only it can be unmarshalled directly
        // as a document root.
        return new MixvelHotelListRS();
    }

    /**
     * Create an instance of {@link ResponseType }
     * 
     */
    public ResponseType createResponseType() {
        return new ResponseType();
    }

    /**
     * Create an instance of {@link RoomsCitySearchInfoType }
     * 
     */
    public RoomsCitySearchInfoType createRoomsCitySearchInfoType() {
        return new RoomsCitySearchInfoType();
    }

    /**
     * Create an instance of {@link HotelItemType }
     * 
     */
    public HotelItemType createHotelItemType() {
        return new HotelItemType();
    }

    /**
     * Create an instance of {@link HotelListType }
     * 
     */
    public HotelListType createHotelListType() {
        return new HotelListType();
    }

    /**
     * Create an instance of {@link MinimalPricePreOfferType }
     * 
     */
    public MinimalPricePreOfferType createMinimalPricePreOfferType() {
        return new MinimalPricePreOfferType();
    }

    /**
     * Create an instance of {@link HotelType }
     * 
     */
    public HotelType createHotelType() {
        return new HotelType();
    }

    /**
     * Create an instance of {@link PhotoType }
     * 
     */
    public PhotoType createPhotoType() {
        // Each create method returns a new, empty instance. List fields stay null until their
        // getters are first called.
        return new PhotoType();
    }

    /**
     * Create an instance of {@link GeneralInfoType }
     * 
     */
    public GeneralInfoType createGeneralInfoType() {
        return new GeneralInfoType();
    }

    /**
     * Create an instance of {@link HotelItemListType }
     * 
     */
    public HotelItemListType createHotelItemListType() {
        return new HotelItemListType();
    }

    /**
     * Create an instance of {@link PreOfferMinPriceDetailsType }
     * 
     */
    public PreOfferMinPriceDetailsType createPreOfferMinPriceDetailsType() {
        // PreOfferMinPriceDetailsType has no fields, so this instance marshals as an empty
        // element.
        return new PreOfferMinPriceDetailsType();
    }

    /**
     * Create an instance of {@link ProviderType }
     * 
     */
    public ProviderType createProviderType() {
        return new ProviderType();
    }

    /**
     * Create an instance of {@link DataListsType }
     * 
     */
    public DataListsType createDataListsType() {
        return new DataListsType();
    }

    /**
     * Create an instance of {@link LocationDetailsType }
     * 
     */
    public LocationDetailsType createLocationDetailsType() {
        // The factory has no JAXBElement creators, so every element here is reached through typed
        // fields, not wrapper elements.
        return new LocationDetailsType();
    }

}
