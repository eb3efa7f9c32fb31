/*
 * Flat, mutable search-index record for a Shipment, created with the shipment's uid and then
 * filled through setters and by adding to its list getters. Scalars cover export state, dates,
 * numbering, parties, the contract, amounts and cost-code texts. The list fields have no setters,
 * and each getter hands out the live list. Each Property constant carries the name of one field,
 * and the constants run in the same order as the fields.
 */
package com.evtavan.xtrip.common.model.finance;

import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.ShipmentCategory;
import com.evtavan.xtrip.common.model.profile.AgreementType;
import com.evtavan.xtrip.common.model.profile.BaseProfile;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.system.PaymentType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Search index of Shipment.
 */
public class ShipmentIndex extends EntityIndex<Shipment> {

    private static final long serialVersionUID = 2895374184258514019L;

    /**
     * Each constant matches a field of the same name below, one for one, so renaming a field
     * without renaming its constant breaks that match.
     */
    public enum Property {
        exportedToSbis, lastExportToSbisDate, date, name, number, systemNumber, correction, supplier, customer, contract, contractAgreementType, payer, agent, differenceAmount, totalAmount, totalVatAmount, totalPayedAmount, payed, currency, financeDocumentsIncludedToDelivery, categoryAgent, consolidatedFinDoc, comments, costCodeValue, costCodeLocalValue, costCodeEnglishValue, sentToEmail, costCodeProperties, costCodes, categories, prepaymentInvoice, paymentTypes, productUids
    }

    /**
     * Primitive flags start as false until a setter changes them; unlike the object fields, they
     * can never be null.
     */
    private boolean exportedToSbis;
    private Date lastExportToSbisDate;
    private Date date;
    private String name;
    private String number;
    private String systemNumber;
    private boolean correction;
    /**
     * Supplier and customer are both Organization references; the type alone does not tell the two
     * roles apart, so callers must use the right setter.
     */
    private EntityReference<Organization> supplier;
    private EntityReference<Organization> customer;
    private EntityReference<Contract> contract;
    private AgreementType contractAgreementType;
    /**
     * The wildcard lets the payer be a reference to any BaseProfile subtype. Code reading it back
     * sees only EntityReference<? extends BaseProfile> and must check the concrete type itself.
     */
    private EntityReference<? extends BaseProfile> payer;
    private EntityReference<Person> agent;
    /**
     * The four amounts are BigDecimal and stay null until set. Code adding them up or comparing
     * them must handle null before calling any BigDecimal method.
     */
    private BigDecimal differenceAmount;
    private BigDecimal totalAmount;
    private BigDecimal totalVatAmount;
    private BigDecimal totalPayedAmount;
    /**
     * Stored on its own; nothing here computes it from totalPayedAmount and totalAmount, so
     * keeping the flag and the amounts consistent is the caller's job.
     */
    private boolean payed;
    /**
     * Currency is a free-form string, and this class does not check it against any list of codes.
     */
    private String currency;
    private boolean financeDocumentsIncludedToDelivery;
    private EntityReference<Person> categoryAgent;
    private EntityReference<FinanceDocument> consolidatedFinDoc;
    private String comments;
    /**
     * Three separate strings for the cost code's value and its local and English forms; setting
     * one leaves the others unchanged.
     */
    private String costCodeValue;
    private String costCodeLocalValue;
    private String costCodeEnglishValue;
    private boolean sentToEmail;
    /**
     * ArrayList keeps duplicates and insertion order, unlike the LinkedHashSet fields of
     * ShipmentHolder, so adding the same product uid twice indexes it twice.
     */
    private final List<String> costCodeProperties = new ArrayList<>();
    private final List<String> costCodes = new ArrayList<>();
    private final List<DictionaryReference<ShipmentCategory>> categories = new ArrayList<>();
    private final List<EntityReference<FinanceDocument>> prepaymentInvoice = new ArrayList<>();
    private final List<PaymentType> paymentTypes = new ArrayList<>();
    private final List<String> productUids = new ArrayList<>();

    /**
     * The uid is handed to EntityIndex unchanged; every other field starts empty, null or false.
     */
    public ShipmentIndex(String uid) {
        super(uid);
    }

    public boolean isExportedToSbis() {
        return exportedToSbis;
    }

    public void setExportedToSbis(boolean exportedToSbis) {
        this.exportedToSbis = exportedToSbis;
    }

    /**
     * Returns the stored Date object itself; since java.util.Date is mutable, changing the
     * returned value changes this index record too.
     */
    public Date getLastExportToSbisDate() {
        return lastExportToSbisDate;
    }

