/*
 * Adapts an accident insurance product to the generic billing transaction contract, so billing
 * code can read its type, status, parties and payments without knowing the product class. Payments
 * are gathered per party. The client, subagent and vendor lookups each find that party's contract
 * relation through the accident insurance helper. They turn its forms of payment into FopData in
 * that relation's currency, or give an empty list when there is no relation. Product type and
 * short name come from the product handler registered for the same class, so that handler must be
 * registered before either method is called.
 */
package com.evtavan.xtrip.server.model.handlers.finance;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.commission.ProductType;
import com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccident;
import com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccidentHelper;
import com.evtavan.xtrip.common.model.handlers.HandlersRegistry;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.system.BillingTransactionStatus;
import com.evtavan.xtrip.common.model.system.PaymentType;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class InsuranceAccidentBillingTransactionHandler implements ProductBillingTransactionsHandler<InsuranceAccident> {

    @Override
    public ProductType getProductType(InsuranceAccident product) {
        // The registry is asked on every call rather than cached, so it returns whichever handler
        // is registered at the time of the call.
        return HandlersRegistry.get().findProductHandler(InsuranceAccident.class).getProductType(product);
    }

    @Override
    public Class<InsuranceAccident> getProductClass() {
        return InsuranceAccident.class;
    }

    @Override
    public TicketType getTicketType(InsuranceAccident product) {
        return product.getTicketType();
    }

    @Override
    public ProductStatus getStatus(InsuranceAccident product) {
        return product.getStatus();
    }

    /**
     * Always ACTIVE: the product's own status is not consulted, so a product in any status still
     * yields an active billing transaction.
     */
    @Override
    public BillingTransactionStatus getBillingTransactionStatus(InsuranceAccident product) {
        return BillingTransactionStatus.ACTIVE;
    }

    /**
     * Returns an empty list, never null, when the helper finds no client relation. When a relation
     * exists, its general data must be present, because its currency is read to build each
     * FopData.
     */
    @Override
    public List<FopData> getClientFops(InsuranceAccident product) {
        GeneralProductContractRelationData contractRelation = InsuranceAccidentHelper.getClientContractRelation(product);
        return contractRelation != null ?
                BillingTransactionHandlersHelper.getFops(contractRelation.getFops(), contractRelation.getGeneralData().getCurrency()) :
                Collections.emptyList();
    }

    @Override
    public List<FopData> getSubagentFops(InsuranceAccident product) {
        // Follows the same path as the client lookup but for the subagent relation, passing false
        // as the helper's second argument. An absent relation again gives an empty list.
        GeneralProductContractRelationData contractRelation = InsuranceAccidentHelper.getSubagentContractRelation(product, false);
        return contractRelation != null ?
                BillingTransactionHandlersHelper.getFops(contractRelation.getFops(), contractRelation.getGeneralData().getCurrency()) :
                Collections.emptyList();
    }

    @Override
    public List<FopData> getVendorFops(InsuranceAccident product) {
        // The vendor side uses the same conversion, so vendor, client and subagent payments are
        // each expressed in their own relation's currency, and these may differ.
        GeneralProductContractRelationData contractRelation = InsuranceAccidentHelper.getVendorContractRelation(product);
        return contractRelation != null ?
                BillingTransactionHandlersHelper.getFops(contractRelation.getFops(), contractRelation.getGeneralData().getCurrency()) :
                Collections.emptyList();
    }

    @Override
    public String getShortName(InsuranceAccident product) {
        return HandlersRegistry.get().findProductHandler(InsuranceAccident.class).generateShortProductName(product);
    }

    @Override
    public EntityReference<Organization> getSupplier(InsuranceAccident product) {
        return InsuranceAccidentHelper.getSupplier(product);
    }

    @Override
    public EntityReference<Organization> getAgency(InsuranceAccident product) {
        return InsuranceAccidentHelper.getAgency(product);
    }

    @Override
    public EntityReference<Organization> getSubagency(InsuranceAccident product) {
        return InsuranceAccidentHelper.getSubagency(product);
    }

    @Override
    public EntityReference<SalesPoint> getSalesPoint(InsuranceAccident product) {
        return product.getSalesPoint();
    }

    /**
     * Fixed at false for every accident insurance product; nothing in the product is read.
     */
    @Override
    public boolean isCreateForRetail() {
        return false;
    }

    /**
     * Returns the immutable shared empty list, so a caller that tries to add payment types to it
     * gets an exception.
     */
    @Override
    public Collection<PaymentType> getAllowedPaymentTypes() {
        return Collections.emptyList();
    }
}
