package https.www_mixvel_com.api.xsd.mixvel_hotelordercreaterq._1_00;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the https.www_mixvel_com.api.xsd.mixvel_hotelordercreaterq._1_00 package. 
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
     * Default constructor
     */
    public ObjectFactory() {
        // JAXB uses this registry to find the classes of this package when building a context.
        super();
    }

    /**
     * Mixvel Hotel Order Create
     * 
     * @return
     *     A MixvelHotelOrderCreateRQ for this object
     */
    public MixvelHotelOrderCreateRQ createMixvelHotelOrderCreateRQ() {
        // Only the root request class is annotated with @XmlRootElement, so only its instances can
        // be marshalled directly without wrapping in a JAXBElement.
        return new MixvelHotelOrderCreateRQ();
    }

    /**
     * Create a new RequestType for this object
     * 
     * @return
     *     This new RequestType
     */
    public RequestType createRequestType() {
        // Each factory method returns a new empty instance with all fields null.
        return new RequestType();
    }

    /**
     * Create a new HotelOrderCreateType for this object
     * 
     * @return
     *     This new HotelOrderCreateType
     */
    public HotelOrderCreateType createHotelOrderCreateType() {
        return new HotelOrderCreateType();
    }

    /**
     * Create a new MixOrderPaxesType for this object
     * 
     * @return
     *     This new MixOrderPaxesType
     */
    public MixOrderPaxesType createMixOrderPaxesType() {
        // The types MixOrderPaxesType and PaxesType are referenced here and by other classes in
        // this package.
        return new MixOrderPaxesType();
    }

    /**
     * Create a new MixOrderType for this object
     * 
     * @return
     *     This new MixOrderType
     */
    public MixOrderType createMixOrderType() {
        return new MixOrderType();
    }

    /**
     * Create a new HotelReservationPaxListType for this object
     * 
     * @return
     *     This new HotelReservationPaxListType
     */
    public HotelReservationPaxListType createHotelReservationPaxListType() {
        return new HotelReservationPaxListType();
    }

    /**
     * Create a new HotelPaymentType for this object
     * 
     * @return
     *     This new HotelPaymentType
     */
    public HotelPaymentType createHotelPaymentType() {
        return new HotelPaymentType();
    }

    /**
     * Create a new SelectedHotelOfferType for this object
     * 
     * @return
     *     This new SelectedHotelOfferType
     */
    public SelectedHotelOfferType createSelectedHotelOfferType() {
        return new SelectedHotelOfferType();
    }

    /**
     * Create a new RoomsType for this object
     * 
     * @return
     *     This new RoomsType
     */
    public RoomsType createRoomsType() {
        return new RoomsType();
    }

    /**
     * Create a new HotelPaymentDetailsType for this object
     * 
     * @return
     *     This new HotelPaymentDetailsType
     */
    public HotelPaymentDetailsType createHotelPaymentDetailsType() {
        return new HotelPaymentDetailsType();
    }

    /**
     * Create a new RoomType for this object
     * 
     * @return
     *     This new RoomType
     */
    public RoomType createRoomType() {
        return new RoomType();
    }

    /**
     * Create a new HotelPaymentFunctionsType for this object
     * 
     * @return
     *     This new HotelPaymentFunctionsType
     */
    public HotelPaymentFunctionsType createHotelPaymentFunctionsType() {
        return new HotelPaymentFunctionsType();
    }

    /**
     * Create a new HotelReservationPaxType for this object
     * 
     * @return
     *     This new HotelReservationPaxType
     */
    public HotelReservationPaxType createHotelReservationPaxType() {
        return new HotelReservationPaxType();
    }

    /**
     * Create a new PaxesType for this object
     * 
     * @return
     *     This new PaxesType
     */
    public PaxesType createPaxesType() {
        return new PaxesType();
    }

    /**
     * Create a new DataListsType for this object
     * 
     * @return
     *     This new DataListsType
     */
    public DataListsType createDataListsType() {
        // Fields of a new instance start null; list getters of list types create their list on
        // first access.
        return new DataListsType();
    }

}
