/*
 * Adapts AeroexpressTicket to the ProductBillingTransactionsHandler contract used when billing
 * transactions are built. Product type and short name come from the product handler registered for
 * AeroexpressTicket in HandlersRegistry. Parties and contract relations come from
 * AeroexpressTicketHelper, and status, ticket type and sales point come from the ticket itself.
 * Client, subagent and vendor fops each follow the same path: find the contract relation, then
 * convert its fops with the relation's currency, or return an empty list when there is no
 * relation. The handler reports a fixed ACTIVE billing status, does not create for retail and
 * declares no allowed payment types.
 */
package com.evtavan.xtrip.server.model.handlers.finance;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.AeroexpressTicket;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.commission.ProductType;
import com.evtavan.xtrip.common.model.handlers.HandlersRegistry;
import com.evtavan.xtrip.common.model.helpers.AeroexpressTicketHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.system.BillingTransactionStatus;
import com.evtavan.xtrip.common.model.system.PaymentType;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class AeroexpressTicketBillingTransactionHandler implements ProductBillingTransactionsHandler<AeroexpressTicket> {
    @Override
    public ProductType getProductType(AeroexpressTicket product) {
        // The registry is asked on each call, so a change of registered handler is picked up
        // without changing this class.
        return HandlersRegistry.get().findProductHandler(AeroexpressTicket.class).getProductType(product);
    }

    @Override
    public Class<AeroexpressTicket> getProductClass() {
        return AeroexpressTicket.class;
    }

    @Override
    public TicketType getTicketType(AeroexpressTicket product) {
        return product.getTicketType();
    }

    @Override
    public ProductStatus getStatus(AeroexpressTicket product) {
        return product.getStatus();
    }

    @Override
    public BillingTransactionStatus getBillingTransactionStatus(AeroexpressTicket product) {
        // Fixed value for every ticket, whatever its product status.
        return BillingTransactionStatus.ACTIVE;
    }

    @Override
    public List<FopData> getClientFops(AeroexpressTicket product) {
        GeneralProductContractRelationData contractRelation = AeroexpressTicketHelper.getClientContractRelation(product);
        // No client contract relation means no client fops, and the result is an empty list, not
        // null. A relation that is present must have general data, which is dereferenced without a
        // check.
        return contractRelation!=null ? BillingTransactionHandlersHelper.getFops(contractRelation.getFops(), contractRelation.getGeneralData().getCurrency()) : Collections.emptyList();
    }

    @Override
    public List<FopData> getSubagentFops(AeroexpressTicket product) {
        // The false flag is passed straight through to the helper.
        GeneralProductContractRelationData contractRelation = AeroexpressTicketHelper.getSubagentContractRelation(product, false);
        return contractRelation!=null ? BillingTransactionHandlersHelper.getFops(contractRelation.getFops(), contractRelation.getGeneralData().getCurrency()) : Collections.emptyList();
    }

    @Override
    public List<FopData> getVendorFops(AeroexpressTicket product) {
        // Same pattern as the client and subagent fops, applied to the vendor relation.
        GeneralProductContractRelationData contractRelation = AeroexpressTicketHelper.getVendorContractRelation(product);
        return contractRelation!=null ? BillingTransactionHandlersHelper.getFops(contractRelation.getFops(), contractRelation.getGeneralData().getCurrency()) : Collections.emptyList();
    }

    @Override
    public String getShortName(AeroexpressTicket product) {
        // Delegates to the same registered handler as getProductType.
        return HandlersRegistry.get().findProductHandler(AeroexpressTicket.class).generateShortProductName(product);
    }

    @Override
    public EntityReference<Organization> getSupplier(AeroexpressTicket product) {
        return AeroexpressTicketHelper.getSupplier(product);
    }

    @Override
    public EntityReference<Organization> getAgency(AeroexpressTicket product) {
        return AeroexpressTicketHelper.getAgency(product);
    }

    @Override
    public EntityReference<Organization> getSubagency(AeroexpressTicket product) {
        return AeroexpressTicketHelper.getSubagency(product);
    }

    @Override
    public EntityReference<SalesPoint> getSalesPoint(AeroexpressTicket product) {
        return product.getSalesPoint();
    }

    @Override
    public boolean isCreateForRetail() {
        // Retail creation is off for this product type.
        return false;
    }

    @Override
    public Collection<PaymentType> getAllowedPaymentTypes() {
        // Immutable empty list, so callers cannot add to it.
        return Collections.emptyList();
    }
}
