/*
 * Lets billing read a transfer booking through the common product billing interface. Ticket type,
 * status and sales point come directly from the transfer. Organizations and the client and
 * subagent contract relations come from the transfer helper. Vendor payments are always empty.
 * Each non-empty payment list is the chosen relation's forms of payment converted in that
 * relation's currency.
 */
package com.evtavan.xtrip.server.model.handlers.finance;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.commission.ProductType;
import com.evtavan.xtrip.common.model.booking.transfer.TransferHelper;
import com.evtavan.xtrip.common.model.booking.transfers.Transfer;
import com.evtavan.xtrip.common.model.handlers.HandlersRegistry;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.system.BillingTransactionStatus;
import com.evtavan.xtrip.common.model.system.PaymentType;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class TransferBillingTransactionHandler implements ProductBillingTransactionsHandler<Transfer> {

    @Override
    public TicketType getTicketType(Transfer product) {
        return product.getTicketType();
    }

    @Override
    public ProductStatus getStatus(Transfer product) {
        return product.getStatus();
    }

    @Override
    public BillingTransactionStatus getBillingTransactionStatus(Transfer product) {
        // Constant ACTIVE; the transfer's own status is not used here.
        return BillingTransactionStatus.ACTIVE;
    }

    @Override
    public List<FopData> getClientFops(Transfer product) {
        // A missing client relation gives an empty list rather than null. A present one must carry
        // general data, because its currency is read.
        GeneralProductContractRelationData contractRelation = TransferHelper.getClientContractRelation(product);
        return contractRelation != null ?
                BillingTransactionHandlersHelper.getFops(contractRelation.getFops(), contractRelation.getGeneralData().getCurrency()) :
                Collections.emptyList();
    }

    @Override
    public List<FopData> getSubagentFops(Transfer product) {
        // The helper is called with false as its second argument, as in the insurance and
        // universal handlers. The subagent relation's currency is used for the conversion.
        GeneralProductContractRelationData contractRelation = TransferHelper.getSubagentContractRelation(product, false);
        return contractRelation != null ?
                BillingTransactionHandlersHelper.getFops(contractRelation.getFops(), contractRelation.getGeneralData().getCurrency()) :
                Collections.emptyList();
    }

    @Override
    public List<FopData> getVendorFops(Transfer product) {
        // Always empty: no vendor contract relation is looked up for transfers, so billing
        // receives no vendor forms of payment from this handler.
        return Collections.emptyList();
    }

    @Override
    public String getShortName(Transfer product) {
        // Delegates to the product handler registered for the transfer class, which must be
        // present in the registry.
        return HandlersRegistry.get().findProductHandler(Transfer.class).generateShortProductName(product);
    }

    @Override
    public EntityReference<Organization> getSupplier(Transfer product) {
        return TransferHelper.getSupplier(product);
    }

    @Override
    public EntityReference<Organization> getAgency(Transfer product) {
        return TransferHelper.getAgency(product);
    }

    @Override
    public EntityReference<Organization> getSubagency(Transfer product) {
        return TransferHelper.getSubagency(product);
    }

    @Override
    public EntityReference<SalesPoint> getSalesPoint(Transfer product) {
        return product.getSalesPoint();
    }

    @Override
    public ProductType getProductType(Transfer product) {
        // Looked up in the registry on every call, so the value comes from whichever handler is
        // registered at that moment.
        return HandlersRegistry.get().findProductHandler(Transfer.class).getProductType(product);
    }

    @Override
    public boolean isCreateForRetail() {
        // Fixed false for every transfer; no transfer data is consulted.
        return false;
    }

    @Override
    public Collection<PaymentType> getAllowedPaymentTypes() {
        // Returns the immutable shared empty list, so callers must copy it before adding payment
        // types.
        return Collections.emptyList();
    }

    @Override
    public Class<Transfer> getProductClass() {
        return Transfer.class;
    }
}
