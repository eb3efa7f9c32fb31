/*
 * Each overridden getter of BlockCharterAppendixIndex first reports a read to
 * IndexUsageHandler.statRetrieving, passing the index id and the property name, and then returns
 * the superclass value unchanged. The only state added here is the constant id, which all
 * instances share. Setters and any getter not overridden here go straight to the superclass and
 * report nothing. The report is made before the delegated read, so a read is counted even when the
 * superclass getter then throws.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;

import java.util.Date;

/**
 * BlockCharterAppendixIndex that reports each property read to the IndexUsageHandler; created instead of
 * the plain index while usage statistics are enabled.
 */
public class InstrumentedBlockCharterAppendixIndex extends BlockCharterAppendixIndex {

    /**
     * Fixed so that serialized instances stay readable as long as the class shape is compatible.
     */
    private static final long serialVersionUID = -136406434246949469L;

    /**
     * Keyed by the plain index class name rather than this subclass, so counts land under
     * "com.evtavan.xtrip.common.model.profile.BlockCharterAppendixIndex" and not under the
     * Instrumented name.
     */
    private static final String INDEX_ID = BlockCharterAppendixIndex.class.getName();

    /**
     * No no-argument constructor is declared, so every instance must be built with a uid, which is
     * passed on to the superclass as given.
     */
    public InstrumentedBlockCharterAppendixIndex(String uid) {
        super(uid);
    }

    @Override
    public String getContractNumber() {
        // The second argument is the bean property name taken from the getter, so
        // getContractNumber reports "contractNumber"; a new override must follow the same pattern,
        // or its reads are counted under a different key.
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "contractNumber");
        return super.getContractNumber();
    }

    @Override
    public EntityReference<Organization> getBlankOwner() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "blankOwner");
        return super.getBlankOwner();
    }

    @Override
    public EntityReference<Organization> getSupplier() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "supplier");
        return super.getSupplier();
    }

    @Override
    public EntityReference<Organization> getCustomer() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "customer");
        return super.getCustomer();
    }

    @Override
    public Date getContractIssueDate() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "contractIssueDate");
        return super.getContractIssueDate();
    }

    @Override
    public Date getContractStartDate() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "contractStartDate");
        return super.getContractStartDate();
    }

    @Override
    public Date getContractEndDate() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "contractEndDate");
        return super.getContractEndDate();
    }

    @Override
    public VendorContractType getVendorContractType() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "vendorContractType");
        return super.getVendorContractType();
    }

    @Override
    public String getAppendixNumber() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "appendixNumber");
        return super.getAppendixNumber();
    }

    @Override
    public Date getAppendixIssueDate() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "appendixIssueDate");
        return super.getAppendixIssueDate();
    }

    @Override
    public Date getAppendixStartDate() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "appendixStartDate");
        return super.getAppendixStartDate();
    }

    @Override
    public Date getAppendixEndDate() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "appendixEndDate");
        return super.getAppendixEndDate();
    }

    @Override
    public String getAppendixFareBasises() {
        // The key follows the getter name exactly as it is spelled, so "appendixFareBasises" is
        // reported with that spelling.
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "appendixFareBasises");
        return super.getAppendixFareBasises();
    }

    @Override
    public String getAppendixItinerary() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "appendixItinerary");
        return super.getAppendixItinerary();
    }

    @Override
    public SUBlockCharterAppendixType getAppendixType() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "appendixType");
        return super.getAppendixType();
    }
}
