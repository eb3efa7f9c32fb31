/*
 * Wraps BillingTransactionChangeIndex so that each overridden getter first reports the read to
 * IndexUsageHandler and then returns the inherited value unchanged. Every report passes the
 * BillingTransactionChangeIndex class name and a literal property name to statRetrieving, so usage
 * is counted against the parent class and not against this subclass. Setters and getters that are
 * not overridden here are inherited as they are and produce no report.
 */
package com.evtavan.xtrip.common.model.system;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.commission.ProductType;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.profile.BaseProfile;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;

import java.math.BigDecimal;
import java.util.Date;

/**
 * BillingTransactionChangeIndex that reports each property read to the IndexUsageHandler.
 */
public class InstrumentedBillingTransactionChangeIndex extends BillingTransactionChangeIndex {

    private static final long serialVersionUID = 5239385534524389711L;

    /**
     * The uid is forwarded unchanged; this class holds no fields of its own.
     */
    public InstrumentedBillingTransactionChangeIndex(String uid) {
        super(uid);
    }

    @Override
    public ContractType getContractType() {
        // The report precedes the delegated call, so a read counts even when super's getter
        // throws; IndexUsageHandler.get() is called afresh on every read.
        IndexUsageHandler.get().statRetrieving(BillingTransactionChangeIndex.class.getName(), "contractType");
        return super.getContractType();
    }

    @Override
    public Date getTransactionDate() {
        IndexUsageHandler.get().statRetrieving(BillingTransactionChangeIndex.class.getName(), "transactionDate");
        // Each name string has to match its property by hand; a typo or a rename on one side files
        // the reads under a different name.
        return super.getTransactionDate();
    }

    @Override
    public BigDecimal getTransactionSum() {
        IndexUsageHandler.get().statRetrieving(BillingTransactionChangeIndex.class.getName(), "transactionSum");
        return super.getTransactionSum();
    }

    @Override
    public String getTransactionCurrency() {
        IndexUsageHandler.get().statRetrieving(BillingTransactionChangeIndex.class.getName(), "transactionCurrency");
        return super.getTransactionCurrency();
    }

    @Override
    public String getTransactionCode() {
        IndexUsageHandler.get().statRetrieving(BillingTransactionChangeIndex.class.getName(), "transactionCode");
        return super.getTransactionCode();
    }

    @Override
    public EntityReference<? extends BaseEntity> getReferencedEntity() {
        IndexUsageHandler.get().statRetrieving(BillingTransactionChangeIndex.class.getName(), "referencedEntity");
        return super.getReferencedEntity();
    }

    @Override
    public String getDescription() {
        IndexUsageHandler.get().statRetrieving(BillingTransactionChangeIndex.class.getName(), "description");
        return super.getDescription();
    }

    @Override
    public PaymentType getPaymentType() {
        IndexUsageHandler.get().statRetrieving(BillingTransactionChangeIndex.class.getName(), "paymentType");
        return super.getPaymentType();
    }

    @Override
    public BillingTransactionType getType() {
        IndexUsageHandler.get().statRetrieving(BillingTransactionChangeIndex.class.getName(), "type");
        return super.getType();
    }

    @Override
    public EntityReference<BillingTransaction> getParent() {
        // The parent is reported under "parent" like any other property; the reference returned by
        // super is passed through as it is.
        IndexUsageHandler.get().statRetrieving(BillingTransactionChangeIndex.class.getName(), "parent");
        return super.getParent();
    }

    @Override
    public EntityReference<? extends BaseProfile> getClient() {
        IndexUsageHandler.get().statRetrieving(BillingTransactionChangeIndex.class.getName(), "client");
        return super.getClient();
    }

    @Override
    public EntityReference<? extends BaseProfile> getAgency() {
        IndexUsageHandler.get().statRetrieving(BillingTransactionChangeIndex.class.getName(), "agency");
        return super.getAgency();
    }

    @Override
    public BillingTransactionCategory getCategory() {
        IndexUsageHandler.get().statRetrieving(BillingTransactionChangeIndex.class.getName(), "category");
        return super.getCategory();
    }

    @Override
    public EntityReference<? extends BaseProfile> getAgent() {
        IndexUsageHandler.get().statRetrieving(BillingTransactionChangeIndex.class.getName(), "agent");
        return super.getAgent();
    }

    @Override
    public String getCardNumber() {
        // Only the property name "cardNumber" reaches the handler; the card number value is not
        // passed to statRetrieving.
        IndexUsageHandler.get().statRetrieving(BillingTransactionChangeIndex.class.getName(), "cardNumber");
        return super.getCardNumber();
    }

    @Override
    public String getAuthCode() {
        IndexUsageHandler.get().statRetrieving(BillingTransactionChangeIndex.class.getName(), "authCode");
        return super.getAuthCode();
    }

    @Override
    public ProductType getProductType() {
        IndexUsageHandler.get().statRetrieving(BillingTransactionChangeIndex.class.getName(), "productType");
        return super.getProductType();
    }

    @Override
    public Date getChangeDate() {
        // The change date and change type report under their own names alongside the transaction
        // fields, so statistics for them can be told apart from transactionDate and type.
        IndexUsageHandler.get().statRetrieving(BillingTransactionChangeIndex.class.getName(), "changeDate");
        return super.getChangeDate();
    }

    @Override
    public BillingTransactionChangeType getChangeType() {
        IndexUsageHandler.get().statRetrieving(BillingTransactionChangeIndex.class.getName(), "changeType");
        return super.getChangeType();
    }
}
