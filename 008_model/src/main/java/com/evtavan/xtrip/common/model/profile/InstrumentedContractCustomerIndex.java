/*
 * Each overridden ContractCustomerIndex getter reports the read to IndexUsageHandler under the
 * plain index id and the property name, and then returns the superclass value unchanged. The class
 * adds no state beyond that constant id, and its inherited setters are not instrumented. The
 * report comes before the delegated call, so the read is counted even if that call then fails.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProvider;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;

import java.util.Date;

/**
 * ContractCustomerIndex that reports each property read to the IndexUsageHandler; created instead of
 * the plain index while usage statistics are enabled.
 */
public class InstrumentedContractCustomerIndex extends ContractCustomerIndex {

    private static final long serialVersionUID = 320548885461997581L;

    /**
     * Keyed by the ContractCustomerIndex class name, so counts land under the plain index type and
     * not under this subclass.
     */
    private static final String INDEX_ID = ContractCustomerIndex.class.getName();

    /**
     * The uid is required because no no-argument constructor is declared; it is passed to the
     * superclass as given.
     */
    public InstrumentedContractCustomerIndex(String uid) {
        super(uid);
    }

    @Override
    public ContractType getContractType() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "contractType");
        return super.getContractType();
    }

    @Override
    public String getName() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "name");
        return super.getName();
    }

    @Override
    public String getNumber() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "number");
        return super.getNumber();
    }

    @Override
    public EntityReference<Organization> getVendor() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "vendor");
        return super.getVendor();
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
    public HotelProvider getProvider() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "provider");
        return super.getProvider();
    }

    @Override
    public Date getIssueDate() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "issueDate");
        return super.getIssueDate();
    }

    @Override
    public Date getStartDate() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "startDate");
        return super.getStartDate();
    }

    @Override
    public Date getEndDate() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "endDate");
        return super.getEndDate();
    }

    @Override
    public String getTourCode() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "tourCode");
        return super.getTourCode();
    }

    @Override
    public boolean isDisabled() {
        // Boolean getter; the key drops the is prefix and is reported as "disabled".
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "disabled");
        return super.isDisabled();
    }

    @Override
    public String getPaymentCurrency() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "paymentCurrency");
        return super.getPaymentCurrency();
    }

    @Override
    public VendorContractType getVendorContractType() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "vendorContractType");
        return super.getVendorContractType();
    }

    @Override
    public boolean isNewModel() {
        // isNewModel reports "newModel", following the same rule of dropping the is prefix.
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "newModel");
        return super.isNewModel();
    }

    @Override
    public String getContractUid() {
        // A new getter added to the superclass is not counted until a matching override like this
        // one is written here.
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "contractUid");
        return super.getContractUid();
    }
}
