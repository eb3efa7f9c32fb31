/*
 * Holds the searchable attributes of a contract as a flat, mutable record keyed by the uid passed
 * to EntityIndex. Scalar attributes are set and read one by one through plain accessors and may
 * stay null. The three list attributes are created empty, have no setters, and are filled in place
 * through their getters. Two boolean helpers read the nullable flags as plain true or false. The
 * nested Property enum lists each attribute by its field name.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.transfers.TransferProvider;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProvider;
import com.evtavan.xtrip.common.model.dict.ContractType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Search index of Contract.
 */
public class ContractIndex extends EntityIndex<Contract> {

    private static final long serialVersionUID = -74959155486223507L;

    /**
     * Each constant matches one field name of this class exactly: twenty-three constants for
     * twenty-three fields. If a field is renamed, change its constant too so the two stay in step.
     */
    public enum Property {
        disabled, contractType, name, vendor, supplier, priority, typicalContract, defaultContract, number, customer, provider, transferProvider, issueDate, startDate, endDate, tourCode, paymentCurrency, vendorContractType, newModel, agreementType, hotelClients, customerUids, modelContracts
    }

    /**
     * Boxed Boolean, so the flag has three states: true, false, or null when never set.
     */
    private Boolean disabled;
    private ContractType contractType;
    private String name;
    private EntityReference<Organization> vendor;
    private EntityReference<Organization> supplier;
    /**
     * Boxed Double: null means no priority was set, which is not the same as 0.0.
     */
    private Double priority;
    private Boolean typicalContract;
    private Boolean defaultContract;
    private String number;
    private EntityReference<Organization> customer;
    private HotelProvider provider;
    private TransferProvider transferProvider;
    private Date issueDate;
    private Date startDate;
    private Date endDate;
    private String tourCode;
    private String paymentCurrency;
    private VendorContractType vendorContractType;
    private Boolean newModel;
    private AgreementType agreementType;
    /**
     * The three lists are final and start empty, so their getters never return null. Callers
     * change their contents through the getter, never by replacing the list.
     */
    private final List<EntityReference<Organization>> hotelClients = new ArrayList<>();
    private final List<String> customerUids = new ArrayList<>();
    private final List<EntityReference<ModelContract>> modelContracts = new ArrayList<>();

    /**
     * The only constructor, so every index needs a uid, which is handed straight to EntityIndex.
     */
    public ContractIndex(String uid) {
        super(uid);
    }

    public Boolean getDisabled() {
        return disabled;
    }

    public void setDisabled(Boolean value) {
        disabled = value;
    }

    public ContractType getContractType() {
        return contractType;
    }

    public void setContractType(ContractType value) {
        contractType = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    public EntityReference<Organization> getVendor() {
        return vendor;
    }

    public void setVendor(EntityReference<Organization> value) {
        vendor = value;
    }

    public EntityReference<Organization> getSupplier() {
        return supplier;
    }

    public void setSupplier(EntityReference<Organization> value) {
        supplier = value;
    }

    public Double getPriority() {
        return priority;
    }

    public void setPriority(Double value) {
        priority = value;
    }

    public Boolean getTypicalContract() {
        return typicalContract;
    }

    public void setTypicalContract(Boolean value) {
        typicalContract = value;
    }

    /**
     * Returns the raw value, which can be null. Use isDefaultContract when a plain yes or no is
     * needed.
     */
    public Boolean getDefaultContract() {
        return defaultContract;
    }

    public void setDefaultContract(Boolean value) {
        defaultContract = value;
    }

    /**
     * Boolean.TRUE.equals turns null into false: defaultContract = null gives false, FALSE gives
     * false, and only TRUE gives true.
     */
    public boolean isDefaultContract() {
        return Boolean.TRUE.equals(defaultContract);
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String value) {
        number = value;
    }

    public EntityReference<Organization> getCustomer() {
        return customer;
    }

    public void setCustomer(EntityReference<Organization> value) {
        customer = value;
    }

    public HotelProvider getProvider() {
        return provider;
    }

    public void setProvider(HotelProvider value) {
        provider = value;
    }

    public TransferProvider getTransferProvider() {
        return transferProvider;
    }

    public void setTransferProvider(TransferProvider value) {
        transferProvider = value;
    }

    public Date getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(Date value) {
        issueDate = value;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date value) {
        startDate = value;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date value) {
        endDate = value;
    }

    public String getTourCode() {
        return tourCode;
    }

    public void setTourCode(String value) {
        tourCode = value;
    }

    public String getPaymentCurrency() {
        return paymentCurrency;
    }

    public void setPaymentCurrency(String value) {
        paymentCurrency = value;
    }

    public VendorContractType getVendorContractType() {
        return vendorContractType;
    }

    public void setVendorContractType(VendorContractType value) {
        vendorContractType = value;
    }

    /**
     * Raw nullable value, unlike isNewModel, which folds null into false.
     */
    public Boolean getNewModel() {
        return newModel;
    }

    public void setNewModel(Boolean value) {
        newModel = value;
    }

    /**
     * Whether the contract is of the new model (a missing value is not).
     */
    public boolean isNewModel() {
        return Boolean.TRUE.equals(newModel);
    }

    public AgreementType getAgreementType() {
        return agreementType;
    }

    public void setAgreementType(AgreementType value) {
        agreementType = value;
    }

    /**
     * Returns the live list itself, so additions made by the caller change this index directly.
     */
    public List<EntityReference<Organization>> getHotelClients() {
        return hotelClients;
    }

    /**
     * Holds customers as bare uid strings, while customer and hotelClients hold EntityReference
     * values.
     */
    public List<String> getCustomerUids() {
        return customerUids;
    }

    public List<EntityReference<ModelContract>> getModelContracts() {
        return modelContracts;
    }
}
