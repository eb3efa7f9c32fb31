/*
 * Presents a voiding record to billing through the common product billing interface. Unlike the
 * other product handlers in this package, ticket type and status are fixed values rather than read
 * from the record. The sales point is also found through the voiding helper instead of a field on
 * the product. Client, subagent and vendor payments are each taken from the matching contract
 * relation the helper finds and converted in that relation's currency; a missing relation yields
 * an empty list. Product type and short name come from the product handler registered for the
 * voiding class.
 */
package com.evtavan.xtrip.server.model.handlers.finance;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.commission.ProductType;
import com.evtavan.xtrip.common.model.booking.misc.ProductVoiding;
import com.evtavan.xtrip.common.model.handlers.HandlersRegistry;
import com.evtavan.xtrip.common.model.helpers.ProductVoidingHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.system.BillingTransactionStatus;
import com.evtavan.xtrip.common.model.system.PaymentType;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class ProductVoidingBillingTransactionHandler implements ProductBillingTransactionsHandler<ProductVoiding> {

    @Override
    public ProductType getProductType(ProductVoiding product) {
        // A product handler for the voiding class must be registered, since the lookup result is
        // used directly.
        return HandlersRegistry.get().findProductHandler(ProductVoiding.class).getProductType(product);
    }

    @Override
    public TicketType getTicketType(ProductVoiding product) {
        // Always OWN for every voiding record; the argument is not read.
        return TicketType.OWN;
    }

    @Override
    public ProductStatus getStatus(ProductVoiding product) {
        // Always SELL for every voiding record, so billing sees each one with the same status as a
        // sold product, whatever the record holds.
        return ProductStatus.SELL;
    }

    @Override
    public BillingTransactionStatus getBillingTransactionStatus(ProductVoiding product) {
        // Constant ACTIVE, like the other product handlers here.
        return BillingTransactionStatus.ACTIVE;
    }

    @Override
    public List<FopData> getClientFops(ProductVoiding product) {
        // When a client relation is found, its general data must be non-null because its currency
        // drives the conversion. With no relation, the result is an empty list.
        GeneralProductContractRelationData contractRelation = ProductVoidingHelper.getClientContractRelation(product);
        return contractRelation != null ?
                BillingTransactionHandlersHelper.getFops(contractRelation.getFops(), contractRelation.getGeneralData().getCurrency()) :
                Collections.emptyList();
    }

    @Override
    public List<FopData> getSubagentFops(ProductVoiding product) {
        // The voiding helper's subagent lookup takes only the product, with no extra flag, unlike
        // the insurance, transfer and universal helpers.
        GeneralProductContractRelationData contractRelation = ProductVoidingHelper.getSubagentContractRelation(product);
        return contractRelation != null ?
                BillingTransactionHandlersHelper.getFops(contractRelation.getFops(), contractRelation.getGeneralData().getCurrency()) :
                Collections.emptyList();
    }

    @Override
    public List<FopData> getVendorFops(ProductVoiding product) {
        GeneralProductContractRelationData contractRelation = ProductVoidingHelper.getVendorContractRelation(product);
        // Same conversion on the vendor side, so each party's payments stay in that party's own
        // relation currency.
        return contractRelation != null ?
                BillingTransactionHandlersHelper.getFops(contractRelation.getFops(), contractRelation.getGeneralData().getCurrency()) :
                Collections.emptyList();
    }

    @Override
    public String getShortName(ProductVoiding product) {
        return HandlersRegistry.get().findProductHandler(ProductVoiding.class).generateShortProductName(product);
    }

    @Override
    public EntityReference<Organization> getSupplier(ProductVoiding product) {
        return ProductVoidingHelper.getSupplier(product);
    }

    @Override
    public EntityReference<Organization> getAgency(ProductVoiding product) {
        return ProductVoidingHelper.getAgency(product);
    }

    @Override
    public EntityReference<Organization> getSubagency(ProductVoiding product) {
        return ProductVoidingHelper.getSubagency(product);
    }

    @Override
    public EntityReference<SalesPoint> getSalesPoint(ProductVoiding product) {
        // Read through the helper rather than from a field on the record, unlike the other product
        // handlers in this package.
        return ProductVoidingHelper.getSalesPoint(product);
    }

    @Override
    public Class<ProductVoiding> getProductClass() {
        return ProductVoiding.class;
    }

    @Override
    public boolean isCreateForRetail() {
        // Fixed false; the method takes no product, so it cannot vary per voiding.
        return false;
    }

    @Override
    public Collection<PaymentType> getAllowedPaymentTypes() {
        // Immutable shared empty list; callers must not try to add to it.
        return Collections.emptyList();
    }
}
