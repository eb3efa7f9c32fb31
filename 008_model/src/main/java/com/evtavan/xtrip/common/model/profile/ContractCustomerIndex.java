/*
 * Flat search-index record typed to Contract. It carries copies of contract attributes, namely
 * type, name, number, the three organization roles, hotel provider, dates, tour code, flags,
 * currency and vendor contract type, plus contractUid. It has only getters and setters and no XML
 * mapping, so whatever builds a record must fill each field. The Property enum has one constant
 * per field, with the same names.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProvider;
import com.evtavan.xtrip.common.model.dict.ContractType;

import java.util.Date;

/**
 * Search index of Contract.
 */
public class ContractCustomerIndex extends EntityIndex<Contract> {

    private static final long serialVersionUID = 1047954562888336828L;

    public enum Property {
        /**
         * Sixteen constants, one for each field below and spelled the same; adding a field without
         * a constant, or the reverse, breaks that one-to-one match.
         */
        contractType, name, number, vendor, supplier, customer, provider, issueDate, startDate, endDate, tourCode, disabled, paymentCurrency, vendorContractType, newModel, contractUid
    }

    private ContractType contractType;
    private String name;
    private String number;
    private EntityReference<Organization> vendor;
    private EntityReference<Organization> supplier;
    /**
     * A single customer reference, whereas Contract has a customer reference and also a list of
     * customer entries, each with its own customer.
     */
    private EntityReference<Organization> customer;
    private HotelProvider provider;
    /**
     * Dates use the same java.util.Date type as Contract, with no range check.
     */
    private Date issueDate;
    private Date startDate;
    private Date endDate;
    private String tourCode;
    /**
     * Primitive flags stay false when their setter is never called.
     */
    private boolean disabled;
    private String paymentCurrency;
    private VendorContractType vendorContractType;
    private boolean newModel;
    /**
     * Uid of the indexed Contract, kept apart from the record's own uid given to the constructor,
     * so the two can differ.
     */
    private String contractUid;

    /**
     * Only a uid constructor exists, so every record gets its uid at creation.
     */
    public ContractCustomerIndex(String uid) {
        super(uid);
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

    public String getNumber() {
        return number;
    }

    public void setNumber(String value) {
        number = value;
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

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean value) {
        disabled = value;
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

    public boolean isNewModel() {
        return newModel;
    }

    public void setNewModel(boolean value) {
        newModel = value;
    }

    public String getContractUid() {
        return contractUid;
    }

    public void setContractUid(String value) {
        contractUid = value;
    }
}
