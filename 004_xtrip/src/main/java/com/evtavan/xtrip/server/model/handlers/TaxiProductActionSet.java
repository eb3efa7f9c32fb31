/*
 * Adapts a taxi product into a CommissionActionProxy for the commission rule actions of
 * GeneralProductCommissionActionSet. The constructor passes the rule proxy, the product and an
 * anonymous adapter to the superclass. The adapter forwards issue date, ticket type, validation
 * messages, status, sales point and traveller count to the product. The rest are fixed answers:
 * one-way, one segment, no segment tariffs, target type TICKET, product type TAXI and no forced
 * refund, with null for payment types and additional fare.
 */
package com.evtavan.xtrip.server.model.handlers;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.ValidationMessage;
import com.evtavan.xtrip.common.model.booking.commission.ProductType;
import com.evtavan.xtrip.common.model.booking.taxi.TaxiProduct;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Set;

public class TaxiProductActionSet extends GeneralProductCommissionActionSet {


    public TaxiProductActionSet(final RuleProxy<TaxiProductPropertySet, TaxiProductActionSet> proxy,
                                final TaxiProduct ticket) {
        // The adapter is built before the superclass constructor runs, so it may only depend on
        // the ticket argument and not on instance state.
        super(proxy, ticket, createHandler(ticket));
    }


    /**
     * Each call builds a new adapter that keeps the ticket and reads it on every method call, so
     * later changes to the product show through. Linked products are wrapped only when
     * getPreviousProduct or getNextProduct is asked, so a chain of linked products is never walked
     * up front.
     */
    private static CommissionActionProxy createHandler(TaxiProduct ticket) {
        return new CommissionActionProxy() {

            @Override
            public boolean isOneWayTicket() {
                return true;
            }

            @Override
            public int getSegmentTariffsCount() {
                return 0;
            }

            @Override
            public Set<String> getPaymentTypes() {
                // Callers get null here rather than an empty set and must check for it before
                // iterating.
                return null;
            }

            @Override
            public String getTargetType() {
                return "TICKET";
            }

            @Override
            public Date getIssueDate() {
                return ticket.getIssueDate();
            }


            @Override
            public int getSegmentsCount() {
                return 1;
            }

            @Override
            public TicketType getTicketType() {
                return ticket.getTicketType();
            }

            @Override
            public List<ValidationMessage> getValidationMessages() {
                return ticket.getValidationMessages();
            }

            @Override
            public boolean isForcedRefund() {
                return false;
            }

            @Override
            public CommissionActionProxy getPreviousProduct() {
                // Null when no previous product is linked; otherwise a new adapter on each call,
                // so two calls return different but equivalent objects.
                return ticket.getPreviousProduct() != null ? createHandler(ticket.getPreviousProduct()) : null;
            }

            @Override
            public CommissionActionProxy getNextProduct() {
                return ticket.getNextProduct() != null ? createHandler(ticket.getNextProduct()) : null;
            }

            @Override
            public ProductType getProductType() {
                return ProductType.TAXI;
            }

            @Override
            public ProductStatus getStatus() {
                return ticket.getStatus();
            }

            @Override
            public EntityReference<SalesPoint> getSalesPoint() {
                return ticket.getSalesPoint();
            }

            @Override
            public BigDecimal getAdditionalFare() {
                return null;
            }

            @Override
            public int getTravellersCount() {
                // Counts every entry of the product's traveller list, including travellers without
                // a passenger reference that TaxiProductPropertySet leaves out of its own list.
                return ticket.getTravellers().size();
            }

        };
    }

}
