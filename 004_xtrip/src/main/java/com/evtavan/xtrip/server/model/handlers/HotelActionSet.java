/*
 * Applies commission rule results to a hotel reservation and presents a HotelProduct to the shared
 * commission logic through a CommissionActionProxy. The first constructor builds that proxy with
 * createHandler, passing the client payment types gathered by getPaymentTypes. For each rule
 * result, updateCommissionAmount resolves the target commission properties. It skips a manually
 * calculated fee, commission or discount that is already marked applied for the relation's
 * contract type. It prices per-traveller and per-night fees and discounts here and hands every
 * other case to the superclass. The class also carries voucher data and a subagency reference for
 * callers through plain accessors.
 */
package com.evtavan.xtrip.server.model.handlers;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.GeneralProductCommission;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.HotelVoucherData;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.ValidationMessage;
import com.evtavan.xtrip.common.model.booking.commission.BaseCommissionProperties;
import com.evtavan.xtrip.common.model.booking.commission.CalculationType;
import com.evtavan.xtrip.common.model.booking.commission.CommissionProperties;
import com.evtavan.xtrip.common.model.booking.commission.DiscountProperties;
import com.evtavan.xtrip.common.model.booking.commission.DiscountType;
import com.evtavan.xtrip.common.model.booking.commission.FeeProperties;
import com.evtavan.xtrip.common.model.booking.commission.FeeType;
import com.evtavan.xtrip.common.model.booking.commission.ProductType;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProductFop;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.HotelProductHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.rules.standard.HotelPropertiesProvider;
import com.evtavan.xtrip.common.model.rules.standard.RuleResultValue;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.common.util.MiscUtil;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class HotelActionSet extends GeneralProductCommissionActionSet {
    private static final long serialVersionUID = 8806509241791994112L;

    private EntityReference<Organization> subagency;//контрагент

    private HotelVoucherData hotelVoucherData;

    /**
     * The property set serves as the HotelPropertiesProvider that the proxy captures, and it is
     * reused for every previous or next product the proxy wraps.
     */
    public HotelActionSet(RuleProxy<HotelPropertySet, HotelActionSet> proxy, HotelPropertySet propertySet, final HotelProduct item) {
        super(proxy, item, createHandler(item, propertySet, getPaymentTypes(item)));
    }

    /**
     * Accepts a ready proxy, for example one already built by createHandler, instead of building
     * one from the product.
     */
    public HotelActionSet(RuleProxy<HotelPropertySet, HotelActionSet> proxy, final HotelProduct item, CommissionActionProxy cProxy) {
        super(proxy, item, cProxy);
    }


    /**
     * Names of the client forms of payment; a repeated type is stored once, entries with a null
     * type are ignored, and a product with no client FOPs yields an empty set.
     */
    public static Set<String> getPaymentTypes(HotelProduct item) {
        Set<String> result = new HashSet<>();
        for (HotelProductFop fop : HotelProductHelper.getClientFops(item)) {
            if (fop.getType() != null)
                result.add(fop.getType().name());
        }
        return result;
    }

    @Override
    protected boolean updateCommissionAmount(GeneralProductCommission result, RuleResultValue value, GeneralProductContractRelationData relation, List<GeneralProductContractRelationData> previousProductContractRelations, List<GeneralProductCommission> hiddenFees, boolean refunded, Collection<ValidationMessage> messages) throws Exception {
        // The rule result points at stored commission properties, and the contract type comes from
        // the relation's description; both decide which branch below runs.
        EntityContainer<? extends BaseCommissionProperties> ctr = EntityStorage.get().resolve(value.getTarget());
        ContractType contractType = GeneralProductHelper.getContractType(relation.getDescription());

        BaseCommissionProperties prop = ctr.getEntity();

        // The manual-applied flags are kept per contract type, and a missing entry counts as not
        // applied; when the flag is true the method returns false and leaves result untouched, so
        // a manual item is not priced twice for the same contract type.
        if (prop instanceof FeeProperties && ((FeeProperties) prop).getType() == FeeType.MANUALLY_CALCULATED) {
            if (getBaseProduct().getManualFeeAppliedFlags().get(contractType) != null && getBaseProduct().getManualFeeAppliedFlags().get(contractType)) return false;
        }

        if (prop instanceof CommissionProperties && ((CommissionProperties) prop).isManuallyCalculated()) {
            if (getBaseProduct().getManualCommissionAppliedFlags().get(contractType) != null && getBaseProduct().getManualCommissionAppliedFlags().get(contractType)) return false;
        }

        if ((Object) prop instanceof DiscountProperties && ((DiscountProperties) (Object) prop).getType() == DiscountType.MANUALLY_CALCULATED) {
            if (getBaseProduct().getManualDiscountAppliedFlags().get(contractType)!= null && getBaseProduct().getManualDiscountAppliedFlags().get(contractType)) return false;
        }

        // Only fee and discount properties are checked for a hotel calculation type here;
        // commission properties, and fees or discounts with any other type or a null type, go on
        // to the superclass.
        if (prop instanceof FeeProperties || (Object) prop instanceof DiscountProperties) {
            CalculationType ct = null;

            if (prop instanceof  FeeProperties) {
                ct = ((FeeProperties) prop).getCalculationType();
            } else if ((Object) prop instanceof DiscountProperties) {
                ct = ((DiscountProperties) (Object) prop).getCalculationType();
            }

            // Per-traveller pricing multiplies the rule value by the persons count from the
            // property set, so a value of 10 with 3 persons gives 30. When refunded is true, the
            // value is used once without the multiplier, giving 10.
            if (ct == CalculationType.HOTEL_TRAVELLER) {
                int personCount = ((HotelPropertySet) proxy.getPropertySet()).getPersonsCount();
                Money m = new Money();
                if (!refunded) {
                    m.setValue(BigDecimal.valueOf(value.getValue()).multiply(BigDecimal.valueOf(personCount)));
                } else {
                    m.setValue(BigDecimal.valueOf(value.getValue()));
                }
                m.setCurrency(getCurrency(value.getCurrencyCode(), messages));
                // Properties, contract type and amount are all filled in before the VAT and
                // equivalent-amount updates, which receive the whole result object.
                result.setCommissionProperties(ctr.toReference());
                result.setContractType(contractType);
                result.setAmount(m);
                updateAmountWithVatRate(result, prop);
                updateEquivalentAmount(result, hiddenFees, null, relation, previousProductContractRelations, false, messages);
                return true;
            } else if (ct == CalculationType.HOTEL_DAILY) {
                int stayDuration = ((HotelPropertySet) proxy.getPropertySet()).getStayDuration();
                Money m = new Money();
                m.setValue(BigDecimal.valueOf(value.getValue()).multiply(BigDecimal.valueOf(stayDuration)));
                m.setCurrency(getCurrency(value.getCurrencyCode(), messages));
                result.setCommissionProperties(ctr.toReference());
                result.setContractType(contractType);
                result.setAmount(m);
                updateAmountWithVatRate(result, prop);
                updateEquivalentAmount(result, hiddenFees, null, relation, previousProductContractRelations, false, messages);
                return true;
            }
        }

        // Cases not handled above, including commission properties and other calculation types,
        // use the general pricing rules.
        return super.updateCommissionAmount(result, value, relation, previousProductContractRelations, hiddenFees, refunded, messages);
    }

    /**
     * Most answers are read from the product each time they are asked for, so later changes to the
     * product are seen. The payment types are fixed when the proxy is created. One-way, no forced
     * refund, target type TICKET, product type HOTEL_RESERVATION and zero segment tariffs are
     * constant answers.
     */
    public static CommissionActionProxy createHandler(final HotelProduct ticket, final HotelPropertiesProvider propertySet, final Set<String> paymentTypes) {
        return new CommissionActionProxy() {
            @Override
            public boolean isOneWayTicket() {
                return true;
            }

            @Override
            public boolean isForcedRefund() {
                return false;
            }

            @Override
            public List<ValidationMessage> getValidationMessages() {
                return ticket.getValidationMessages();
            }

            @Override
            public TicketType getTicketType() {
                // A product with no ticket type is treated as OWN.
                return ticket.getTicketType() == null ? TicketType.OWN : ticket.getTicketType();
            }

            @Override
            public String getTargetType() {
                return "TICKET";
            }

            @Override
            public ProductStatus getStatus() {
                return ticket.getStatus();
            }

            @Override
            public int getSegmentsCount() {
                // Rooms stand in for segments, so a booking with two rooms reports two segments.
                return ticket.getRooms().size();
            }

            @Override
            public ProductType getProductType() {
                return ProductType.HOTEL_RESERVATION;
            }

            @Override
            public CommissionActionProxy getPreviousProduct() {
                // The linked product is wrapped by a new proxy on every call, with the same
                // property set and that product's own client payment types; null means there is no
                // linked product.
                return ticket.getPreviousProduct() != null ? createHandler(ticket.getPreviousProduct(), propertySet, HotelActionSet.getPaymentTypes(ticket.getPreviousProduct())) : null;
            }

            @Override
            public CommissionActionProxy getNextProduct() {
                return ticket.getNextProduct() != null ?  createHandler(ticket.getNextProduct(), propertySet, HotelActionSet.getPaymentTypes(ticket.getNextProduct())) : null;
            }

            @Override
            public Set<String> getPaymentTypes() {
                return paymentTypes;
            }

            @Override
            public Date getIssueDate() {
                return ticket.getIssueDate();
            }

            @Override
            public EntityReference<SalesPoint> getSalesPoint() {
                return ticket.getSalesPoint();
            }

            @Override
            public int getSegmentTariffsCount() {
                return 0;
            }

            @Override
            public BigDecimal getAdditionalFare() {
                // The extra fare is the equivalent amount of the additional services plus the
                // equivalent amount of the client-contract vendor fee when one exists. Without a
                // vendor fee, only the services amount is returned, passed through
                // MiscUtil.guarded.
                BigDecimal eqAddSvc = HotelProductHelper.calculateAddServicesEquivalentAmount(ticket);
                GeneralProductCommission gpc = HotelProductHelper.getVendorFee(ticket, ContractType.CLIENT);
                if (gpc != null)
                    return MiscUtil.sum(eqAddSvc, gpc.getEquivalentAmount());
                return MiscUtil.guarded(eqAddSvc);
            }

            @Override
            public int getTravellersCount() {
                // Counts the travellers listed on the product, which is a separate figure from the
                // persons count that per-traveller pricing reads from the property set.
                return ticket.getTravellers().size();
            }
        };

    }

    /**
     * Voucher data is only stored and returned here; none of the calculations in this class read
     * it.
     */
    public HotelVoucherData getHotelVoucherData() {
        return hotelVoucherData;
    }

    public void setHotelVoucherData(HotelVoucherData voucherData) {
        this.hotelVoucherData = voucherData;
    }

    /**
     * The subagency reference is likewise only held for callers and plays no part in commission
     * pricing in this class.
     */
    public EntityReference<Organization> getSubagency() {
        return subagency;
    }

    public void setSubagency(EntityReference<Organization> subagency) {
        this.subagency = subagency;
    }
}
