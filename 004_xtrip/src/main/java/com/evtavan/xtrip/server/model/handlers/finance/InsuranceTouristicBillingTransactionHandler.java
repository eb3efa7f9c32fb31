/*
 * Exposes a touristic insurance product to billing through the common product billing interface.
 * Organizations and the three per-party payment lists come from the touristic insurance helper.
 * Ticket type, status and sales point are read straight from the product, while product type and
 * short name are delegated to the product handler registered for this class. Each payment list is
 * built from one contract relation and that relation's currency; a product lacking the relation
 * contributes no payments for that party.
 */
package com.evtavan.xtrip.server.model.handlers.finance;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.commission.ProductType;
import com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristic;
import com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristicHelper;
import com.evtavan.xtrip.common.model.handlers.HandlersRegistry;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.system.BillingTransactionStatus;
import com.evtavan.xtrip.common.model.system.PaymentType;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class InsuranceTouristicBillingTransactionHandler implements ProductBillingTransactionsHandler<InsuranceTouristic> {

    @Override
    public ProductType getProductType(InsuranceTouristic product) {
        // Relies on a product handler for this class being present in the registry; the lookup is
        // repeated on every call.
        return HandlersRegistry.get().findProductHandler(InsuranceTouristic.class).getProductType(product);
    }

    @Override
    public Class<InsuranceTouristic> getProductClass() {
        return InsuranceTouristic.class;
    }

    @Override
    public TicketType getTicketType(InsuranceTouristic product) {
        return product.getTicketType();
    }

    @Override
    public ProductStatus getStatus(InsuranceTouristic product) {
        return product.getStatus();
    }

    @Override
    public BillingTransactionStatus getBillingTransactionStatus(InsuranceTouristic product) {
        // Constant ACTIVE regardless of the product, so the product's own status does not change
        // the billing transaction status.
        return BillingTransactionStatus.ACTIVE;
    }

    @Override
    public List<FopData> getClientFops(InsuranceTouristic product) {
        // Ternary keeps the result non-null. If the helper returns no client relation, the caller
        // gets an empty immutable list instead.
        GeneralProductContractRelationData contractRelation = InsuranceTouristicHelper.getClientContractRelation(product);
        return contractRelation != null ?
                BillingTransactionHandlersHelper.getFops(contractRelation.getFops(), contractRelation.getGeneralData().getCurrency()) :
                Collections.emptyList();
    }

    @Override
    public List<FopData> getSubagentFops(InsuranceTouristic product) {
        // The second argument is passed as false, matching the accident insurance handler. As with
        // the client side, a missing relation results in an empty list.
        GeneralProductContractRelationData contractRelation = InsuranceTouristicHelper.getSubagentContractRelation(product, false);
        return contractRelation != null ?
                BillingTransactionHandlersHelper.getFops(contractRelation.getFops(), contractRelation.getGeneralData().getCurrency()) :
                Collections.emptyList();
    }

    @Override
    public List<FopData> getVendorFops(InsuranceTouristic product) {
        // The relation's general data must be non-null whenever a vendor relation is found,
        // because its currency is read before the conversion.
        GeneralProductContractRelationData contractRelation = InsuranceTouristicHelper.getVendorContractRelation(product);
        return contractRelation != null ?
                BillingTransactionHandlersHelper.getFops(contractRelation.getFops(), contractRelation.getGeneralData().getCurrency()) :
                Collections.emptyList();
    }

    @Override
    public String getShortName(InsuranceTouristic product) {
        // Name generation is entirely the registered product handler's; this method adds nothing
        // of its own.
        return HandlersRegistry.get().findProductHandler(InsuranceTouristic.class).generateShortProductName(product);
    }

    @Override
    public EntityReference<Organization> getSupplier(InsuranceTouristic product) {
        return InsuranceTouristicHelper.getSupplier(product);
    }

    @Override
    public EntityReference<Organization> getAgency(InsuranceTouristic product) {
        return InsuranceTouristicHelper.getAgency(product);
    }

    @Override
    public EntityReference<Organization> getSubagency(InsuranceTouristic product) {
        return InsuranceTouristicHelper.getSubagency(product);
    }

    @Override
    public EntityReference<SalesPoint> getSalesPoint(InsuranceTouristic product) {
        return product.getSalesPoint();
    }

    @Override
    public boolean isCreateForRetail() {
        // Always false for this product class; the method takes no product, so the answer cannot
        // vary per booking.
        return false;
    }

    @Override
    public Collection<PaymentType> getAllowedPaymentTypes() {
        // The shared empty list from Collections is immutable; callers must copy it before adding
        // entries.
        return Collections.emptyList();
    }
}
