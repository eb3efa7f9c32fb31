package https.www_mixvel_com.api.xsd.mixvel_servicelistrq._1_00;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the
 * https.www_mixvel_com.api.xsd.mixvel_servicelistrq._1_00 package.
 * <p>
 * An ObjectFactory allows you to programmatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {


    /**
     * Create a new ObjectFactory that can be used to create new instances of
     * schema derived classes for package: https.www_mixvel_com.api.xsd.mixvel_servicelistrq._1_00
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link MixvelServiceListRQ }
     * 
     */
    public MixvelServiceListRQ createMixvelServiceListRQ() {
        // JAXB needs this root creator to bind Mixvel_ServiceListRQ when the context is built from
        // this package.
        return new MixvelServiceListRQ();
    }

    /**
     * Create an instance of {@link RequestType }
     * 
     */
    public RequestType createRequestType() {
        return new RequestType();
    }

    /**
     * Create an instance of {@link ShoppingRequestServiceType }
     * 
     */
    public ShoppingRequestServiceType createShoppingRequestServiceType() {
        return new ShoppingRequestServiceType();
    }

    /**
     * Create an instance of {@link MixOrderRequestType }
     * 
     */
    public MixOrderRequestType createMixOrderRequestType() {
        return new MixOrderRequestType();
    }

    /**
     * Create an instance of {@link ShoppingRequestOfferType }
     * 
     */
    public ShoppingRequestOfferType createShoppingRequestOfferType() {
        return new ShoppingRequestOfferType();
    }

    /**
     * Create an instance of {@link OrderRequestType }
     * 
     */
    public OrderRequestType createOrderRequestType() {
        return new OrderRequestType();
    }

    /**
     * Create an instance of {@link OriginDestListType }
     * 
     */
    public OriginDestListType createOriginDestListType() {
        return new OriginDestListType();
    }

    /**
     * Create an instance of {@link OriginDepType }
     * 
     */
    public OriginDepType createOriginDepType() {
        return new OriginDepType();
    }

    /**
     * Create an instance of {@link DestArrivalType }
     * 
     */
    public DestArrivalType createDestArrivalType() {
        return new DestArrivalType();
    }

    /**
     * Create an instance of {@link ServiceRequestOriginDestinationsCriteriaType }
     * 
     */
    public ServiceRequestOriginDestinationsCriteriaType createServiceRequestOriginDestinationsCriteriaType() {
        // Creates a new, empty instance; as with the other methods here, no fields are set.
        return new ServiceRequestOriginDestinationsCriteriaType();
    }

    /**
     * Create an instance of {@link ServiceRequestType }
     * 
     */
    public ServiceRequestType createServiceRequestType() {
        return new ServiceRequestType();
    }

    /**
     * Create an instance of {@link ShoppingRequestOrderType }
     * 
     */
    public ShoppingRequestOrderType createShoppingRequestOrderType() {
        return new ShoppingRequestOrderType();
    }

    /**
     * Create an instance of {@link NoContextType }
     * 
     */
    public NoContextType createNoContextType() {
        return new NoContextType();
    }

    /**
     * Create an instance of {@link CoreRequestType }
     * 
     */
    public CoreRequestType createCoreRequestType() {
        return new CoreRequestType();
    }

    /**
     * Create an instance of {@link ShoppingCriteriaType }
     * 
     */
    public ShoppingCriteriaType createShoppingCriteriaType() {
        return new ShoppingCriteriaType();
    }

    /**
     * Create an instance of {@link ShoppingRequestOfferItemType }
     * 
     */
    public ShoppingRequestOfferItemType createShoppingRequestOfferItemType() {
        return new ShoppingRequestOfferItemType();
    }

    /**
     * Create an instance of {@link ShoppingRequestOrderItemType }
     * 
     */
    public ShoppingRequestOrderItemType createShoppingRequestOrderItemType() {
        return new ShoppingRequestOrderItemType();
    }

    /**
     * Create an instance of {@link OfferRequestType }
     * 
     */
    public OfferRequestType createOfferRequestType() {
        // Every nested request type in this package has its own create method here, so all of them
        // can be bound through this registry.
        return new OfferRequestType();
    }

}
