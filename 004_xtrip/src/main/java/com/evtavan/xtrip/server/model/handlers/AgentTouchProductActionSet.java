/*
 * Feeds an AgentTouch product into the general commission actions by wrapping it in a fixed
 * adapter. Only the sales point, validation messages and issue date come from the product. Every
 * other answer is a constant describing a one-segment, one-way sale of type OWN that targets
 * TICKET and has no linked products.
 */
package com.evtavan.xtrip.server.model.handlers;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.ValidationMessage;
import com.evtavan.xtrip.common.model.booking.commission.ProductType;
import com.evtavan.xtrip.common.model.booking.misc.AgentTouch;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Set;

public class AgentTouchProductActionSet extends GeneralProductCommissionActionSet {
    
    private static final long serialVersionUID = 6280890773841156289L;

    /**
     * The adapter is built by a static method because it must exist before the super call, which
     * takes it as an argument alongside the same product.
     */
    public AgentTouchProductActionSet(RuleProxy<AgentTouchProductPropertySet, AgentTouchProductActionSet> proxy, AgentTouch product) {
        super(proxy, product, createHandler(product));
    }

    private static GeneralProductCommissionActionSet.CommissionActionProxy createHandler(AgentTouch product) {
        return new GeneralProductCommissionActionSet.CommissionActionProxy() {

            @Override
            public int getSegmentsCount() {
                // Reported as exactly one segment whatever the product holds; the tariff count
                // below is fixed at zero.
                return 1;
            }

            @Override
            public EntityReference<SalesPoint> getSalesPoint() {
                return product.getSalesPoint();
            }

            @Override
            public boolean isForcedRefund() {
                // Never reports a forced refund, since the product is presented as a sale.
                return false;
            }

            @Override
            public String getTargetType() {
                return "TICKET";
            }

            @Override
            public ProductStatus getStatus() {
                // Status is fixed at SELL and ticket type at OWN, regardless of the product's own
                // state.
                return ProductStatus.SELL;
            }

            @Override
            public List<ValidationMessage> getValidationMessages() {
                return product.getValidationMessages();
            }

            @Override
            public Date getIssueDate() {
                return product.getIssueDate();
            }

            @Override
            public ProductType getProductType() {
                return ProductType.AGENT_TOUCH;
            }

            @Override
            public CommissionActionProxy getPreviousProduct() {
                // With no previous or next product, the adapter never forms a chain with other
                // products.
                return null;
            }

            @Override
            public TicketType getTicketType() {
                return TicketType.OWN;
            }

            @Override
            public CommissionActionProxy getNextProduct() {
                return null;
            }

            @Override
            public BigDecimal getAdditionalFare() {
                // The additional fare and the payment types are null rather than zero or empty, so
                // code reading them must handle null.
                return null;
            }

            @Override
            public int getSegmentTariffsCount() {
                return 0;
            }

            @Override
            public Set<String> getPaymentTypes() {
                return null;
            }

            @Override
            public boolean isOneWayTicket() {
                return true;
            }
        };
    }
}
