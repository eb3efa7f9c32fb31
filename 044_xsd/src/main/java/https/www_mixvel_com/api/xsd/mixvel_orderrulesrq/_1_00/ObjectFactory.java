package https.www_mixvel_com.api.xsd.mixvel_orderrulesrq._1_00;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java element interface generated in the https.www_mixvel_com.api.xsd.mixvel_orderrulesrq._1_00 package.
 *
 * <p> An ObjectFactory allows you to programatically construct new instances of the Java representation for XML content. The Java representation of XML content can consist of schema derived interfaces and classes representing the binding of schema type definitions, element declarations and model groups. Factory methods for each of these are provided in this class.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: https.www_mixvel_com.api.xsd.mixvel_orderrulesrq._1_00
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link MixvelOrderRulesRQ }
     *
     * @return MixvelOrderRulesRQ the created object
     */
    public MixvelOrderRulesRQ createMixvelOrderRulesRQ() {
        // Each factory method returns a new empty instance with all fields null and the lists not
        // yet created. The @XmlRegistry annotation lets JAXBContext discover every class in this
        // package from this class alone.
        return new MixvelOrderRulesRQ();
    }

    /**
     * Create an instance of {@link RequestType }
     *
     * @return RequestType the created object
     */
    public RequestType createRequestType() {
        // Plain constructor calls, so the factory holds no state and one instance can be shared.
        return new RequestType();
    }

    /**
     * Create an instance of {@link FareCarrierCriteriaType }
     *
     * @return FareCarrierCriteriaType the created object
     */
    public FareCarrierCriteriaType createFareCarrierCriteriaType() {
        return new FareCarrierCriteriaType();
    }

    /**
     * Create an instance of {@link RBDType }
     *
     * @return RBDType the created object
     */
    public RBDType createRBDType() {
        return new RBDType();
    }

    /**
     * Create an instance of {@link OrderRequestType }
     *
     * @return OrderRequestType the created object
     */
    public OrderRequestType createOrderRequestType() {
        // OrderRequestType is listed here and used by RulesCoreRequestType, so it must stay in the
        // package for the context to bind.
        return new OrderRequestType();
    }

    /**
     * Create an instance of {@link CabinTypeType }
     *
     * @return CabinTypeType the created object
     */
    public CabinTypeType createCabinTypeType() {
        return new CabinTypeType();
    }

    /**
     * Create an instance of {@link OrderItemType }
     *
     * @return OrderItemType the created object
     */
    public OrderItemType createOrderItemType() {
        return new OrderItemType();
    }

    /**
     * Create an instance of {@link TicketDocInfoType }
     *
     * @return TicketDocInfoType the created object
     */
    public TicketDocInfoType createTicketDocInfoType() {
        return new TicketDocInfoType();
    }

    /**
     * Create an instance of {@link FlightCriteriaType }
     *
     * @return FlightCriteriaType the created object
     */
    public FlightCriteriaType createFlightCriteriaType() {
        return new FlightCriteriaType();
    }

    /**
     * Create an instance of {@link OriginDepCriteriaType }
     *
     * @return OriginDepCriteriaType the created object
     */
    public OriginDepCriteriaType createOriginDepCriteriaType() {
        return new OriginDepCriteriaType();
    }

    /**
     * Create an instance of {@link DestArrivalCriteriaType }
     *
     * @return DestArrivalCriteriaType the created object
     */
    public DestArrivalCriteriaType createDestArrivalCriteriaType() {
        return new DestArrivalCriteriaType();
    }

    /**
     * Create an instance of {@link FareCarrierFlightType }
     *
     * @return FareCarrierFlightType the created object
     */
    public FareCarrierFlightType createFareCarrierFlightType() {
        return new FareCarrierFlightType();
    }

    /**
     * Create an instance of {@link FareRequestType }
     *
     * @return FareRequestType the created object
     */
    public FareRequestType createFareRequestType() {
        return new FareRequestType();
    }

    /**
     * Create an instance of {@link OriginDestCriteriaType }
     *
     * @return OriginDestCriteriaType the created object
     */
    public OriginDestCriteriaType createOriginDestCriteriaType() {
        return new OriginDestCriteriaType();
    }

    /**
     * Create an instance of {@link RulesCoreRequestType }
     *
     * @return RulesCoreRequestType the created object
     */
    public RulesCoreRequestType createRulesCoreRequestType() {
        return new RulesCoreRequestType();
    }

    /**
     * Create an instance of {@link OfferItemType }
     *
     * @return OfferItemType the created object
     */
    public OfferItemType createOfferItemType() {
        return new OfferItemType();
    }

    /**
     * Create an instance of {@link FarePaxType }
     *
     * @return FarePaxType the created object
     */
    public FarePaxType createFarePaxType() {
        return new FarePaxType();
    }

    /**
     * Create an instance of {@link FareShoppingCriteriaType }
     *
     * @return FareShoppingCriteriaType the created object
     */
    public FareShoppingCriteriaType createFareShoppingCriteriaType() {
        return new FareShoppingCriteriaType();
    }

    /**
     * Create an instance of {@link FlightRequestOriginDestinationsCriteriaType }
     *
     * @return FlightRequestOriginDestinationsCriteriaType the created object
     */
    public FlightRequestOriginDestinationsCriteriaType createFlightRequestOriginDestinationsCriteriaType() {
        return new FlightRequestOriginDestinationsCriteriaType();
    }

    /**
     * Create an instance of {@link OfferRequestType }
     *
     * @return OfferRequestType the created object
     */
    public OfferRequestType createOfferRequestType() {
        return new OfferRequestType();
    }

}
