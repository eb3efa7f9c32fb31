/*
 * JAXB uses this registry to build instances of the schema types in this package when a
 * JAXBContext is created for the package. Each method takes no arguments and returns a new
 * instance from the type's no-argument constructor. List properties in these types are created
 * later, by their getters. The methods share no state, so they can be called in any order.
 */
package https.www_mixvel_com.api.xsd.mixvel_orderreshoprq._1_00;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    public ExchangeOriginDestCriteriaType createExchangeOriginDestCriteriaType() {
        return new ExchangeOriginDestCriteriaType();
    }

    /**
     * Builds the root request object; because that class carries XmlRootElement, it marshals
     * directly without a JAXBElement wrapper.
     */
    public MixvelOrderReshopRQ createMixvelOrderReshopRQ() {
        return new MixvelOrderReshopRQ();
    }

    public RequestType createRequestType() {
        return new RequestType();
    }

    public ExchangeShoppingCriteriaType createExchangeShoppingCriteriaType() {
        return new ExchangeShoppingCriteriaType();
    }

    public RBDType createRBDType() {
        return new RBDType();
    }

    public RefundALaCarteOrderItemType createRefundALaCarteOrderItemType() {
        return new RefundALaCarteOrderItemType();
    }

    public ShoppingRequestPaxJourneyType createShoppingRequestPaxJourneyType() {
        return new ShoppingRequestPaxJourneyType();
    }

    public ReshopOrderType createReshopOrderType() {
        return new ReshopOrderType();
    }

    public UpdateOrderType createUpdateOrderType() {
        return new UpdateOrderType();
    }

    public RefundOrderType createRefundOrderType() {
        return new RefundOrderType();
    }

    public PricingParameterType createPricingParameterType() {
        return new PricingParameterType();
    }

    public CarrierFlightType createCarrierFlightType() {
        return new CarrierFlightType();
    }

    public UpgradeOrderType createUpgradeOrderType() {
        return new UpgradeOrderType();
    }

    public PaxSegmentType createPaxSegmentType() {
        return new PaxSegmentType();
    }

    public ReshopOrderChoiceType createReshopOrderChoiceType() {
        return new ReshopOrderChoiceType();
    }

    public AddOfferItemsType createAddOfferItemsType() {
        return new AddOfferItemsType();
    }

    public DatedMarketingSegmentType createDatedMarketingSegmentType() {
        return new DatedMarketingSegmentType();
    }

    public ServiceOrderType createServiceOrderType() {
        return new ServiceOrderType();
    }

    /**
     * The instance this returns goes into RequestType's required MixOrder field.
     */
    public MixOrderReshopRefType createMixOrderReshopRefType() {
        return new MixOrderReshopRefType();
    }

    public ResponseParametersRequestType createResponseParametersRequestType() {
        return new ResponseParametersRequestType();
    }

    public OriginDestType createOriginDestType() {
        return new OriginDestType();
    }

    /**
     * The nested static class gets its own factory method, named by joining the outer and inner
     * class names.
     */
    public ExchangeOriginDestCriteriaType.CabinType createExchangeOriginDestCriteriaTypeCabinType() {
        return new ExchangeOriginDestCriteriaType.CabinType();
    }

}
