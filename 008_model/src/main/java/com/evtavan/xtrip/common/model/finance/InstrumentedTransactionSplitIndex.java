/*
 * Wraps TransactionSplitIndex so that each overridden getter reports a read through
 * IndexUsageHandler.get().statRetrieving and then returns the inherited value, leaving values and
 * return types untouched. The report always names TransactionSplitIndex, not this subclass, so
 * reads of the instrumented object are reported under the base index type. The report is made
 * before super is called, so it happens before the value is fetched.
 */
package com.evtavan.xtrip.common.model.finance;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;

import java.util.Date;

/**
 * TransactionSplitIndex that reports each property read to the IndexUsageHandler.
 */
public class InstrumentedTransactionSplitIndex extends TransactionSplitIndex {

    private static final long serialVersionUID = -4002065493453416673L;

    /**
     * Passes the uid straight to the base constructor; the instrumented object adds no fields of
     * its own.
     */
    public InstrumentedTransactionSplitIndex(String uid) {
        super(uid);
    }

    @Override
    public EntityReference<Organization> getOrganization() {
        IndexUsageHandler.get().statRetrieving(TransactionSplitIndex.class.getName(), "organization");
        return super.getOrganization();
    }

    @Override
    public long getAmount() {
        IndexUsageHandler.get().statRetrieving(TransactionSplitIndex.class.getName(), "amount");
        return super.getAmount();
    }

    @Override
    public String getAccountUid() {
        IndexUsageHandler.get().statRetrieving(TransactionSplitIndex.class.getName(), "accountUid");
        return super.getAccountUid();
    }

    @Override
    public Date getOperationDate() {
        IndexUsageHandler.get().statRetrieving(TransactionSplitIndex.class.getName(), "operationDate");
        return super.getOperationDate();
    }

    @Override
    public Date getCalculationDate() {
        IndexUsageHandler.get().statRetrieving(TransactionSplitIndex.class.getName(), "calculationDate");
        return super.getCalculationDate();
    }

    /**
     * For boolean getters the reported name is the bean property without the is prefix: historical
     * here, and credit and autocreated below. A report sent as isHistorical would be a different
     * string.
     */
    @Override
    public boolean isHistorical() {
        IndexUsageHandler.get().statRetrieving(TransactionSplitIndex.class.getName(), "historical");
        return super.isHistorical();
    }

    @Override
    public boolean isCredit() {
        IndexUsageHandler.get().statRetrieving(TransactionSplitIndex.class.getName(), "credit");
        return super.isCredit();
    }

    /**
     * dimension1, dimension2 and dimension3 are each reported under their own numbered name, so
     * reads of the three are reported separately.
     */
    @Override
    public String getDimension1() {
        IndexUsageHandler.get().statRetrieving(TransactionSplitIndex.class.getName(), "dimension1");
        return super.getDimension1();
    }

    @Override
    public String getDimension2() {
        IndexUsageHandler.get().statRetrieving(TransactionSplitIndex.class.getName(), "dimension2");
        return super.getDimension2();
    }

    @Override
    public String getDimension3() {
        IndexUsageHandler.get().statRetrieving(TransactionSplitIndex.class.getName(), "dimension3");
        return super.getDimension3();
    }

    @Override
    public String getProductUid() {
        IndexUsageHandler.get().statRetrieving(TransactionSplitIndex.class.getName(), "productUid");
        return super.getProductUid();
    }

    @Override
    public String getDocumentUid() {
        IndexUsageHandler.get().statRetrieving(TransactionSplitIndex.class.getName(), "documentUid");
        return super.getDocumentUid();
    }

    @Override
    public String getBookingUid() {
        IndexUsageHandler.get().statRetrieving(TransactionSplitIndex.class.getName(), "bookingUid");
        return super.getBookingUid();
    }

    /**
     * Property names are plain string literals, so renaming a getter in the base class leaves
     * these strings unchanged unless they are edited by hand.
     */
    @Override
    public String getTransactionUid() {
        IndexUsageHandler.get().statRetrieving(TransactionSplitIndex.class.getName(), "transactionUid");
        return super.getTransactionUid();
    }

    @Override
    public boolean isAutocreated() {
        IndexUsageHandler.get().statRetrieving(TransactionSplitIndex.class.getName(), "autocreated");
        return super.isAutocreated();
    }

    @Override
    public String getDescription() {
        IndexUsageHandler.get().statRetrieving(TransactionSplitIndex.class.getName(), "description");
        return super.getDescription();
    }
}
