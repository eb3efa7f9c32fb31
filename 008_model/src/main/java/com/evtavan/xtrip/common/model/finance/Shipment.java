/*
 * Holds a shipment's header data and its links to other entities: supplier, customer and payer
 * profiles, a contract entry, categories, billing and payment items, finance and payment
 * documents, cost codes, applied rules and related shipments. Scalar fields have getter and setter
 * pairs, while every list field is final and reached only through its getter, which returns the
 * live list for in-place edits. toXML writes each field under a fixed key, fromXML reads the same
 * keys back, and copyFrom copies every field from another Shipment. The three methods list the
 * fields in the same order, so a new field needs a line in each.
 */
package com.evtavan.xtrip.common.model.finance;

import com.evtavan.xtrip.common.util.CompositeNumber;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.CurrencyInfo;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.AppliedRule;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.ShipmentCategory;
import com.evtavan.xtrip.common.model.profile.BaseProfile;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.ContractCustomerInfo;
import com.evtavan.xtrip.common.model.profile.CostCode;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.xml.XHelper;
import java.math.BigDecimal;

import org.w3c.dom.Element;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Shipment.
 */
public class Shipment extends BaseEntity implements CompositeNumber {

    private static final long serialVersionUID = -3434813223068325380L;

    /**
     * date is a mutable java.util.Date held by reference; the getter and setter neither copy nor
     * check it, so changing the returned object changes this shipment.
     */
    private Date date;
    private EntityReference<Organization> supplier;
    /**
     * The contract reference is typed by an outer Contract and an inner ContractCustomerInfo, the
     * same nested pattern used for billing and payment items.
     */
    private NestedEntityReference<Contract, ContractCustomerInfo> contract;
    private String number;
    private EntityReference<Organization> customer;
    /**
     * Categories may hold several ShipmentCategory dictionary references; order and duplicates are
     * kept as added, since the list is a plain ArrayList.
     */
    private final List<DictionaryReference<ShipmentCategory>> categories = new ArrayList<>();
    /**
     * payer is typed with a wildcard, so it may reference any BaseProfile subtype, and code
     * reading it cannot assume a particular profile kind.
     */
    private EntityReference<? extends BaseProfile> payer;
    private EntityReference<Person> agent;
    private DictionaryReference<CurrencyInfo> currency;
    /**
     * correction, originalShipment and correctionShipments are set independently; nothing in this
     * class keeps them consistent with one another.
     */
    private boolean correction;
    private String name;
    private EntityReference<Person> categoryAgent;
    private String comments;
    private boolean sentToEmail;
    /**
     * billingItems and paymentItems point at single items nested in their list entities, matching
     * the PaymentItemsList and PaymentItem pair in this package.
     */
    private final List<NestedEntityReference<BillingItemsList, BillingItem>> billingItems = new ArrayList<>();
    private final List<NestedEntityReference<PaymentItemsList, PaymentItem>> paymentItems = new ArrayList<>();
    private final List<EntityReference<FinanceDocument>> financeDocuments = new ArrayList<>();
    /**
     * prepaymentFinanceDocuments is a separate list from financeDocuments and is written and read
     * under its own key.
     */
    private final List<EntityReference<FinanceDocument>> prepaymentFinanceDocuments = new ArrayList<>();
    /**
     * costCodes and appliedRules hold CostCode and AppliedRule objects directly, while the other
     * lists hold references to entities kept elsewhere.
     */
    private final List<CostCode> costCodes = new ArrayList<>();
    private EntityReference<Shipment> originalShipment;
    /**
     * The wildcard element type lets one list hold references to different BasePaymentDocument
     * subtypes.
     */
    private final List<EntityReference<? extends BasePaymentDocument>> paymentDocuments = new ArrayList<>();
    private final List<EntityReference<Shipment>> correctionShipments = new ArrayList<>();
    private String categoryPaymentCode;
    /**
     * categoryBookingFile, categoryProduct, categoryAgent, categoryPaymentCode and the category
     * period dates are plain stored fields; none of them is derived from categories.
     */
    private EntityReference<BookingFile> categoryBookingFile;
    /**
     * periodBegin and periodEnd are not checked against each other, so a begin after the end is
     * stored as given.
     */
    private Date periodBegin;
    private Date periodEnd;
    /**
     * number, numberPrefix and numberSuffix are stored as three separate strings; this class
     * neither joins nor checks them.
     */
    private String numberPrefix;
    private String numberSuffix;
    /**
     * amountChecked is a stored flag only; no method here sets it from the cached amounts.
     */
    private boolean amountChecked;
    private Date categoryPeriodBegin;
    private Date categoryPeriodEnd;
    private NestedEntityReference<BookingFile, BaseProduct> categoryProduct;
    /**
     * The three cached amounts are plain stored BigDecimal values. Nothing in this class
     * recomputes them when items, documents or rules change; they hold only what a caller last
     * set, what was read from XML or what copyFrom brought over.
     */
    private BigDecimal payedAmountCachedValue;
    private BigDecimal totalAmountCachedValue;
    private BigDecimal totalVatAmountCachedValue;
    private final List<AppliedRule> appliedRules = new ArrayList<>();
    /**
     * notes is kept apart from comments; both are plain strings written under their own keys.
     */
    private String notes;

