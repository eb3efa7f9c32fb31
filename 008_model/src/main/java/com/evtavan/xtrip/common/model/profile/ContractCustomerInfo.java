/*
 * Holds one customer's terms under a contract. These are the customer Organization reference, its
 * own number, dates, tour code, currency, description and vendor contract type, and three flags.
 * It also holds lists of direct contracts, appendices, exchange-rate conditions and
 * form-of-payment settings, plus payment conditions. It extends BaseEntity, so each entry has its
 * own identity, and Contract keeps these entries in its customers list. toXML writes every member
 * under its field name after the base fields, and fromXML reads them back, refilling the final
 * lists in place and replacing a missing paymentConditions with an empty object.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.w3c.dom.Element;

/**
 * Customer of an old-model contract with the terms agreed with it.
 */
public class ContractCustomerInfo extends BaseEntity {

    private static final long serialVersionUID = -226085224317406578L;

    /**
     * Each entry refers to one customer organization; nothing here prevents two entries for the
     * same customer in one Contract's list.
     */
    private EntityReference<Organization> customer;
    private String number;
    private Date issueDate;
    private Date startDate;
    private Date endDate;
    private String tourCode;
    private String paymentCurrency;
    private String description;
    private VendorContractType vendorContractType;
    private boolean translateSupplierFees;
    private boolean useSeparateBSPContract;
    /**
     * An ordinary flag here; no method in this class reads it or changes other members when it is
     * set.
     */
    private boolean convertedToNewModel;
    /**
     * Final lists, cleared and refilled by fromXML, so their identity stays fixed for the life of
     * the entry.
     */
    private final List<TchDirectContract> tchDirectContracts = new ArrayList<>();
    private final List<BaseContractAppendix> appendices = new ArrayList<>();
    private final List<ExchangeRateCondition> exchangeRateConditions = new ArrayList<>();
    /**
     * Replaced by fromXML, unlike the lists, so a reference kept from an earlier getter call may
     * no longer be the live one.
     */
    private PaymentConditions paymentConditions = new PaymentConditions();
    private final List<FopPaymentInfo> fopSettings = new ArrayList<>();
    /**
     * No setter is declared; within this class only fromXML assigns it, and toXML writes it back.
     */
    private Date lastTchNotificationDate;

    /**
     * A new entry starts with null references and dates, false flags, empty lists and an empty
     * PaymentConditions.
     */
    public ContractCustomerInfo() {
        super();
    }

    public ContractCustomerInfo(String uid) {
        super(uid);
    }

    public EntityReference<Organization> getCustomer() {
        return customer;
    }

    public void setCustomer(EntityReference<Organization> value) {
        customer = value;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String value) {
        number = value;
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        description = value;
    }

    public VendorContractType getVendorContractType() {
        return vendorContractType;
    }

    public void setVendorContractType(VendorContractType value) {
        vendorContractType = value;
    }

    public boolean isTranslateSupplierFees() {
        return translateSupplierFees;
    }

    public void setTranslateSupplierFees(boolean value) {
        translateSupplierFees = value;
    }

    public boolean isUseSeparateBSPContract() {
        return useSeparateBSPContract;
    }

    public void setUseSeparateBSPContract(boolean value) {
        useSeparateBSPContract = value;
    }

    public boolean isConvertedToNewModel() {
        return convertedToNewModel;
    }

    public void setConvertedToNewModel(boolean value) {
        convertedToNewModel = value;
    }

    /**
     * Returns the live list; there is no setter, so entries are changed through the returned list.
     */
    public List<TchDirectContract> getTchDirectContracts() {
        return tchDirectContracts;
    }

    public List<BaseContractAppendix> getAppendices() {
        return appendices;
    }

    public List<ExchangeRateCondition> getExchangeRateConditions() {
        return exchangeRateConditions;
    }

    public PaymentConditions getPaymentConditions() {
        return paymentConditions;
    }

    public List<FopPaymentInfo> getFopSettings() {
        return fopSettings;
    }

    /**
     * Null on a new entry until fromXML reads a value.
     */
    public Date getLastTchNotificationDate() {
        return lastTchNotificationDate;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "customer", customer);
        XHelper.writeObject(elm, "number", number);
        XHelper.writeObject(elm, "issueDate", issueDate);
        XHelper.writeObject(elm, "startDate", startDate);
        XHelper.writeObject(elm, "endDate", endDate);
        XHelper.writeObject(elm, "tourCode", tourCode);
        XHelper.writeObject(elm, "paymentCurrency", paymentCurrency);
        XHelper.writeObject(elm, "description", description);
        XHelper.writeObject(elm, "vendorContractType", vendorContractType);
        // Flags go through writeBoolean and come back through readBoolean with false as the
        // default.
        XHelper.writeBoolean(elm, "translateSupplierFees", translateSupplierFees);
        XHelper.writeBoolean(elm, "useSeparateBSPContract", useSeparateBSPContract);
        XHelper.writeBoolean(elm, "convertedToNewModel", convertedToNewModel);
        XHelper.writeCollection(elm, "tchDirectContracts", tchDirectContracts);
        XHelper.writeCollection(elm, "appendices", appendices);
        XHelper.writeCollection(elm, "exchangeRateConditions", exchangeRateConditions);
        XHelper.writeObject(elm, "paymentConditions", paymentConditions);
        XHelper.writeCollection(elm, "fopSettings", fopSettings);
        // Written last; fromXML also reads it last, after paymentConditions and fopSettings.
        XHelper.writeObject(elm, "lastTchNotificationDate", lastTchNotificationDate);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        customer = XHelper.readObject(elm, "customer");
        number = XHelper.readObject(elm, "number");
        issueDate = XHelper.readObject(elm, "issueDate");
        startDate = XHelper.readObject(elm, "startDate");
        endDate = XHelper.readObject(elm, "endDate");
        tourCode = XHelper.readObject(elm, "tourCode");
        paymentCurrency = XHelper.readObject(elm, "paymentCurrency");
        description = XHelper.readObject(elm, "description");
        vendorContractType = XHelper.readObject(elm, "vendorContractType");
        translateSupplierFees = XHelper.readBoolean(elm, "translateSupplierFees", false);
        useSeparateBSPContract = XHelper.readBoolean(elm, "useSeparateBSPContract", false);
        convertedToNewModel = XHelper.readBoolean(elm, "convertedToNewModel", false);
        // Each list is cleared before addAll so that rereading replaces old entries; an entry with
        // two appendices that reads an element with three ends with three, not five.
        tchDirectContracts.clear();
        tchDirectContracts.addAll(XHelper.<TchDirectContract>readCollection(elm, "tchDirectContracts"));
        appendices.clear();
        appendices.addAll(XHelper.<BaseContractAppendix>readCollection(elm, "appendices"));
        exchangeRateConditions.clear();
        exchangeRateConditions.addAll(XHelper.<ExchangeRateCondition>readCollection(elm, "exchangeRateConditions"));
        // A null paymentConditions result becomes a fresh empty object, so getPaymentConditions
        // stays non-null after reading.
        PaymentConditions paymentConditionsValue = XHelper.readObject(elm, "paymentConditions");
        paymentConditions = paymentConditionsValue != null ? paymentConditionsValue : new PaymentConditions();
        fopSettings.clear();
        fopSettings.addAll(XHelper.<FopPaymentInfo>readCollection(elm, "fopSettings"));
        lastTchNotificationDate = XHelper.readObject(elm, "lastTchNotificationDate");
    }
}
