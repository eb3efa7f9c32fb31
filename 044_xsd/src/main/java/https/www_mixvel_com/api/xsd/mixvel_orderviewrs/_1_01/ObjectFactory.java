/*
 * Registry that JAXB consults when a context is built for this package, letting it discover each
 * bound class. Every create method only calls the no-argument constructor. So each result has null
 * single fields, and its lists appear on the first getter call.
 */
package https.www_mixvel_com.api.xsd.mixvel_orderviewrs._1_01;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    public ObjectFactory() {
    }

    /**
     * This is the only factory for a root element; the rest produce nested types, and none of them
     * wraps values in a JAXBElement.
     */
    public MixvelOrderViewRS createMixvelOrderViewRS() {
        return new MixvelOrderViewRS();
    }

    public ResponseType createResponseType() {
        return new ResponseType();
    }

    public ServiceAssociationsType createServiceAssociationsType() {
        return new ServiceAssociationsType();
    }

    public ServiceType createServiceType() {
        return new ServiceType();
    }

    public FareDetailType createFareDetailType() {
        return new FareDetailType();
    }

    public FareComponentType createFareComponentType() {
        return new FareComponentType();
    }

    public OfferRemarkType createOfferRemarkType() {
        return new OfferRemarkType();
    }

    public ExternalOrderItemType createExternalOrderItemType() {
        return new ExternalOrderItemType();
    }

    public OrderItemVoucherUrlType createOrderItemVoucherUrlType() {
        return new OrderItemVoucherUrlType();
    }

    public ExternalOrderType createExternalOrderType() {
        return new ExternalOrderType();
    }

}
