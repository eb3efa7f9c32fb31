/*
 * Builds commission actions for a universal product by handing the
 * GeneralProductCommissionActionSet superclass a CommissionActionProxy adapter over the product.
 * The adapter forwards status, dates, ticket type, validation messages, forced-refund flag, sales
 * point and traveller count to the product, and takes payment types from the property set. For
 * segment questions it gives fixed answers: one-way, zero segments and segment tariffs, no
 * additional fare, target type "TICKET" and product type MISC_PRODUCT.
 */
package com.evtavan.xtrip.server.model.handlers;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.ValidationMessage;
import com.evtavan.xtrip.common.model.booking.commission.ProductType;
import com.evtavan.xtrip.common.model.booking.misc.UniversalProduct;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.rules.standard.UniversalProductPropertiesProvider;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Set;

public class UniversalProductActionSet extends GeneralProductCommissionActionSet {

    private static final long serialVersionUID = -5539057801992324819L;

    /**
     * The adapter comes from a static method because it must exist before the superclass
     * constructor runs.
     */
    public UniversalProductActionSet(RuleProxy<UniversalProductPropertySet, UniversalProductActionSet> proxy, UniversalProductPropertiesProvider propertySet, UniversalProduct ticket) {
        super(proxy, ticket, createHandler(ticket, propertySet));
    }

    /**
     * Each call builds a new anonymous adapter that captures the product and property set; nothing
     * is cached.
     */
    private static CommissionActionProxy createHandler(UniversalProduct ticket, UniversalProductPropertiesProvider propertySet) {
        return new CommissionActionProxy() {

            @Override
            public boolean isOneWayTicket() {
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
                return 0;
            }

            @Override
            public ProductType getProductType() {
                return ProductType.MISC_PRODUCT;
            }

            @Override
            public CommissionActionProxy getPreviousProduct() {
                // Wraps one hop of the chain per call, so each call returns a fresh adapter. The
                // wrapped neighbour reuses this property set, so its getPaymentTypes reports the
                // client payment types collected for the original product, not its own.
                return ticket.getPreviousProduct() != null ? createHandler(ticket.getPreviousProduct(), propertySet) : null;
            }

            @Override
            public CommissionActionProxy getNextProduct() {
                return ticket.getNextProduct() != null ? createHandler(ticket.getNextProduct(), propertySet) : null;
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
                // Counts traveller UIDs, so a product with three UIDs reports 3.
                return ticket.getTravellersUids().size();
            }
        };
    }
}
