/*
 * Adapts a VisaProduct to the billing-transaction handler contract by reading values from the
 * product itself or through VisaProductHelper. Product type and short name come from the product
 * handler that HandlersRegistry holds for VisaProduct. Client and subagent forms of payment are
 * built from the matching contract relation's fops and that relation's currency, and an empty list
 * is returned when the relation is absent. Vendor fops and allowed payment types are always empty,
 * the billing status is always ACTIVE, and retail creation is reported as false.
 */
package com.evtavan.xtrip.server.model.handlers.finance;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.commission.ProductType;
import com.evtavan.xtrip.common.model.booking.visa.VisaProduct;
import com.evtavan.xtrip.common.model.booking.visa.VisaProductHelper;
import com.evtavan.xtrip.common.model.handlers.HandlersRegistry;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.system.BillingTransactionStatus;
import com.evtavan.xtrip.common.model.system.PaymentType;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class VisaProductBillingTransactionHandler implements ProductBillingTransactionsHandler<VisaProduct> {

    @Override
    public ProductType getProductType(VisaProduct product) {
        // The handler is looked up on every call and is dereferenced at once, so a handler for
        // VisaProduct must be registered.
        return HandlersRegistry.get().findProductHandler(VisaProduct.class).getProductType(product);
    }

    @Override
    public Class<VisaProduct> getProductClass() {
        return VisaProduct.class;
    }

    @Override
    public TicketType getTicketType(VisaProduct product) {
        return product.getTicketType();
    }

    @Override
    public ProductStatus getStatus(VisaProduct product) {
        return product.getStatus();
    }

    @Override
    public BillingTransactionStatus getBillingTransactionStatus(VisaProduct product) {
        // Fixed value: neither the product's status nor any other field is consulted, so refunded
        // or exchanged visa products still yield ACTIVE.
        return BillingTransactionStatus.ACTIVE;
    }

    @Override
    public List<FopData> getClientFops(VisaProduct product) {
        GeneralProductContractRelationData contractRelation = VisaProductHelper.getClientContractRelation(product);

        // A null relation means no client contract, and an empty list is returned so callers can
        // iterate without a null check; when a relation exists, its general data must be non-null
        // for the currency lookup.
        return contractRelation != null ? BillingTransactionHandlersHelper.getFops(contractRelation.getFops(), contractRelation.getGeneralData().getCurrency()) : Collections.emptyList();

    }

    @Override
    public List<FopData> getSubagentFops(VisaProduct product) {
        // Same shape as getClientFops but reads the subagent relation; the helper receives false
        // as its second argument.
        GeneralProductContractRelationData contractRelation = VisaProductHelper.getSubagentContractRelation(product, false);

        return contractRelation != null ? BillingTransactionHandlersHelper.getFops(contractRelation.getFops(), contractRelation.getGeneralData().getCurrency()) : Collections.emptyList();

    }

    @Override
    public List<FopData> getVendorFops(VisaProduct product) {
        // Visa products expose no vendor forms of payment to billing.
        return Collections.emptyList();
    }

    @Override
    public String getShortName(VisaProduct product) {
        return HandlersRegistry.get().findProductHandler(VisaProduct.class).generateShortProductName(product);
    }

    @Override
    public EntityReference<Organization> getSupplier(VisaProduct product) {
        return VisaProductHelper.getSupplier(product);
    }

    @Override
    public EntityReference<Organization> getAgency(VisaProduct product) {
        return VisaProductHelper.getAgency(product);
    }

    @Override
    public EntityReference<Organization> getSubagency(VisaProduct product) {
        return VisaProductHelper.getSubagency(product);
    }

    @Override
    public EntityReference<SalesPoint> getSalesPoint(VisaProduct product) {
        return product.getSalesPoint();
    }

    @Override
    public boolean isCreateForRetail() {
        return false;
    }

    @Override
    public Collection<PaymentType> getAllowedPaymentTypes() {
        // Empty for every visa product: no payment type is listed as allowed.
        return Collections.emptyList();
    }
}
