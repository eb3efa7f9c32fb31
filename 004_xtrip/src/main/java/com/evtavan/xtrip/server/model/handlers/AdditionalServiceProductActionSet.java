/*
 * Action set for commission rules on additional service products. It hands
 * GeneralProductCommissionActionSet the product and an adapter that answers commission queries
 * from that product. The adapter presents the product as a single one-way ticket with no linked
 * previous or next product, no payment types, no ticket type and no additional fare. Travellers,
 * segments, sales point, dates, status and validation messages come from the product. The action
 * set also carries a certificate-of-completed-flight data object that rule actions can set and
 * later read.
 */
package com.evtavan.xtrip.server.model.handlers;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.CertificateOfCompletedFlightData;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.ValidationMessage;
import com.evtavan.xtrip.common.model.booking.additionalservice.AdditionalServiceProduct;
import com.evtavan.xtrip.common.model.booking.commission.ProductType;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.rules.standard.AdditionalServiceProductPropertiesProvider;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;

public class AdditionalServiceProductActionSet extends GeneralProductCommissionActionSet {
    private static final long serialVersionUID = -5539057801992324829L;
    private CertificateOfCompletedFlightData certificateOfCompletedFlightData;

    public AdditionalServiceProductActionSet(RuleProxy<AdditionalServiceProductPropertySet, AdditionalServiceProductActionSet> proxy, AdditionalServiceProductPropertiesProvider propertySet, AdditionalServiceProduct product){
        super(proxy,product,createHandler(product,propertySet));
    }

    /**
     * The adapter reads the product on every call rather than copying values, so it reflects the
     * product's current state.
     */
    private static CommissionActionProxy createHandler(AdditionalServiceProduct product, AdditionalServiceProductPropertiesProvider propertySet) {
        return new CommissionActionProxy() {
            @Override
            public String getTargetType() {
                return "TICKET";
            }

            @Override
            public ProductType getProductType() {
                return ProductType.ADDITIONAL_SERVICE;
            }

            @Override
            public BigDecimal getAdditionalFare() {
                return null;
            }

            @Override
            public int getTravellersCount() {
                // Counts every traveller on the product.
                return product.getTravellers().size();
            }

            @Override
            public int getSegmentTariffsCount() {
                // The raw segment list size is reported as the tariff count.
                return product.getSegments().size();
            }

            @Override
            public int getSegmentsCount() {
                // The segment count is taken after AirProductHelper.getSegments processes the same
                // list, so it can differ from the tariff count.
                return AirProductHelper.getSegments(product.getSegments()).size();
            }

            @Override
            public CommissionActionProxy getPreviousProduct() {
                // Both links return null, so commission logic sees this product as standing alone.
                return null;
            }

            @Override
            public CommissionActionProxy getNextProduct() {
                return null;
            }

            @Override
            public EntityReference<SalesPoint> getSalesPoint() {
                return product.getSalesPoint();
            }

            @Override
            public Set<String> getPaymentTypes() {
                // Returns an empty set rather than null, so callers can iterate without a null
                // check.
                return Collections.emptySet();
            }

            @Override
            public Date getIssueDate() {
                return product.getIssueDate();
            }

            @Override
            public ProductStatus getStatus() {
                return product.getStatus();
            }

            @Override
            public List<ValidationMessage> getValidationMessages() {
                return product.getValidationMessages();
            }

            @Override
            public TicketType getTicketType() {
                // No ticket type is reported, even though the property set exposes the product's
                // ticket type.
                return null;
            }

            @Override
            public boolean isForcedRefund() {
                return false;
            }

            @Override
            public boolean isOneWayTicket() {
                return true;
            }

        };
    }

    /**
     * Stays null until the setter is called; the constructor does not set it.
     */
    public CertificateOfCompletedFlightData getCertificateOfCompletedFlightData() {
        return certificateOfCompletedFlightData;
    }

    public void setCertificateOfCompletedFlightData(CertificateOfCompletedFlightData template) {
        certificateOfCompletedFlightData = template;
    }

}
