/*
 * Adapts the generic commission rule action set to railway MCO products. The first constructor
 * wraps the ticket in a CommissionActionProxy built by createHandler, which gives the rules the
 * ticket's data plus fixed answers for railway MCO. The second constructor accepts a proxy that
 * has already been built. updateCommissionAmount skips manually calculated items that are already
 * applied, prices fees and discounts per railway seat itself, and leaves every other case to the
 * superclass.
 */
package com.evtavan.xtrip.server.railway.model.rules.standart.proxy;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.GeneralProductCommission;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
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
import com.evtavan.xtrip.common.model.booking.railway.RailwayMcoProduct;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.rules.standard.RuleResultValue;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.railway.model.helpers.RailwayMcoProductHelper;
import com.evtavan.xtrip.common.railway.model.rules.standart.RailwayProductPropertiesProvider;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.server.model.handlers.GeneralProductCommissionActionSet;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * Набор действий с комиссиями/штрафами для плана расчета для {@link RailwayMcoProduct}.
 */

public class RailwayMcoProductCommissionActionSet extends GeneralProductCommissionActionSet {

    private static final long serialVersionUID = 1880786408962032417L;


    /**
     * Builds the commission proxy from this ticket and property set, so the rules read the
     * ticket's status, passengers and payment types through it.
     */
    public RailwayMcoProductCommissionActionSet(RuleProxy<RailwayMcoProductPropertySet, RailwayMcoProductCommissionActionSet> proxy, RailwayProductPropertiesProvider propertySet,
                                                RailwayMcoProduct ticket) {
        super(proxy, ticket, createHandler(ticket, propertySet));
    }


    /**
     * Accepts an already built proxy. The raw cast only fits the wildcard rule proxy to the
     * superclass's generic parameter.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public RailwayMcoProductCommissionActionSet(RuleProxy<?, ?> proxy, BaseProduct ticket,
                                                CommissionActionProxy cProxy) {
        super((RuleProxy) proxy, ticket, cProxy);
    }

    @Override
    protected boolean updateCommissionAmount(GeneralProductCommission result, RuleResultValue value, GeneralProductContractRelationData relation,
                                             List<GeneralProductContractRelationData> previousProductContractRelations,
                                             List<GeneralProductCommission> hiddenFees, boolean refunded, Collection<ValidationMessage> messages) throws Exception {
        // Resolves the rule target to its properties entity and derives the contract type from the
        // relation description. The contract type is the key into the manual-applied flag maps
        // below.
        EntityContainer<? extends BaseCommissionProperties> ctr = EntityStorage.get().resolve(value.getTarget());
        ContractType contractType = GeneralProductHelper.getContractType(relation.getDescription());
        BaseCommissionProperties prop = ctr.getEntity();
        // Returns false without touching result when a manually calculated fee is already marked
        // as applied for this contract type. The null check runs first, so a missing map entry
        // counts as not applied instead of failing on unboxing.
        if (prop instanceof FeeProperties && ((FeeProperties) prop).getType() == FeeType.MANUALLY_CALCULATED && getBaseProduct().getManualFeeAppliedFlags().get(contractType) != null && getBaseProduct().getManualFeeAppliedFlags().get(contractType))
            return false;
        // Applies the same rule to manually calculated commissions, using the same contract type
        // as the key.
        if (prop instanceof CommissionProperties && ((CommissionProperties) prop).isManuallyCalculated() && getBaseProduct().getManualCommissionAppliedFlags().get(contractType) != null && getBaseProduct().getManualCommissionAppliedFlags().get(contractType))
            return false;
        // Applies the same rule to manually calculated discounts.
        if (prop instanceof DiscountProperties &&
                ((DiscountProperties) prop).getType() == DiscountType.MANUALLY_CALCULATED && getBaseProduct().getManualDiscountAppliedFlags().get(contractType) != null && getBaseProduct().getManualDiscountAppliedFlags().get(contractType))
            return false;

        // Only fees and discounts can be priced per seat here. Commissions, and fees or discounts
        // with any other calculation type, fall through to the superclass.
        if (prop instanceof FeeProperties || prop instanceof DiscountProperties) {
            CalculationType calculationType = null;
            if (prop instanceof FeeProperties) {
                calculationType = (((FeeProperties) prop)).getCalculationType();
            } else if (prop instanceof DiscountProperties) {
                calculationType = (((DiscountProperties) prop)).getCalculationType();
            }
            if (calculationType == CalculationType.RAILWAY_SEATS_COUNT) {
                // Seats are counted on the product held by the rule proxy's property set, which is
                // cast to RailwayMcoProductPropertySet. A count of zero is raised to one, so the
                // flat rule value is still charged once.
                int seatsCount = RailwayMcoProductHelper.getSeatsCount(((RailwayMcoProductPropertySet) proxy.getPropertySet()).getProduct());
                if (seatsCount == 0) {
                    seatsCount = 1;
                }
                Money money = new Money();
                // The amount is the rule value multiplied by the seat count. For example, a value
                // of 150 with 3 seats gives 450, and with 0 seats it gives 150.
                money.setValue(BigDecimal.valueOf(value.getValue()).multiply(BigDecimal.valueOf(seatsCount))
                );
                money.setCurrency(getCurrency(value.getCurrencyCode(), messages));
                // For a product in REFUND status the sign is flipped, so the 450 above becomes
                // -450.
                if (((RailwayMcoProductPropertySet) proxy.getPropertySet()).getProduct().getStatus() == ProductStatus.REFUND) {
                    money.setValue(money.getValue().negate());
                }
                // Fills the result in place, then lets the inherited helpers apply VAT and the
                // equivalent amount before reporting true.
                result.setCommissionProperties(ctr.toReference());
                result.setContractType(contractType);
                result.setAmount(money);
                updateAmountWithVatRate(result, prop);
                updateEquivalentAmount(result, hiddenFees, null, relation,
                        previousProductContractRelations, false, messages);
                return true;
            }
        }
        // All other properties types and calculation types use the generic computation.
        return super.updateCommissionAmount(result, value, relation, previousProductContractRelations, hiddenFees, refunded, messages);
    }

    /**
     * Builds a live view over the ticket. Most answers read the ticket on each call. One-way,
     * forced refund, target type, product type, additional fare and segment tariff count are fixed
     * values.
     */
    protected static CommissionActionProxy createHandler(final RailwayMcoProduct ticket, RailwayProductPropertiesProvider propertySet) {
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
                return ticket.getTicketType();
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
                return ticket.getSegments().size();
            }

            @Override
            public ProductType getProductType() {
                return ProductType.RAILWAY_MCO;
            }

            @Override
            public CommissionActionProxy getPreviousProduct() {
                // Wraps the previous ticket in a new proxy on each call, using the same property
                // set, and returns null when there is no previous ticket. The chain is walked only
                // as far as the caller keeps asking.
                return ticket.getPreviousProduct() != null ? createHandler(ticket.getPreviousProduct(), propertySet) : null;
            }

            @Override
            public CommissionActionProxy getNextProduct() {
                // The next ticket is wrapped the same way, and null is returned when there is
                // none.
                return ticket.getNextProduct() != null ? createHandler(ticket.getNextProduct(), propertySet) : null;
            }

            @Override
            public BigDecimal getAdditionalFare() {
                return null;
            }

            @Override
            public Set<String> getPaymentTypes() {
                // Payment types come from the property set, not from the ticket.
                return propertySet.getFopTypes();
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
            public int getTravellersCount() {
                return ticket.getPassengers().size();
            }
        };
    }
}
