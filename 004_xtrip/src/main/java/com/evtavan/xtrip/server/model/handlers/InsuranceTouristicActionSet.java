/*
 * Adapts one touristic-insurance product to the commission rule machinery. It follows the same
 * pattern as the accident variant: the constructor hands the product and a proxy from
 * createHandler to the base class. It differs in two ways: forced refund comes from the product's
 * own flag, and a travellers count is taken from the product's traveller uids. Payment types come
 * from the property provider, and linked products are wrapped on demand with the same provider.
 */
package com.evtavan.xtrip.server.model.handlers;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.ValidationMessage;
import com.evtavan.xtrip.common.model.booking.commission.ProductType;
import com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristic;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.rules.standard.InsuranceTouristicPropertiesProvider;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Set;

public class InsuranceTouristicActionSet extends GeneralProductCommissionActionSet {

	private static final long serialVersionUID = -5184922202805479958L;

	public InsuranceTouristicActionSet(RuleProxy<InsuranceTouristicPropertySet, InsuranceTouristicActionSet> proxy, InsuranceTouristicPropertiesProvider propertySet, InsuranceTouristic ticket) {
		super(proxy, ticket, createHandler(ticket, propertySet));
	}
	/**
	 * Each call builds a new proxy, so linked products are wrapped fresh each time they are
	 * requested.
	 */
	private static CommissionActionProxy createHandler(InsuranceTouristic ticket, InsuranceTouristicPropertiesProvider propertySet){
		return new CommissionActionProxy() {

			@Override
			public boolean isOneWayTicket() {
				return true;
			}
			@Override
			public boolean isForcedRefund() {
				// Null-safe check on a Boolean that may be null: null or FALSE gives false, and
				// only TRUE gives true.
				return Boolean.TRUE.equals(ticket.isForcedRefund());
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
			public BigDecimal getAdditionalFare() {
				return null;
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
				// No segments or segment tariffs are reported for this product type.
				return 0;
			}
			@Override
			public ProductType getProductType() {
				return ProductType.INSURANCE_TOURISTIC;
			}
			@Override
			public CommissionActionProxy getPreviousProduct() {
				// Returns null when there is no previous product. Otherwise the previous product
				// is wrapped with this product's provider, so its payment types are this product's
				// client payment types.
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
			public int getTravellersCount() {
				// Counts traveller uids, so three uids give 3.
				return ticket.getTravellersUids().size();
			}
		};
	}
}
