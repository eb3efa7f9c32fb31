package https.www_mixvel_com.api.xsd.mixvel_routeinforq._1_00;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * JAXB registry for the 1_00 route info request package; it only creates instances and sets no
 * fields.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: https.www_mixvel_com.api.xsd.mixvel_routeinforq._1_00
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link MixvelRouteInfoRQ }
     * 
     */
    public MixvelRouteInfoRQ createMixvelRouteInfoRQ() {
        return new MixvelRouteInfoRQ();
    }

    /**
     * Create an instance of {@link RequestType }
     * 
     */
    public RequestType createRequestType() {
        return new RequestType();
    }

    /**
     * Create an instance of {@link OrderRequestType }
     * 
     */
    public OrderRequestType createOrderRequestType() {
        return new OrderRequestType();
    }

    /**
     * Create an instance of {@link OfferRequestType }
     * 
     */
    public OfferRequestType createOfferRequestType() {
        return new OfferRequestType();
    }

}
