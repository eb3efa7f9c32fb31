/*
 * Adapts one accident-insurance product to the commission rule machinery. The constructor passes
 * the product to the GeneralProductCommissionActionSet base together with a CommissionActionProxy
 * built by createHandler. The proxy reads status, ticket type, validation messages, issue date and
 * sales point straight from the product, and takes payment types from the property provider. It
 * answers fixed values for direction, forced refund, segment counts and additional fare.
 */
package com.evtavan.xtrip.server.model.handlers;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.ValidationMessage;
import com.evtavan.xtrip.common.model.booking.commission.ProductType;
import com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccident;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.rules.standard.InsuranceAccidentPropertiesProvider;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Set;

public class InsuranceAccidentActionSet extends GeneralProductCommissionActionSet {

	private static final long serialVersionUID = 1880786408962032416L;

	public InsuranceAccidentActionSet(RuleProxy<InsuranceAccidentPropertySet, InsuranceAccidentActionSet> proxy, InsuranceAccidentPropertiesProvider propertySet, InsuranceAccident ticket) {
		super(proxy, ticket, createHandler(ticket, propertySet));
	}
	/**
	 * Each call builds a new anonymous proxy around the given product and provider, so every proxy
	 * reads the product's current state.
	 */
	private static CommissionActionProxy createHandler(InsuranceAccident ticket, InsuranceAccidentPropertiesProvider propertySet){
		return new CommissionActionProxy() {

			@Override
			public boolean isOneWayTicket() {
				return true;
			}
			@Override
			public boolean isForcedRefund() {
				// Forced refund is constant here, whereas the touristic variant reads the flag
				// from its product.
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
				// No segments are reported, so any rule that counts segments sees zero for this
				// product.
				return 0;
			}
			@Override
			public ProductType getProductType() {
				return ProductType.INSURANCE_ACCIDENT;
			}
			@Override
			public CommissionActionProxy getPreviousProduct() {
				// Builds a fresh proxy on every call, and a null previous product gives null. The
				// linked product is paired with this product's provider, so its getPaymentTypes
				// returns this product's client payment types.
				return ticket.getPreviousProduct()!=null?createHandler(ticket.getPreviousProduct(), propertySet):null;
			}
			@Override
			public CommissionActionProxy getNextProduct() {
				return ticket.getNextProduct()!=null?createHandler(ticket.getNextProduct(), propertySet):null;
			}
			@Override
			public Set<String> getPaymentTypes() {
				return propertySet.getClientPaymentTypes();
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
				// Returns null rather than zero, so a consumer of the fare gets no value at all.
				return null;
			}
		};
	}
}
