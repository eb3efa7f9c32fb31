/*
 * Works out commission, fee and discount amounts for railway products on top of the general
 * commission action set. Construction wraps a RailwayProduct in an anonymous CommissionActionProxy
 * that gives the generic rule handling the ticket's status, segments, passengers, payment types
 * and linked previous and next products. updateCommissionAmount skips manually calculated entries
 * already applied for the contract type, computes per-seat railway amounts itself, and passes
 * every other case to the superclass.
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
import com.evtavan.xtrip.common.model.booking.railway.RailwayProduct;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.rules.standard.RuleResultValue;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.railway.model.helpers.RailwayProductHelper;
import com.evtavan.xtrip.common.railway.model.rules.standart.RailwayProductPropertiesProvider;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.server.model.handlers.GeneralProductCommissionActionSet;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Set;

public class RailwayProductCommissionActionSet extends GeneralProductCommissionActionSet {

	private static final long serialVersionUID = 1880786408962032416L;

	/**
	 * Builds the proxy from the ticket and provider; createHandler has to be static because it
	 * runs inside the super(...) arguments, before an instance exists.
	 */
	public RailwayProductCommissionActionSet(RuleProxy<RailwayProductPropertySet, RailwayProductCommissionActionSet> proxy, RailwayProductPropertiesProvider propertySet, RailwayProduct ticket) {
		super(proxy, ticket, createHandler(ticket, propertySet));
	}
	/**
	 * Takes a ready-made proxy; the wildcard-typed rule proxy is cast to the raw RuleProxy type so
	 * it can be passed to the superclass constructor.
	 */
	public RailwayProductCommissionActionSet(RuleProxy<?,?> proxy, BaseProduct ticket, CommissionActionProxy cProxy) {
		super((RuleProxy) proxy, ticket, cProxy);
	}

    @Override
	protected boolean updateCommissionAmount(GeneralProductCommission result, RuleResultValue value, GeneralProductContractRelationData relation, List<GeneralProductContractRelationData> previousProductContractRelations, List<GeneralProductCommission> hiddenFees, boolean refunded, Collection<ValidationMessage> messages) throws Exception {
        // The contract type, parsed from the relation description, is the key into the
        // manual-applied flag maps and is also stored on the result.
        ContractType contractType = GeneralProductHelper.getContractType(relation.getDescription());
        // Resolves the rule result's target reference to the fee, commission or discount
        // properties entity it names.
        EntityContainer<? extends BaseCommissionProperties> ctr = EntityStorage.get().resolve(value.getTarget());
        BaseCommissionProperties prop = ctr.getEntity();
        // Returning false leaves the result untouched when a manual fee is already applied for
        // this contract type; the null check is needed because unboxing a missing Boolean map
        // entry would throw a NullPointerException.
        if (prop instanceof FeeProperties && ((FeeProperties) prop).getType() == FeeType.MANUALLY_CALCULATED && getBaseProduct().getManualFeeAppliedFlags().get(contractType) != null && getBaseProduct().getManualFeeAppliedFlags().get(contractType))
            return false;
        // Same guard for manually calculated commissions, using the commission flag map.
        if (prop instanceof CommissionProperties && ((CommissionProperties) prop).isManuallyCalculated() && getBaseProduct().getManualCommissionAppliedFlags().get(contractType) != null && getBaseProduct().getManualCommissionAppliedFlags().get(contractType))
            return false;
        // Same guard for manually calculated discounts, using the discount flag map.
        if (prop instanceof DiscountProperties && ((DiscountProperties) prop).getType() == DiscountType.MANUALLY_CALCULATED && getBaseProduct().getManualDiscountAppliedFlags().get(contractType) != null && getBaseProduct().getManualDiscountAppliedFlags().get(contractType))
            return false;
        // Only fees and discounts can be computed per seat here; plain commission properties
        // always go on to the superclass.
        if (prop instanceof FeeProperties || prop instanceof DiscountProperties) {
            CalculationType calculationType = null;
            if (prop instanceof FeeProperties) {
                calculationType = ((FeeProperties) prop).getCalculationType();
            } else if (prop instanceof DiscountProperties) {
                calculationType = ((DiscountProperties) prop).getCalculationType();
            }
            // Any calculation type other than the per-seat one falls through to the superclass.
            if (calculationType == CalculationType.RAILWAY_SEATS_COUNT) {
                // value is per seat; a product without seats counts as one seat
                int seatsCount = RailwayProductHelper.getSeatsCount(((RailwayProductPropertySet) proxy.getPropertySet()).getProduct());
                if (seatsCount == 0) {
                    seatsCount = 1;
                }
                Money money = new Money();
                // The rule value is multiplied by the seat count, so 150 for 3 seats gives 450,
                // and 150 for a product with no seats gives 150.
                money.setValue(BigDecimal.valueOf(value.getValue()).multiply(BigDecimal.valueOf(seatsCount)));
                // Problems resolving the currency code are reported through the messages
                // collection.
                money.setCurrency(getCurrency(value.getCurrencyCode(), messages));
                result.setCommissionProperties(ctr.toReference());
                result.setContractType(contractType);
                result.setAmount(money);
                // Rate fixing follows the same properties kind that picked the calculation type.
                if (prop instanceof FeeProperties) {
                    fixFeeRate(result, (FeeProperties) prop);
                } else if (prop instanceof DiscountProperties) {
                    fixDiscountRate(result, (DiscountProperties) prop);
                }
                // Both adjustments run only after amount, properties reference and contract type
                // are set, since each works on the filled result.
                updateAmountWithVatRate(result, prop);
                updateEquivalentAmount(result, hiddenFees, null, relation, previousProductContractRelations, false, messages);
                // True tells the caller the result was filled here.
                return true;
            }
        }
        return super.updateCommissionAmount(result, value, relation, previousProductContractRelations, hiddenFees, refunded, messages);
    }

    /**
     * Each call builds a new wrapper whose getters read the ticket or provider at call time rather
     * than copying values.
     */
    protected static CommissionActionProxy createHandler(final RailwayProduct ticket, final RailwayProductPropertiesProvider propertySet){
		return new CommissionActionProxy() {
			
			@Override
			public boolean isOneWayTicket() {
				// Railway products always report themselves as one-way tickets.
				return true;
			}
			
			@Override
			public boolean isForcedRefund() {
				return ticket.isForcedRefund();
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
				// The target type is the fixed string used for ticket-level rules.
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
				return ProductType.RAILWAY_PRODUCT;
			}
			
			@Override
			public CommissionActionProxy getPreviousProduct() {
				// Linked products are wrapped lazily with the same provider, so a new wrapper is
				// made on each call; null when there is no linked product.
				return ticket.getPreviousProduct() != null ? createHandler(ticket.getPreviousProduct(), propertySet): null;
			}
			
			@Override
			public CommissionActionProxy getNextProduct() {
				return ticket.getNextProduct() != null ? createHandler(ticket.getNextProduct(), propertySet): null;
			}
			
			@Override
			public BigDecimal getAdditionalFare() {
				// Railway products report no additional fare.
				return null;
			}
			
			@Override
			public Set<String> getPaymentTypes() {
				// Payment types come from the properties provider, not from the ticket.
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
				// Segment tariffs are always reported as zero.
				return 0;
			}
			
			@Override
			public int getTravellersCount() {
				// The traveller count is the size of the ticket's passenger list.
				return ticket.getPassengers().size();
			}
		};
	}
}