    public Date getDate() {
        return date;
    }

    /**
     * Setters store the value as given, null included, with no validation.
     */
    public void setDate(Date date) {
        this.date = date;
    }

    public EntityReference<Organization> getSupplier() {
        return supplier;
    }

    public void setSupplier(EntityReference<Organization> supplier) {
        this.supplier = supplier;
    }

    public NestedEntityReference<Contract, ContractCustomerInfo> getContract() {
        return contract;
    }

    public void setContract(NestedEntityReference<Contract, ContractCustomerInfo> contract) {
        this.contract = contract;
    }

    /**
     * getNumber returns only the stored number string; the prefix and suffix come from their own
     * getters.
     */
    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public EntityReference<Organization> getCustomer() {
        return customer;
    }

    public void setCustomer(EntityReference<Organization> customer) {
        this.customer = customer;
    }

    /**
     * Returns the live list, not a copy. Because there is no setter, categories are changed by
     * editing this list.
     */
    public List<DictionaryReference<ShipmentCategory>> getCategories() {
        return categories;
    }

    public EntityReference<? extends BaseProfile> getPayer() {
        return payer;
    }

    public void setPayer(EntityReference<? extends BaseProfile> payer) {
        this.payer = payer;
    }

    public EntityReference<Person> getAgent() {
        return agent;
    }

    public void setAgent(EntityReference<Person> agent) {
        this.agent = agent;
    }

    public DictionaryReference<CurrencyInfo> getCurrency() {
        return currency;
    }

    public void setCurrency(DictionaryReference<CurrencyInfo> currency) {
        this.currency = currency;
    }

    public boolean isCorrection() {
        return correction;
    }

