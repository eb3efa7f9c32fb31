/*
 * Exposes a delivery to the billing layer as a product with only a client side. Client FOPs are
 * read directly from the delivery and converted by BillingTransactionHandlersHelper.getFops with
 * no currency. Status comes from DeliveryHelper, and type and short name come from the handler
 * registered for Delivery. There is no supplier, subagency, subagent or vendor side, so those
 * methods return null or empty lists.
 */
package com.evtavan.xtrip.server.model.handlers.finance;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.commission.ProductType;
import com.evtavan.xtrip.common.model.delivery.Delivery;
import com.evtavan.xtrip.common.model.handlers.HandlersRegistry;
import com.evtavan.xtrip.common.model.helpers.DeliveryHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.system.BillingTransactionStatus;
import com.evtavan.xtrip.common.model.system.PaymentType;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class DeliveryBillingTransactionHandler implements ProductBillingTransactionsHandler<Delivery> {

    @Override
    public ProductType getProductType(Delivery product) {
        return HandlersRegistry.get().findProductHandler(Delivery.class).getProductType(product);
    }

    @Override
    public Class<Delivery> getProductClass() {
        return Delivery.class;
    }

    @Override
    public TicketType getTicketType(Delivery product) {
        // Every delivery counts as an OWN ticket; the delivery itself is not inspected.
        return TicketType.OWN;
    }

    @Override
    public ProductStatus getStatus(Delivery product) {
        // Status is derived by DeliveryHelper rather than read from a getter on the delivery.
        return DeliveryHelper.getProductStatus(product);
    }

    @Override
    public BillingTransactionStatus getBillingTransactionStatus(Delivery product) {
        return BillingTransactionStatus.ACTIVE;
    }

    @Override
    public List<FopData> getClientFops(Delivery product) {
        // With a null currency, every amount and commission takes its code from the
        // EQUIVE_CURRENCY preference.
        return BillingTransactionHandlersHelper.getFops(product.getClientFops(), null);
    }

    @Override
    public List<FopData> getSubagentFops(Delivery product) {
        return Collections.<FopData>emptyList();
    }

    @Override
    public List<FopData> getVendorFops(Delivery product) {
        return Collections.<FopData>emptyList();
    }

    @Override
    public String getShortName(Delivery product) {
        return HandlersRegistry.get().findProductHandler(Delivery.class).generateShortProductName(product);
    }

    @Override
    public EntityReference<Organization> getSupplier(Delivery product) {
        // Returns null rather than an empty reference, so callers must handle a missing supplier.
        return null;
    }

    @Override
    public EntityReference<Organization> getAgency(Delivery product) {
        // The delivery's own agency is the only organization reported.
        return product.getAgency();
    }

    @Override
    public EntityReference<Organization> getSubagency(Delivery product) {
        // Also null: deliveries report no subagency.
        return null;
    }

    @Override
    public EntityReference<SalesPoint> getSalesPoint(Delivery product) {
        return product.getSalesPoint();
    }

    @Override
    public boolean isCreateForRetail() {
        return false;
    }

    @Override
    public Collection<PaymentType> getAllowedPaymentTypes() {
        return Collections.emptyList();
    }

}
