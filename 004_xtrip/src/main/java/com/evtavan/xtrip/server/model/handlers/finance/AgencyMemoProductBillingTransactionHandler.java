/*
 * Adapts AgencyMemoProduct to the ProductBillingTransactionsHandler contract. Product type, ticket
 * type, status, short name and sales point all come from the handler that
 * GeneralProductHelper.getHandler finds for the given product. Because of this, the answers depend
 * on that handler rather than on fields of the memo. Contract relations and parties come from
 * GeneralProductHelper. Each fop list is converted in its relation's currency, or is an empty list
 * when the relation is missing. Billing status is always ACTIVE, retail creation is off, and no
 * allowed payment types are declared.
 */
package com.evtavan.xtrip.server.model.handlers.finance;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.agencymemo.AgencyMemoProduct;
import com.evtavan.xtrip.common.model.booking.commission.ProductType;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.system.BillingTransactionStatus;
import com.evtavan.xtrip.common.model.system.PaymentType;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class AgencyMemoProductBillingTransactionHandler implements ProductBillingTransactionsHandler<AgencyMemoProduct> {

    @Override
    public ProductType getProductType(AgencyMemoProduct product) {
        // Looks up the handler for this particular product instance on every call, not by class.
        return GeneralProductHelper.getHandler(product).getProductType(product);
    }

    @Override
    public Class<AgencyMemoProduct> getProductClass() {
        return AgencyMemoProduct.class;
    }

    @Override
    public TicketType getTicketType(AgencyMemoProduct product) {
        // Ticket type is decided by the resolved handler, not read from the memo.
        return GeneralProductHelper.getHandler(product).getTicketType(product);
    }

    @Override
    public ProductStatus getStatus(AgencyMemoProduct product) {
        // Uses the handler's base status.
        return GeneralProductHelper.getHandler(product).getBaseStatus(product);
    }

    @Override
    public BillingTransactionStatus getBillingTransactionStatus(AgencyMemoProduct product) {
        // Fixed value that does not depend on the memo's status.
        return BillingTransactionStatus.ACTIVE;
    }

    @Override
    public List<FopData> getClientFops(AgencyMemoProduct product) {
        GeneralProductContractRelationData contractRelation = GeneralProductHelper.getClientContractRelation(product);
        // A missing relation gives an empty list. A present relation's general data is
        // dereferenced without a null check.
        return contractRelation!=null ? BillingTransactionHandlersHelper.getFops(contractRelation.getFops(), contractRelation.getGeneralData().getCurrency()): Collections.emptyList();
    }

    @Override
    public List<FopData> getSubagentFops(AgencyMemoProduct product) {
        // Takes only the product, with no extra flag.
        GeneralProductContractRelationData contractRelation = GeneralProductHelper.getSubagentContractRelation(product);
        return contractRelation!=null ? BillingTransactionHandlersHelper.getFops(contractRelation.getFops(), contractRelation.getGeneralData().getCurrency()): Collections.emptyList();
    }

    @Override
    public List<FopData> getVendorFops(AgencyMemoProduct product) {
        GeneralProductContractRelationData contractRelation = GeneralProductHelper.getVendorContractRelation(product);
        return contractRelation!=null ? BillingTransactionHandlersHelper.getFops(contractRelation.getFops(), contractRelation.getGeneralData().getCurrency()): Collections.emptyList();
    }

    @Override
    public String getShortName(AgencyMemoProduct product) {
        // The short name text comes from the resolved handler.
        return GeneralProductHelper.getHandler(product).generateShortProductName(product);
    }

    @Override
    public EntityReference<Organization> getSupplier(AgencyMemoProduct product) {
        return GeneralProductHelper.getSupplier(product);
    }

    @Override
    public EntityReference<Organization> getAgency(AgencyMemoProduct product) {
        return GeneralProductHelper.getAgency(product);
    }

    @Override
    public EntityReference<Organization> getSubagency(AgencyMemoProduct product) {
        return GeneralProductHelper.getSubagency(product);
    }

    @Override
    public EntityReference<SalesPoint> getSalesPoint(AgencyMemoProduct product) {
        // The sales point is resolved by the handler rather than read from the memo.
        return GeneralProductHelper.getHandler(product).findSalesPoint(product);
    }

    @Override
    public boolean isCreateForRetail() {
        return false;
    }

    @Override
    public Collection<PaymentType> getAllowedPaymentTypes() {
        // Immutable empty list, so callers must not modify it.
        return Collections.emptyList();
    }

}
