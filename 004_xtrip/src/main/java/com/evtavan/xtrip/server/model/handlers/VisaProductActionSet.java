/*
 * Adapts a VisaProduct to the commission action set by building a CommissionActionProxy over it.
 * Status, ticket type, validation messages, issue date and sales point are read from the product
 * on each call. The remaining answers are fixed: one-way, one segment, no segment tariffs, no
 * forced refund, target "TICKET" and product type VISA_PRODUCT. Previous and next products are
 * wrapped in the same way on request.
 */
package com.evtavan.xtrip.server.model.handlers;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.ValidationMessage;
import com.evtavan.xtrip.common.model.booking.commission.ProductType;
import com.evtavan.xtrip.common.model.booking.visa.VisaProduct;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.rules.standard.VisaProductPropertiesProvider;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Set;

public class VisaProductActionSet extends GeneralProductCommissionActionSet {

    private static final long serialVersionUID = -5184922202805479958L;

    public VisaProductActionSet(RuleProxy<VisaProductPropertySet, VisaProductActionSet> proxy,
            VisaProductPropertiesProvider propertySet, VisaProduct ticket) {
        // createHandler is static because it runs inside the super call, where no instance method
        // may be used yet.
        super(proxy, ticket, createHandler(ticket, propertySet));
    }

    /**
     * Builds a fresh anonymous proxy on each call; it keeps the ticket and property set it was
     * given, so its answers follow the product's current state.
     */
    static private GeneralProductCommissionActionSet.CommissionActionProxy createHandler(VisaProduct ticket,
            VisaProductPropertiesProvider propertySet) {
        return new GeneralProductCommissionActionSet.CommissionActionProxy() {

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
                return 1;
            }

            @Override
            public ProductType getProductType() {
                return ProductType.VISA_PRODUCT;
            }

            @Override
            public GeneralProductCommissionActionSet.CommissionActionProxy getPreviousProduct() {
                // Each call wraps the linked product in a new handler with the same property set,
                // so walking the chain builds one proxy per step and stops where the link is null.
                return ticket.getPreviousProduct() != null ?
                        VisaProductActionSet.createHandler(ticket.getPreviousProduct(), propertySet) : null;
            }

            @Override
            public GeneralProductCommissionActionSet.CommissionActionProxy getNextProduct() {
                return ticket.getNextProduct() != null ? VisaProductActionSet.createHandler(ticket.getNextProduct(),propertySet):null;
            }

            @Override
            public Set<String> getPaymentTypes() {
                return null;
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
        };
    }

}
