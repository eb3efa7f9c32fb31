/*
 * Each overridden ContractIndex getter reports the read to IndexUsageHandler and then returns the
 * superclass value unchanged, including boxed values and lists. The only state added is a constant
 * id shared by all instances. Setters and any getter not overridden here go to the superclass
 * without reporting. Because the report comes first, a read is counted even when the delegated
 * getter then throws.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.transfers.TransferProvider;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProvider;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;

import java.util.Date;
import java.util.List;

/**
 * ContractIndex that reports each property read to the IndexUsageHandler; created instead of
 * the plain index while usage statistics are enabled.
 */
public class InstrumentedContractIndex extends ContractIndex {

    private static final long serialVersionUID = -693449445159613769L;

    /**
     * Keyed by the ContractIndex class name, so counts appear under
     * "com.evtavan.xtrip.common.model.profile.ContractIndex" rather than under the Instrumented
     * name.
     */
    private static final String INDEX_ID = ContractIndex.class.getName();

    public InstrumentedContractIndex(String uid) {
        super(uid);
    }

    @Override
    public Boolean getDisabled() {
        // This getter returns a Boolean and uses the get prefix rather than is; the key is still
        // "disabled", and whatever the superclass returns, including null, is passed on unchanged.
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "disabled");
        return super.getDisabled();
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
    public Double getPriority() {
        // The boxed Double is passed through without unboxing, so a null priority does not throw
        // here.
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "priority");
        return super.getPriority();
    }

    @Override
    public Boolean getTypicalContract() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "typicalContract");
        return super.getTypicalContract();
    }

    /**
     * "typicalContract" and "defaultContract" are distinct keys, so reads of the two flags are
     * counted separately.
     */
    @Override
    public Boolean getDefaultContract() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "defaultContract");
        return super.getDefaultContract();
    }

    @Override
    public String getNumber() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "number");
        return super.getNumber();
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

    /**
     * Reported as "transferProvider" and not "provider", so it does not mix with the hotel
     * provider count.
     */
    @Override
    public TransferProvider getTransferProvider() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "transferProvider");
        return super.getTransferProvider();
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
    public Boolean getNewModel() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "newModel");
        return super.getNewModel();
    }

    @Override
    public AgreementType getAgreementType() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "agreementType");
        return super.getAgreementType();
    }

    @Override
    public List<EntityReference<Organization>> getHotelClients() {
        // The list is returned as the superclass holds it; the read is counted once per call,
        // however many elements it contains.
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "hotelClients");
        return super.getHotelClients();
    }

    @Override
    public List<String> getCustomerUids() {
        // The key follows the getter name, so getCustomerUids reports "customerUids", separate
        // from the "customer" key used by getCustomer.
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "customerUids");
        return super.getCustomerUids();
    }

    @Override
    public List<EntityReference<ModelContract>> getModelContracts() {
        // As with the other getters here, a new property in the superclass needs its own override
        // like this one before its reads are counted.
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "modelContracts");
        return super.getModelContracts();
    }
}
