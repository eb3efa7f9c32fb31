/*
 * Action set for commission rules on aeroexpress tickets. It hands
 * GeneralProductCommissionActionSet the ticket and an adapter that answers commission queries from
 * it. Segment and tariff counts are zero, and payment types come from the property set's client
 * payment types. Previous and next tickets are wrapped recursively with the same property set, so
 * rules can walk the chain of linked tickets.
 */
package com.evtavan.xtrip.server.model.handlers;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.AeroexpressTicket;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.ValidationMessage;
import com.evtavan.xtrip.common.model.booking.commission.ProductType;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.rules.standard.AeroexpressTicketPropertiesProvider;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Set;

public class AeroexpressTicketActionSet extends GeneralProductCommissionActionSet {
    private static final long serialVersionUID = 1880786408962032416L;

    public AeroexpressTicketActionSet(RuleProxy<AeroexpressTicketPropertySet, AeroexpressTicketActionSet> proxy, AeroexpressTicketPropertiesProvider propertySet, AeroexpressTicket ticket){
        super(proxy,ticket,createHandler(ticket,propertySet));
    }

    /**
     * Each call builds a new adapter. The ticket and property set are captured and read on every
     * query.
     */
    private static CommissionActionProxy createHandler(AeroexpressTicket ticket, AeroexpressTicketPropertiesProvider propertySet) {
        return new CommissionActionProxy() {
            @Override
            public String getTargetType() {
                return "TICKET";
            }

            @Override
            public ProductType getProductType() {
                return ProductType.AEROEXPRESS;
            }

            @Override
            public BigDecimal getAdditionalFare() {
                return null;
            }

            @Override
            public int getSegmentTariffsCount() {
                // Both counts are fixed at zero because aeroexpress tickets have no segments here.
                return 0;
            }

            @Override
            public int getSegmentsCount() {
                return 0;
            }

            @Override
            public CommissionActionProxy getPreviousProduct() {
                // Wraps the linked ticket on each call. The wrapper keeps the original property
                // set, so for ticket A with previous ticket B, the proxy for B still reports A's
                // property-set payment types.
                return ticket.getPreviousProduct() != null ? createHandler(ticket.getPreviousProduct(), propertySet) : null;
            }

            @Override
            public CommissionActionProxy getNextProduct() {
                return ticket.getNextProduct() != null ? createHandler(ticket.getNextProduct(), propertySet) : null;
            }

            @Override
            public EntityReference<SalesPoint> getSalesPoint() {
                return ticket.getSalesPoint();
            }

            @Override
            public Set<String> getPaymentTypes() {
                // Payment types come from the property set, not from the ticket, unlike the other
                // values.
                return propertySet.getClientPaymentTypes();
            }

            @Override
            public Date getIssueDate() {
                return ticket.getIssueDate();
            }

            @Override
            public ProductStatus getStatus() {
                return ticket.getStatus();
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
            public boolean isForcedRefund() {
                // The forced-refund flag and the ticket type are taken from the ticket itself.
                return ticket.isForcedRefund();
            }

            @Override
            public boolean isOneWayTicket() {
                // Every aeroexpress ticket is presented as one-way.
                return true;
            }

        };
    }

}