    public void setLastExportToSbisDate(Date lastExportToSbisDate) {
        this.lastExportToSbisDate = lastExportToSbisDate;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getSystemNumber() {
        return systemNumber;
    }

    public void setSystemNumber(String systemNumber) {
        this.systemNumber = systemNumber;
    }

    public boolean isCorrection() {
        return correction;
    }

    public void setCorrection(boolean correction) {
        this.correction = correction;
    }

    public EntityReference<Organization> getSupplier() {
        return supplier;
    }

    public void setSupplier(EntityReference<Organization> supplier) {
        this.supplier = supplier;
    }

    public EntityReference<Organization> getCustomer() {
        return customer;
    }

    public void setCustomer(EntityReference<Organization> customer) {
        this.customer = customer;
    }

    public EntityReference<Contract> getContract() {
        return contract;
    }

    public void setContract(EntityReference<Contract> contract) {
        this.contract = contract;
    }

    public AgreementType getContractAgreementType() {
        return contractAgreementType;
    }

    public void setContractAgreementType(AgreementType contractAgreementType) {
        this.contractAgreementType = contractAgreementType;
    }

    public EntityReference<? extends BaseProfile> getPayer() {
        return payer;
    }

    /**
     * Accepts a reference to any BaseProfile subtype and stores it as given, with no check.
     */
    public void setPayer(EntityReference<? extends BaseProfile> payer) {
        this.payer = payer;
    }

    public EntityReference<Person> getAgent() {
        return agent;
    }

    public void setAgent(EntityReference<Person> agent) {
        this.agent = agent;
    }

    public BigDecimal getDifferenceAmount() {
        return differenceAmount;
    }

    public void setDifferenceAmount(BigDecimal differenceAmount) {
        this.differenceAmount = differenceAmount;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    public BigDecimal getTotalVatAmount() {
        return totalVatAmount;
    }

    public void setTotalVatAmount(BigDecimal totalVatAmount) {
        this.totalVatAmount = totalVatAmount;
    }

    public BigDecimal getTotalPayedAmount() {
        return totalPayedAmount;
    }

    public void setTotalPayedAmount(BigDecimal totalPayedAmount) {
        this.totalPayedAmount = totalPayedAmount;
    }

    public boolean isPayed() {
        return payed;
    }

    public void setPayed(boolean payed) {
        this.payed = payed;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public boolean isFinanceDocumentsIncludedToDelivery() {
        return financeDocumentsIncludedToDelivery;
    }

    public void setFinanceDocumentsIncludedToDelivery(boolean financeDocumentsIncludedToDelivery) {
        this.financeDocumentsIncludedToDelivery = financeDocumentsIncludedToDelivery;
    }

    public EntityReference<Person> getCategoryAgent() {
        return categoryAgent;
    }

    public void setCategoryAgent(EntityReference<Person> categoryAgent) {
        this.categoryAgent = categoryAgent;
    }

    /**
     * A single reference, while prepaymentInvoice below is a list of FinanceDocument references.
     */
    public EntityReference<FinanceDocument> getConsolidatedFinDoc() {
        return consolidatedFinDoc;
    }

    public void setConsolidatedFinDoc(EntityReference<FinanceDocument> consolidatedFinDoc) {
        this.consolidatedFinDoc = consolidatedFinDoc;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getCostCodeValue() {
        return costCodeValue;
    }

    public void setCostCodeValue(String costCodeValue) {
        this.costCodeValue = costCodeValue;
    }

    public String getCostCodeLocalValue() {
        return costCodeLocalValue;
    }

    public void setCostCodeLocalValue(String costCodeLocalValue) {
        this.costCodeLocalValue = costCodeLocalValue;
    }

    public String getCostCodeEnglishValue() {
        return costCodeEnglishValue;
    }

    public void setCostCodeEnglishValue(String costCodeEnglishValue) {
        this.costCodeEnglishValue = costCodeEnglishValue;
    }

    public boolean isSentToEmail() {
        return sentToEmail;
    }

    public void setSentToEmail(boolean sentToEmail) {
        this.sentToEmail = sentToEmail;
    }

    /**
     * Like the other list getters, this returns the live list; callers fill the index by adding to
     * it, since there is no setter to replace it.
     */
    public List<String> getCostCodeProperties() {
        return costCodeProperties;
    }

    public List<String> getCostCodes() {
        return costCodes;
    }

    public List<DictionaryReference<ShipmentCategory>> getCategories() {
        return categories;
    }

    public List<EntityReference<FinanceDocument>> getPrepaymentInvoice() {
        return prepaymentInvoice;
    }

    public List<PaymentType> getPaymentTypes() {
        return paymentTypes;
    }

    public List<String> getProductUids() {
        return productUids;
    }
}
