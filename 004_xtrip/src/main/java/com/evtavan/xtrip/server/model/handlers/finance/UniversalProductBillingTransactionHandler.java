/*
 * Maps a universal product onto the common product billing interface used to build billing
 * transactions. Ticket type, status and sales point are read from the product itself. The
 * organizations and all three contract relations come from the universal product helper. Each
 * payment list converts one relation's forms of payment in that relation's own currency and falls
 * back to an empty list when the relation is absent. Product type and short name are delegated to
 * the product handler registered for this class.
 */
package com.evtavan.xtrip.server.model.handlers.finance;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.commission.ProductType;
import com.evtavan.xtrip.common.model.booking.misc.UniversalProduct;
import com.evtavan.xtrip.common.model.handlers.HandlersRegistry;
import com.evtavan.xtrip.common.model.helpers.UniversalProductHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.system.BillingTransactionStatus;
import com.evtavan.xtrip.common.model.system.PaymentType;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class UniversalProductBillingTransactionHandler implements ProductBillingTransactionsHandler<UniversalProduct> {

    @Override
    public ProductType getProductType(UniversalProduct product) {
        // Needs a product handler registered for the universal product class; the registry is
        // queried anew on each call.
        return HandlersRegistry.get().findProductHandler(UniversalProduct.class).getProductType(product);
    }

    @Override
    public Class<UniversalProduct> getProductClass() {
        return UniversalProduct.class;
    }

    @Override
    public TicketType getTicketType(UniversalProduct product) {
        return product.getTicketType();
    }

    @Override
    public ProductStatus getStatus(UniversalProduct product) {
        return product.getStatus();
    }

    @Override
    public BillingTransactionStatus getBillingTransactionStatus(UniversalProduct product) {
        // ACTIVE for every product, regardless of its own status.
        return BillingTransactionStatus.ACTIVE;
    }

    @Override
    public List<FopData> getClientFops(UniversalProduct product) {
        // Non-null result in both branches: an empty immutable list without a client relation,
        // otherwise the converted forms of payment. A present relation must include general data
        // for its currency.
        GeneralProductContractRelationData contractRelation = UniversalProductHelper.getClientContractRelation(product);
        return contractRelation != null ?
                BillingTransactionHandlersHelper.getFops(contractRelation.getFops(), contractRelation.getGeneralData().getCurrency()) :
                Collections.emptyList();
    }

    @Override
    public List<FopData> getSubagentFops(UniversalProduct product) {
        // Passes false as the helper's second argument, the same as the insurance and transfer
        // handlers, and converts in the subagent relation's currency.
        GeneralProductContractRelationData contractRelation = UniversalProductHelper.getSubagentContractRelation(product, false);
        return contractRelation != null ?
                BillingTransactionHandlersHelper.getFops(contractRelation.getFops(), contractRelation.getGeneralData().getCurrency()) :
                Collections.emptyList();
    }

    @Override
    public List<FopData> getVendorFops(UniversalProduct product) {
        // Unlike the transfer handler, the vendor relation is looked up here. A found relation is
        // converted the same way as the client and subagent ones.
        GeneralProductContractRelationData contractRelation = UniversalProductHelper.getVendorContractRelation(product);
        return contractRelation != null ?
                BillingTransactionHandlersHelper.getFops(contractRelation.getFops(), contractRelation.getGeneralData().getCurrency()) :
                Collections.emptyList();
    }

    @Override
    public String getShortName(UniversalProduct product) {
        // The name comes entirely from the registered product handler; nothing is added here.
        return HandlersRegistry.get().findProductHandler(UniversalProduct.class).generateShortProductName(product);
    }

    @Override
    public EntityReference<Organization> getSupplier(UniversalProduct product) {
        return UniversalProductHelper.getSupplier(product);
    }

    @Override
    public EntityReference<Organization> getAgency(UniversalProduct product) {
        return UniversalProductHelper.getAgency(product);
    }

    @Override
    public EntityReference<Organization> getSubagency(UniversalProduct product) {
        return UniversalProductHelper.getSubagency(product);
    }

    @Override
    public EntityReference<SalesPoint> getSalesPoint(UniversalProduct product) {
        return product.getSalesPoint();
    }

    @Override
    public boolean isCreateForRetail() {
        // Fixed false; the method takes no product, so the value is the same for every universal
        // product.
        return false;
    }

    @Override
    public Collection<PaymentType> getAllowedPaymentTypes() {
        // The shared empty list is immutable, so callers cannot add payment types to it.
        return Collections.emptyList();
    }
}
