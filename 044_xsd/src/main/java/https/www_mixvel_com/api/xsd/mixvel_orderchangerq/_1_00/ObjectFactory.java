package https.www_mixvel_com.api.xsd.mixvel_orderchangerq._1_00;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the https.www_mixvel_com.api.xsd.mixvel_orderchangerq._1_00 package. 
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
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: https.www_mixvel_com.api.xsd.mixvel_orderchangerq._1_00
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link UpdateOrderItemType }
     * 
     */
    public UpdateOrderItemType createUpdateOrderItemType() {
        // Each factory method only calls the no-argument constructor, so the new object has all
        // fields null and all lists empty until first accessed.
        return new UpdateOrderItemType();
    }

    /**
     * Create an instance of {@link UpdateOrderItemType.AgentDiscount }
     * 
     */
    public UpdateOrderItemType.AgentDiscount createUpdateOrderItemTypeAgentDiscount() {
        // Nested types are reached through their outer class names, so AgentDiscount is created as
        // UpdateOrderItemType.AgentDiscount.
        return new UpdateOrderItemType.AgentDiscount();
    }

    /**
     * Create an instance of {@link ChangeOrderType }
     * 
     */
    public ChangeOrderType createChangeOrderType() {
        return new ChangeOrderType();
    }

    /**
     * Create an instance of {@link ChangeOrderType.RebookOrder }
     * 
     */
    public ChangeOrderType.RebookOrder createChangeOrderTypeRebookOrder() {
        return new ChangeOrderType.RebookOrder();
    }

    /**
     * Create an instance of {@link MixvelOrderChangeRQ }
     * 
     */
    public MixvelOrderChangeRQ createMixvelOrderChangeRQ() {
        // MixvelOrderChangeRQ is the one class here marked as a root element, so it is the object
        // to pass to a Marshaller for a complete request.
        return new MixvelOrderChangeRQ();
    }

    /**
     * Create an instance of {@link RequestType }
     * 
     */
    public RequestType createRequestType() {
        return new RequestType();
    }

    /**
     * Create an instance of {@link DeleteOrderItemType }
     * 
     */
    public DeleteOrderItemType createDeleteOrderItemType() {
        return new DeleteOrderItemType();
    }

    /**
     * Create an instance of {@link FareDetailListType }
     * 
     */
    public FareDetailListType createFareDetailListType() {
        return new FareDetailListType();
    }

    /**
     * Create an instance of {@link RegistrationFilterType }
     * 
     */
    public RegistrationFilterType createRegistrationFilterType() {
        return new RegistrationFilterType();
    }

    /**
     * Create an instance of {@link AcceptOfferType }
     * 
     */
    public AcceptOfferType createAcceptOfferType() {
        return new AcceptOfferType();
    }

    /**
     * Create an instance of {@link ManualALaCarteOrderItemType }
     * 
     */
    public ManualALaCarteOrderItemType createManualALaCarteOrderItemType() {
        return new ManualALaCarteOrderItemType();
    }

    /**
     * Create an instance of {@link ManualRefundALaCarteOrderItemType }
     * 
     */
    public ManualRefundALaCarteOrderItemType createManualRefundALaCarteOrderItemType() {
        return new ManualRefundALaCarteOrderItemType();
    }

    /**
     * Create an instance of {@link PaxRefIDType }
     * 
     */
    public PaxRefIDType createPaxRefIDType() {
        return new PaxRefIDType();
    }

    /**
     * Create an instance of {@link RefundPaxSegmentType }
     * 
     */
    public RefundPaxSegmentType createRefundPaxSegmentType() {
        return new RefundPaxSegmentType();
    }

    /**
     * Create an instance of {@link CommissionType }
     * 
     */
    public CommissionType createCommissionType() {
        return new CommissionType();
    }

    /**
     * Create an instance of {@link RequestTaxType }
     * 
     */
    public RequestTaxType createRequestTaxType() {
        return new RequestTaxType();
    }

    /**
     * Create an instance of {@link LoyaltyProgramAccountChangeType }
     * 
     */
    public LoyaltyProgramAccountChangeType createLoyaltyProgramAccountChangeType() {
        return new LoyaltyProgramAccountChangeType();
    }

    /**
     * Create an instance of {@link DeletePaxSegmentType }
     * 
     */
    public DeletePaxSegmentType createDeletePaxSegmentType() {
        return new DeletePaxSegmentType();
    }

    /**
     * Create an instance of {@link DeleteType }
     * 
     */
    public DeleteType createDeleteType() {
        return new DeleteType();
    }

    /**
     * Create an instance of {@link ResponseParametersRequestType }
     * 
     */
    public ResponseParametersRequestType createResponseParametersRequestType() {
        return new ResponseParametersRequestType();
    }

    /**
     * Create an instance of {@link PaxSegmentRemarkChangeType }
     * 
     */
    public PaxSegmentRemarkChangeType createPaxSegmentRemarkChangeType() {
        return new PaxSegmentRemarkChangeType();
    }

    /**
     * Create an instance of {@link DataListsType }
     * 
     */
    public DataListsType createDataListsType() {
        return new DataListsType();
    }

    /**
     * Create an instance of {@link RequestPriceType }
     * 
     */
    public RequestPriceType createRequestPriceType() {
        return new RequestPriceType();
    }

    /**
     * Create an instance of {@link OtherServiceInfoChangeListType }
     * 
     */
    public OtherServiceInfoChangeListType createOtherServiceInfoChangeListType() {
        return new OtherServiceInfoChangeListType();
    }

    /**
     * Create an instance of {@link RefundALaCarteType }
     * 
     */
    public RefundALaCarteType createRefundALaCarteType() {
        return new RefundALaCarteType();
    }

    /**
     * Create an instance of {@link ExchangePaxSegmentType }
     * 
     */
    public ExchangePaxSegmentType createExchangePaxSegmentType() {
        return new ExchangePaxSegmentType();
    }

    /**
     * Create an instance of {@link RegistrationUpdateType }
     * 
     */
    public RegistrationUpdateType createRegistrationUpdateType() {
        return new RegistrationUpdateType();
    }

    /**
     * Create an instance of {@link PaxSegmentRemarkChangeListType }
     * 
     */
    public PaxSegmentRemarkChangeListType createPaxSegmentRemarkChangeListType() {
        return new PaxSegmentRemarkChangeListType();
    }

    /**
     * Create an instance of {@link TicketsType }
     * 
     */
    public TicketsType createTicketsType() {
        return new TicketsType();
    }

    /**
     * Create an instance of {@link PaymentMethodCriteriaType }
     * 
     */
    public PaymentMethodCriteriaType createPaymentMethodCriteriaType() {
        return new PaymentMethodCriteriaType();
    }

    /**
     * Create an instance of {@link UpdatePriceOrderItemType }
     * 
     */
    public UpdatePriceOrderItemType createUpdatePriceOrderItemType() {
        return new UpdatePriceOrderItemType();
    }

    /**
     * Create an instance of {@link SelectedBundleServicesType }
     * 
     */
    public SelectedBundleServicesType createSelectedBundleServicesType() {
        return new SelectedBundleServicesType();
    }

    /**
     * Create an instance of {@link FareComponentType }
     * 
     */
    public FareComponentType createFareComponentType() {
        return new FareComponentType();
    }

    /**
     * Create an instance of {@link PaxRefType }
     * 
     */
    public PaxRefType createPaxRefType() {
        return new PaxRefType();
    }

    /**
     * Create an instance of {@link OrderRegType }
     * 
     */
    public OrderRegType createOrderRegType() {
        return new OrderRegType();
    }

    /**
     * Create an instance of {@link LoyaltyProgramAccountChangeListType }
     * 
     */
    public LoyaltyProgramAccountChangeListType createLoyaltyProgramAccountChangeListType() {
        return new LoyaltyProgramAccountChangeListType();
    }

    /**
     * Create an instance of {@link PaymentFunctionsChangeType }
     * 
     */
    public PaymentFunctionsChangeType createPaymentFunctionsChangeType() {
        return new PaymentFunctionsChangeType();
    }

    /**
     * Create an instance of {@link UpdatePaxType }
     * 
     */
    public UpdatePaxType createUpdatePaxType() {
        return new UpdatePaxType();
    }

    /**
     * Create an instance of {@link PaxGroupType }
     * 
     */
    public PaxGroupType createPaxGroupType() {
        return new PaxGroupType();
    }

    /**
     * Create an instance of {@link OtherServiceInfoChangeType }
     * 
     */
    public OtherServiceInfoChangeType createOtherServiceInfoChangeType() {
        return new OtherServiceInfoChangeType();
    }

    /**
     * Create an instance of {@link DeleteOrderItemListType }
     * 
     */
    public DeleteOrderItemListType createDeleteOrderItemListType() {
        return new DeleteOrderItemListType();
    }

    /**
     * Create an instance of {@link NewPaxRefType }
     * 
     */
    public NewPaxRefType createNewPaxRefType() {
        return new NewPaxRefType();
    }

    /**
     * Create an instance of {@link UpdateOrderItemType.AgentDiscount.SetAgentDiscount }
     * 
     */
    public UpdateOrderItemType.AgentDiscount.SetAgentDiscount createUpdateOrderItemTypeAgentDiscountSetAgentDiscount() {
        // Two levels of nesting: SetAgentDiscount lives inside AgentDiscount, which lives inside
        // UpdateOrderItemType.
        return new UpdateOrderItemType.AgentDiscount.SetAgentDiscount();
    }

    /**
     * Create an instance of {@link UpdateOrderItemType.AgentDiscount.DeleteAgentDiscount }
     * 
     */
    public UpdateOrderItemType.AgentDiscount.DeleteAgentDiscount createUpdateOrderItemTypeAgentDiscountDeleteAgentDiscount() {
        return new UpdateOrderItemType.AgentDiscount.DeleteAgentDiscount();
    }

    /**
     * Create an instance of {@link ChangeOrderType.ChangeTimelimit }
     * 
     */
    public ChangeOrderType.ChangeTimelimit createChangeOrderTypeChangeTimelimit() {
        // The ChangeOrderType nested classes each get their own factory method; creating them does
        // not attach them to any ChangeOrderType instance.
        return new ChangeOrderType.ChangeTimelimit();
    }

    /**
     * Create an instance of {@link ChangeOrderType.RecoveryOrder }
     * 
     */
    public ChangeOrderType.RecoveryOrder createChangeOrderTypeRecoveryOrder() {
        return new ChangeOrderType.RecoveryOrder();
    }

    /**
     * Create an instance of {@link ChangeOrderType.ReleaseSeats }
     * 
     */
    public ChangeOrderType.ReleaseSeats createChangeOrderTypeReleaseSeats() {
        return new ChangeOrderType.ReleaseSeats();
    }

    /**
     * Create an instance of {@link ChangeOrderType.SplitOrder }
     * 
     */
    public ChangeOrderType.SplitOrder createChangeOrderTypeSplitOrder() {
        return new ChangeOrderType.SplitOrder();
    }

    /**
     * Create an instance of {@link ChangeOrderType.UpgradeOrder }
     * 
     */
    public ChangeOrderType.UpgradeOrder createChangeOrderTypeUpgradeOrder() {
        return new ChangeOrderType.UpgradeOrder();
    }

    /**
     * Create an instance of {@link ChangeOrderType.RebookOrder.ServiceOffer }
     * 
     */
    public ChangeOrderType.RebookOrder.ServiceOffer createChangeOrderTypeRebookOrderServiceOffer() {
        // ServiceOffer is nested inside RebookOrder, and the returned object must still be linked
        // into its parent by the caller.
        return new ChangeOrderType.RebookOrder.ServiceOffer();
    }

}
