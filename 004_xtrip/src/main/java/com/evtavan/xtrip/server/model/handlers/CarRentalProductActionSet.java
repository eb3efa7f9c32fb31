/*
 * Builds the commission action set for a car rental product by handing the superclass a
 * CommissionActionProxy view of that product. The view delegates validation messages, ticket type,
 * status, issue date, sales point and traveller count to the product. It reports fixed answers for
 * the rest: one-way, one segment, no segment tariffs, no forced refund, null additional fare and
 * payment types, and target type "TICKET". Previous and next products are wrapped by the same
 * factory whenever they are asked for, so the chain is walked lazily.
 */
package com.evtavan.xtrip.server.model.handlers;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.ValidationMessage;
import com.evtavan.xtrip.common.model.booking.carrental.CarRentalProduct;
import com.evtavan.xtrip.common.model.booking.commission.ProductType;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Set;

public class CarRentalProductActionSet extends GeneralProductCommissionActionSet {

    private static final long serialVersionUID = -5184922202805479958L;

    public CarRentalProductActionSet(RuleProxy<CarRentalProductPropertySet, CarRentalProductActionSet> proxy,
            CarRentalProduct ticket) {
        // createHandler is static because it is evaluated as a constructor argument, before this
        // instance exists.
        super(proxy, ticket, createHandler(ticket));
    }

    /**
     * The anonymous class captures the product and reads from it on each call, so later changes to
     * the product show through.
     */
    private static CommissionActionProxy createHandler(CarRentalProduct ticket) {
        return new CommissionActionProxy() {

            @Override
            public boolean isOneWayTicket() {
                // Always reports one-way, whatever the product holds.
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
                // Null rather than zero, so callers must handle a missing additional fare.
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
                return ProductType.CAR_RENTAL;
            }

            @Override
            public CommissionActionProxy getPreviousProduct() {
                // A new adapter is built on every call, so two calls return different objects over
                // the same previous product.
                return ticket.getPreviousProduct() != null ? createHandler(ticket.getPreviousProduct()) : null;
            }

            @Override
            public CommissionActionProxy getNextProduct() {
                return ticket.getNextProduct() != null ? createHandler(ticket.getNextProduct()) : null;

            }

            @Override
            public Set<String> getPaymentTypes() {
                // Null, not an empty set, for payment types.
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
                // Zero segment tariffs even though getSegmentsCount reports one segment.
                return 0;
            }

            @Override
            public int getTravellersCount() {
                // Requires the product's traveller list to be non-null, since size is called on it
                // directly.
                return ticket.getTravellers().size();
            }

        };
    }

}
