/*
 * Gives the billing layer the data of a car rental product: type, ticket type, status, FOPs per
 * party and the organizations involved. Product type and short name come from the product handler
 * registered for CarRentalProduct, and party organizations come from CarRentalProductHelper.
 * Client and subagent FOPs are converted through BillingTransactionHandlersHelper.getFops. Car
 * rentals never report a hold status, have no vendor FOPs and list no allowed payment types.
 */
package com.evtavan.xtrip.server.model.handlers.finance;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.carrental.CarRentalProduct;
import com.evtavan.xtrip.common.model.booking.carrental.CarRentalProductHelper;
import com.evtavan.xtrip.common.model.booking.commission.ProductType;
import com.evtavan.xtrip.common.model.handlers.HandlersRegistry;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.system.BillingTransactionStatus;
import com.evtavan.xtrip.common.model.system.PaymentType;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class CarRentalProductBillingTransactionHandler implements ProductBillingTransactionsHandler<CarRentalProduct> {

    @Override
    public ProductType getProductType(CarRentalProduct product) {
        // Delegates to the handler that HandlersRegistry returns for CarRentalProduct, so billing
        // reports the same product type as that handler.
        return HandlersRegistry.get().findProductHandler(CarRentalProduct.class).getProductType(product);
    }

    @Override
    public Class<CarRentalProduct> getProductClass() {
        return CarRentalProduct.class;
    }


    @Override
    public TicketType getTicketType(CarRentalProduct product) {
        return product.getTicketType();
    }

    @Override
    public ProductStatus getStatus(CarRentalProduct product) {
        return product.getStatus();
    }

    @Override
    public BillingTransactionStatus getBillingTransactionStatus(CarRentalProduct product) {
        // Always ACTIVE, whatever the product state; of the handlers here, only the hotel handler
        // can return HOLD.
        return BillingTransactionStatus.ACTIVE;
    }

    @Override
    public List<FopData> getClientFops(CarRentalProduct product) {
        // Without a client contract relation there is nothing to convert, so an empty list is
        // returned. When a relation exists, its general data must be set, because its currency is
        // read without a null check; that currency itself may be null.
        GeneralProductContractRelationData contractRelation = CarRentalProductHelper.getClientContractRelation(product);
        return contractRelation != null ? BillingTransactionHandlersHelper.getFops(contractRelation.getFops(),contractRelation.getGeneralData().getCurrency())
                : Collections.<FopData>emptyList();
    }

    @Override
    public List<FopData> getSubagentFops(CarRentalProduct product) {
        // Same rule as the client side, but using the subagent contract relation looked up with
        // the flag false.
        GeneralProductContractRelationData contractRelation = CarRentalProductHelper.getSubagentContractRelation(product, false);
        return contractRelation != null ? BillingTransactionHandlersHelper.getFops(contractRelation.getFops(),contractRelation.getGeneralData().getCurrency())
                : Collections.<FopData>emptyList();
    }

    @Override
    public List<FopData> getVendorFops(CarRentalProduct product) {
        // Car rentals contribute no vendor FOPs; callers get an immutable empty list.
        return Collections.emptyList();
    }

    @Override
    public String getShortName(CarRentalProduct product) {
        // The short name also comes from the registered product handler, unlike the hotel handler,
        // which builds its own.
        return HandlersRegistry.get().findProductHandler(CarRentalProduct.class).generateShortProductName(product);
    }

    @Override
    public EntityReference<Organization> getSupplier(CarRentalProduct product) {
        return CarRentalProductHelper.getSupplier(product);
    }

    @Override
    public EntityReference<Organization> getAgency(CarRentalProduct product) {
        return CarRentalProductHelper.getAgency(product);
    }

    @Override
    public EntityReference<Organization> getSubagency(CarRentalProduct product) {
        return CarRentalProductHelper.getSubagency(product);
    }

    @Override
    public EntityReference<SalesPoint> getSalesPoint(CarRentalProduct product) {
        return product.getSalesPoint();
    }

    @Override
    public boolean isCreateForRetail() {
        // Car rentals are not created for retail, unlike hotel products.
        return false;
    }

    @Override
    public Collection<PaymentType> getAllowedPaymentTypes() {
        // No payment type is listed as allowed for this product.
        return Collections.emptyList();
    }

}
