/*
 * Declares what billing code reads from any booked product to build billing transactions:
 * classification, status, the organizations and sales point involved, and per-party payment lists.
 * Each product class has its own implementation, matched by getProductClass. Payments are
 * described as FopData entries, each carrying its commission lines as CommissionData.
 */
package com.evtavan.xtrip.server.model.handlers.finance;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.commission.BaseCommissionProperties;
import com.evtavan.xtrip.common.model.booking.commission.ProductType;
import com.evtavan.xtrip.common.model.profile.Card;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.system.BillingTransactionStatus;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.model.system.PaymentType;

import java.util.Collection;
import java.util.Date;
import java.util.List;

public interface ProductBillingTransactionsHandler<P extends BaseProduct> {

    TicketType getTicketType(P product);

    ProductStatus getStatus(P product);

    BillingTransactionStatus getBillingTransactionStatus(P product);

    List<FopData> getClientFops(P product);

    List<FopData> getSubagentFops(P product);

    List<FopData> getVendorFops(P product);

    String getShortName(P product);

    EntityReference<Organization> getSupplier(P product);

    EntityReference<Organization> getAgency(P product);

    EntityReference<Organization> getSubagency(P product);

    EntityReference<SalesPoint> getSalesPoint(P product);

    ProductType getProductType(P product);

    boolean isCreateForRetail();

    /**
     * Deprecated; the implementations for accident and touristic insurance, voiding, transfer and
     * universal products all return an empty collection.
     */
    @Deprecated
    Collection<PaymentType> getAllowedPaymentTypes();

    Class<P> getProductClass();

    /**
     * A single commission line of a payment: a reference to the commission settings used and the
     * resulting amount.
     */
    interface CommissionData {

        EntityReference<? extends BaseCommissionProperties> getCommissionProperties();

        Money getAmount();
    }

    /**
     * A single form of payment for a product, with its amount, operation date, payment type, the
     * agent who took it, an optional card and any commission lines.
     */
    interface FopData {
        String getUid();

        Money getAmount();

        Date getOperationDate();

        PaymentType getPaymentType();

        EntityReference<Person> getAgent();

        List<CommissionData> getCommissions();

        Card getCard();

        boolean isRefused();
    }
}