    public void setCorrection(boolean correction) {
        this.correction = correction;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public EntityReference<Person> getCategoryAgent() {
        return categoryAgent;
    }

    public void setCategoryAgent(EntityReference<Person> categoryAgent) {
        this.categoryAgent = categoryAgent;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public boolean isSentToEmail() {
        return sentToEmail;
    }

    public void setSentToEmail(boolean sentToEmail) {
        this.sentToEmail = sentToEmail;
    }

    public List<NestedEntityReference<BillingItemsList, BillingItem>> getBillingItems() {
        return billingItems;
    }

    /**
     * Returns the live list of nested PaymentItem references; entries are added to it directly,
     * with no check for duplicates.
     */
    public List<NestedEntityReference<PaymentItemsList, PaymentItem>> getPaymentItems() {
        return paymentItems;
    }

    public List<EntityReference<FinanceDocument>> getFinanceDocuments() {
        return financeDocuments;
    }

    public List<EntityReference<FinanceDocument>> getPrepaymentFinanceDocuments() {
        return prepaymentFinanceDocuments;
    }

    public List<CostCode> getCostCodes() {
        return costCodes;
    }

    public EntityReference<Shipment> getOriginalShipment() {
        return originalShipment;
    }

    public void setOriginalShipment(EntityReference<Shipment> value) {
        originalShipment = value;
    }

    public List<EntityReference<? extends BasePaymentDocument>> getPaymentDocuments() {
        return paymentDocuments;
    }

    public List<EntityReference<Shipment>> getCorrectionShipments() {
        return correctionShipments;
    }

    public String getCategoryPaymentCode() {
        return categoryPaymentCode;
    }

    public void setCategoryPaymentCode(String value) {
        categoryPaymentCode = value;
    }

    public EntityReference<BookingFile> getCategoryBookingFile() {
        return categoryBookingFile;
    }

    public void setCategoryBookingFile(EntityReference<BookingFile> value) {
        categoryBookingFile = value;
    }

    public Date getPeriodBegin() {
        return periodBegin;
    }

    public void setPeriodBegin(Date value) {
        periodBegin = value;
    }

    public Date getPeriodEnd() {
        return periodEnd;
    }

    public void setPeriodEnd(Date value) {
        periodEnd = value;
    }

    public String getNumberPrefix() {
        return numberPrefix;
    }

    public void setNumberPrefix(String value) {
        numberPrefix = value;
    }

    public String getNumberSuffix() {
        return numberSuffix;
    }

    public void setNumberSuffix(String value) {
        numberSuffix = value;
    }

    public boolean isAmountChecked() {
        return amountChecked;
    }

    public void setAmountChecked(boolean value) {
        amountChecked = value;
    }

    public Date getCategoryPeriodBegin() {
        return categoryPeriodBegin;
    }

    public void setCategoryPeriodBegin(Date value) {
        categoryPeriodBegin = value;
    }

    public Date getCategoryPeriodEnd() {
        return categoryPeriodEnd;
    }

    public void setCategoryPeriodEnd(Date value) {
        categoryPeriodEnd = value;
    }

    public NestedEntityReference<BookingFile, BaseProduct> getCategoryProduct() {
        return categoryProduct;
    }

    public void setCategoryProduct(NestedEntityReference<BookingFile, BaseProduct> value) {
        categoryProduct = value;
    }

    public BigDecimal getPayedAmountCachedValue() {
        return payedAmountCachedValue;
    }

    public void setPayedAmountCachedValue(BigDecimal value) {
        payedAmountCachedValue = value;
    }

    public BigDecimal getTotalAmountCachedValue() {
        return totalAmountCachedValue;
    }

    public void setTotalAmountCachedValue(BigDecimal value) {
        totalAmountCachedValue = value;
    }

    public BigDecimal getTotalVatAmountCachedValue() {
        return totalVatAmountCachedValue;
    }

    public void setTotalVatAmountCachedValue(BigDecimal value) {
        totalVatAmountCachedValue = value;
    }

    public List<AppliedRule> getAppliedRules() {
        return appliedRules;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String value) {
        notes = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
	super.toXML(elm);
	// Inherited fields are written first. Each call then writes one field under its key, and
	// fromXML must use exactly the same key for a round trip to restore that field.
	XHelper.writeDate(elm, "date", date);
	XHelper.writeObject(elm, "supplier", supplier);
	XHelper.writeObject(elm, "contract", contract);
	XHelper.writeString(elm, "number", number);
	XHelper.writeObject(elm, "customer", customer);
	XHelper.writeCollection(elm, "categories", categories);
	XHelper.writeObject(elm, "payer", payer);
	XHelper.writeObject(elm, "agent", agent);
	XHelper.writeObject(elm, "currency", currency);
	XHelper.writeBoolean(elm, "correction", correction);
	XHelper.writeString(elm, "name", name);
	XHelper.writeObject(elm, "categoryAgent", categoryAgent);
	XHelper.writeString(elm, "comments", comments);
	XHelper.writeBoolean(elm, "sentToEmail", sentToEmail);
	XHelper.writeCollection(elm, "billingItems", billingItems);
	XHelper.writeCollection(elm, "paymentItems", paymentItems);
	XHelper.writeCollection(elm, "financeDocuments", financeDocuments);
	XHelper.writeCollection(elm, "prepaymentFinanceDocuments", prepaymentFinanceDocuments);
	XHelper.writeCollection(elm, "costCodes", costCodes);
	XHelper.writeObject(elm, "originalShipment", originalShipment);
	XHelper.writeCollection(elm, "paymentDocuments", paymentDocuments);
	XHelper.writeCollection(elm, "correctionShipments", correctionShipments);
	XHelper.writeString(elm, "categoryPaymentCode", categoryPaymentCode);
	XHelper.writeObject(elm, "categoryBookingFile", categoryBookingFile);
	XHelper.writeDate(elm, "periodBegin", periodBegin);
	XHelper.writeDate(elm, "periodEnd", periodEnd);
	XHelper.writeString(elm, "numberPrefix", numberPrefix);
	XHelper.writeString(elm, "numberSuffix", numberSuffix);
	XHelper.writeBoolean(elm, "amountChecked", amountChecked);
	XHelper.writeDate(elm, "categoryPeriodBegin", categoryPeriodBegin);
	XHelper.writeDate(elm, "categoryPeriodEnd", categoryPeriodEnd);
	XHelper.writeObject(elm, "categoryProduct", categoryProduct);
	// The BigDecimal amounts go through the generic object writer, not a date, string or boolean
	// writer.
	XHelper.writeObject(elm, "payedAmountCachedValue", payedAmountCachedValue);
	XHelper.writeObject(elm, "totalAmountCachedValue", totalAmountCachedValue);
	XHelper.writeObject(elm, "totalVatAmountCachedValue", totalVatAmountCachedValue);
	XHelper.writeCollection(elm, "appliedRules", appliedRules);
	XHelper.writeString(elm, "notes", notes);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
	// Every field is overwritten from the element, so a field absent from the XML takes whatever
	// the read call returns for a missing key rather than keeping its earlier value.
	super.fromXML(elm);
	date = XHelper.readDate(elm, "date");
	supplier = XHelper.readObject(elm, "supplier");
	contract = XHelper.readObject(elm, "contract");
	number = XHelper.readString(elm, "number");
	customer = XHelper.readObject(elm, "customer");
	// Lists are cleared before they are filled, so reading into an already loaded shipment
	// replaces its entries; a missing collection leaves the list empty, never null.
	categories.clear();
	List<DictionaryReference<ShipmentCategory>> categoriesValue = XHelper.readCollection(elm, "categories");
	if (categoriesValue != null) {
	    categories.addAll(categoriesValue);
	}
	payer = XHelper.readObject(elm, "payer");
	agent = XHelper.readObject(elm, "agent");
	currency = XHelper.readObject(elm, "currency");
	// Boolean fields fall back to false when absent; for example, an element without correction
	// yields a shipment that is not a correction.
	correction = XHelper.readBoolean(elm, "correction", false);
	name = XHelper.readString(elm, "name");
	categoryAgent = XHelper.readObject(elm, "categoryAgent");
	comments = XHelper.readString(elm, "comments");
	sentToEmail = XHelper.readBoolean(elm, "sentToEmail", false);
	billingItems.clear();
	List<NestedEntityReference<BillingItemsList, BillingItem>> billingItemsValue = XHelper.readCollection(elm, "billingItems");
	if (billingItemsValue != null) {
	    billingItems.addAll(billingItemsValue);
	}
	paymentItems.clear();
	List<NestedEntityReference<PaymentItemsList, PaymentItem>> paymentItemsValue = XHelper.readCollection(elm, "paymentItems");
	if (paymentItemsValue != null) {
	    paymentItems.addAll(paymentItemsValue);
	}
	financeDocuments.clear();
	List<EntityReference<FinanceDocument>> financeDocumentsValue = XHelper.readCollection(elm, "financeDocuments");
	if (financeDocumentsValue != null) {
	    financeDocuments.addAll(financeDocumentsValue);
	}
	prepaymentFinanceDocuments.clear();
	List<EntityReference<FinanceDocument>> prepaymentFinanceDocumentsValue = XHelper.readCollection(elm, "prepaymentFinanceDocuments");
	if (prepaymentFinanceDocumentsValue != null) {
	    prepaymentFinanceDocuments.addAll(prepaymentFinanceDocumentsValue);
	}
	costCodes.clear();
	List<CostCode> costCodesValue = XHelper.readCollection(elm, "costCodes");
	if (costCodesValue != null) {
	    costCodes.addAll(costCodesValue);
	}
	originalShipment = XHelper.readObject(elm, "originalShipment");
	paymentDocuments.clear();
	List<EntityReference<? extends BasePaymentDocument>> paymentDocumentsValue = XHelper.readCollection(elm, "paymentDocuments");
	if (paymentDocumentsValue != null) {
	    paymentDocuments.addAll(paymentDocumentsValue);
	}
	correctionShipments.clear();
	List<EntityReference<Shipment>> correctionShipmentsValue = XHelper.readCollection(elm, "correctionShipments");
	if (correctionShipmentsValue != null) {
	    correctionShipments.addAll(correctionShipmentsValue);
	}
	categoryPaymentCode = XHelper.readString(elm, "categoryPaymentCode");
	categoryBookingFile = XHelper.readObject(elm, "categoryBookingFile");
	periodBegin = XHelper.readDate(elm, "periodBegin");
	periodEnd = XHelper.readDate(elm, "periodEnd");
	numberPrefix = XHelper.readString(elm, "numberPrefix");
	numberSuffix = XHelper.readString(elm, "numberSuffix");
	amountChecked = XHelper.readBoolean(elm, "amountChecked", false);
	categoryPeriodBegin = XHelper.readDate(elm, "categoryPeriodBegin");
	categoryPeriodEnd = XHelper.readDate(elm, "categoryPeriodEnd");
	categoryProduct = XHelper.readObject(elm, "categoryProduct");
	payedAmountCachedValue = XHelper.readObject(elm, "payedAmountCachedValue");
	totalAmountCachedValue = XHelper.readObject(elm, "totalAmountCachedValue");
	totalVatAmountCachedValue = XHelper.readObject(elm, "totalVatAmountCachedValue");
	appliedRules.clear();
	List<AppliedRule> appliedRulesValue = XHelper.readCollection(elm, "appliedRules");
	if (appliedRulesValue != null) {
	    appliedRules.addAll(appliedRulesValue);
	}
	notes = XHelper.readString(elm, "notes");
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
	super.copyFrom(source, newUids, uids);
	// The cast throws ClassCastException if source is not a Shipment. After super.copyFrom,
	// newUids and uids are not used in this method, so every reference, Date and BigDecimal is
	// shared with the source as it is.
	Shipment src = (Shipment) source;
	date = src.date;
	supplier = src.supplier;
	contract = src.contract;
	number = src.number;
	customer = src.customer;
	// Each list is cleared and refilled with the source's elements, so this shipment keeps its own
	// list objects holding the same element instances. Adding to one shipment's list later does
	// not change the other's list.
	categories.clear();
	categories.addAll(src.categories);
	payer = src.payer;
	agent = src.agent;
	currency = src.currency;
	correction = src.correction;
	name = src.name;
	categoryAgent = src.categoryAgent;
	comments = src.comments;
	sentToEmail = src.sentToEmail;
	billingItems.clear();
	billingItems.addAll(src.billingItems);
	paymentItems.clear();
	paymentItems.addAll(src.paymentItems);
	financeDocuments.clear();
	financeDocuments.addAll(src.financeDocuments);
	prepaymentFinanceDocuments.clear();
	prepaymentFinanceDocuments.addAll(src.prepaymentFinanceDocuments);
	costCodes.clear();
	costCodes.addAll(src.costCodes);
	originalShipment = src.originalShipment;
	paymentDocuments.clear();
	paymentDocuments.addAll(src.paymentDocuments);
	correctionShipments.clear();
	correctionShipments.addAll(src.correctionShipments);
	categoryPaymentCode = src.categoryPaymentCode;
	categoryBookingFile = src.categoryBookingFile;
	periodBegin = src.periodBegin;
	periodEnd = src.periodEnd;
	numberPrefix = src.numberPrefix;
	numberSuffix = src.numberSuffix;
	amountChecked = src.amountChecked;
	categoryPeriodBegin = src.categoryPeriodBegin;
	categoryPeriodEnd = src.categoryPeriodEnd;
	categoryProduct = src.categoryProduct;
	payedAmountCachedValue = src.payedAmountCachedValue;
	totalAmountCachedValue = src.totalAmountCachedValue;
	totalVatAmountCachedValue = src.totalVatAmountCachedValue;
	// Because appliedRules and costCodes hold objects, not references, both shipments point at the
	// same AppliedRule and CostCode instances after the copy, so editing one of those objects
	// shows in both shipments.
	appliedRules.clear();
	appliedRules.addAll(src.appliedRules);
	notes = src.notes;
    }
}
