/*
 * Adapts a transfer product into a CommissionActionProxy for the commission rule actions of
 * GeneralProductCommissionActionSet. One constructor builds the default adapter from the transfer;
 * the other takes a caller-supplied adapter in its place. The default adapter forwards issue date,
 * ticket type, validation messages, status, sales point and traveller count to the transfer. The
 * rest are fixed: one-way, one segment, no segment tariffs, target type TICKET, product type
 * TRANSFER and no forced refund, with null for payment types and additional fare.
 */
package com.evtavan.xtrip.server.model.handlers;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.ValidationMessage;
import com.evtavan.xtrip.common.model.booking.commission.ProductType;
import com.evtavan.xtrip.common.model.booking.transfers.Transfer;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Set;

public class TransferActionSet extends GeneralProductCommissionActionSet {

    public TransferActionSet(
        final RuleProxy<TransferPropertySet, TransferActionSet> proxy,
        final Transfer ticket) {
        // The adapter is created before the superclass constructor runs, so it depends only on the
        // ticket argument.
        super(proxy, ticket, createHandler(ticket));
    }

    public TransferActionSet(final RuleProxy<TransferPropertySet, TransferActionSet> proxy,
        final Transfer ticket, final CommissionActionProxy cProxy) {
        // Lets a caller pass its own adapter, for example one from createHandler with some answers
        // overridden, instead of the default.
        super(proxy, ticket, cProxy);
    }

    /**
     * Protected and static so code in subclasses or this package can build the default adapter
     * before calling a constructor. Each call returns a new object that reads the transfer on
     * every method call, so later changes to the transfer show through.
     */
    protected static CommissionActionProxy createHandler(final Transfer ticket) {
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
                // Null rather than an empty set; callers must check before iterating.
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
                // Linked transfers are wrapped only when asked; null when none is linked,
                // otherwise a new adapter on each call.
                return ticket.getPreviousProduct() != null ? createHandler(
                    ticket.getPreviousProduct()) : null;
            }

            @Override
            public CommissionActionProxy getNextProduct() {
                return ticket.getNextProduct() != null ? createHandler(ticket.getNextProduct())
                    : null;
            }

            @Override
            public ProductType getProductType() {
                return ProductType.TRANSFER;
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
                // Counts every entry in the transfer's traveller list, with no filtering of
                // entries.
                return ticket.getTravellers().size();
            }

        };
    }

}
