/*
 * Entity for a finance document. It holds the document's parties and their bank accounts, its
 * contract and currency, related shipments, billing and payment items, and payment documents. It
 * also holds a template and stored content, plus a set of flags and enums that control grouping
 * and display. Most fields are plain getter/setter pairs, while the list and map fields are final
 * and are changed through their getters. toXML writes every field under an element named after it,
 * fromXML reads each one back under that name, and copyFrom assigns each one from another
 * instance, refilling collections in place; a new field must appear in all three methods.
 */
package com.evtavan.xtrip.common.model.finance;

import com.evtavan.xtrip.common.util.CompositeNumber;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.VendorFinanceDocumentData;
import com.evtavan.xtrip.common.model.dict.CurrencyInfo;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.profile.BankAccount;
import com.evtavan.xtrip.common.model.profile.BaseProfile;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.system.BinaryData;
import com.evtavan.xtrip.common.model.system.TemplateDocument;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Finance document.
 */
public class FinanceDocument extends BaseEntity implements CompositeNumber {

    private static final long serialVersionUID = -4429233901549670662L;

    /**
     * The date is written and read with writeObject/readObject rather than writeDate/readDate, and
     * the two sides must stay matched.
     */
    private java.util.Date date;
    /**
     * The final collections (relatedShipments, billingItems, paymentItems, paymentDocuments and
     * customParameters) have no setters. Callers modify the live object that each getter returns.
     */
    private final List<EntityReference<Shipment>> relatedShipments = new ArrayList<>();
    private com.evtavan.xtrip.common.model.booking.FinanceDocumentType type;
    private EntityReference<Contract> contract;
    private EntityReference<Organization> supplier;
    private EntityReference<Organization> customer;
    /**
     * Number is a String, but it is written and read with writeObject/readObject instead of the
     * string helpers used for numberPrefix and numberSuffix.
     */
    private java.lang.String number;
    /**
     * Payer uses a wildcard, so it may reference any BaseProfile subtype. Supplier, customer,
     * vendor and agency are limited to Organization.
     */
    private EntityReference<? extends BaseProfile> payer;
    private EntityReference<Person> agent;
    private final List<NestedEntityReference<BillingItemsList, BillingItem>> billingItems = new ArrayList<>();
    private final List<NestedEntityReference<PaymentItemsList, PaymentItem>> paymentItems = new ArrayList<>();
    private VendorFinanceDocumentData vendorFinanceDocumentData;
    /**
     * The wildcard lets this list hold references to different BasePaymentDocument subtypes side
     * by side.
     */
    private final List<EntityReference<? extends BasePaymentDocument>> paymentDocuments = new ArrayList<>();
    private boolean vendorDocument;
    private EntityReference<Organization> vendor;
    private EntityReference<Organization> agency;
    private boolean disableCustomerQuotes;
    /**
     * Currency is a DictionaryReference rather than an EntityReference, but it is written and read
     * the same way, through writeObject/readObject.
     */
    private DictionaryReference<CurrencyInfo> currency;
    private NestedEntityReference<BookingFile, BaseProduct> delivery;
    /**
     * The three enum fields (vatViewMode, universalDocumentStatus and billingItemIncludeMode) go
     * through writeEnum and readEnum, and the enum class is passed on reading.
     */
    private VatViewMode vatViewMode;
    private boolean useFacsimile;
    private boolean useDelegate;
    /**
     * Map of free-form string keys to string values, written with writeMap and read with readMap.
     * This class does not check which keys are present.
     */
    private final Map<String, String> customParameters = new HashMap<>();
    /**
     * Both bank account references are typed with Organization as the outer entity, even though
     * payer itself may be any BaseProfile subtype.
     */
    private NestedEntityReference<Organization, BankAccount> payerBankAccount;
    private NestedEntityReference<Organization, BankAccount> supplierBankAccount;
    /**
     * This is a boxed Boolean, so unlike the primitive flags it can be null. It goes through
     * writeObject/readObject instead of writeBoolean/readBoolean, and its getter can return null,
     * so unboxing the result directly can throw NullPointerException.
     */
    private Boolean mergeBillingItems;
    private EntityReference<TemplateDocument> template;
    private UniversalDocumentStatus universalDocumentStatus;
    /**
     * The primitive flags start as false on a new instance, and fromXML passes false as
     * readBoolean's default argument for each one.
     */
    private boolean invertSign;
    private boolean groupByTraveller;
    private boolean notGroupByProduct;
    private boolean notGroupByServiceType;
    private BillingItemIncludeMode billingItemIncludeMode;
    private String captionTemplate;
    private String name;
    /**
     * The content is held by reference; copyFrom leaves this instance and its source sharing the
     * same BinaryData object.
     */
    private BinaryData content;
    private boolean amountChecked;
    private boolean displayContract;
    private boolean notDisplayTitleContractNumber;
    /**
     * The prefix and suffix are stored beside number, and nothing in this class combines them into
     * a single value.
     */
    private String numberPrefix;
    private String numberSuffix;

    public java.util.Date getDate() {
        return date;
    }

    public void setDate(java.util.Date date) {
        this.date = date;
    }

    public List<EntityReference<Shipment>> getRelatedShipments() {
        return relatedShipments;
    }

    public com.evtavan.xtrip.common.model.booking.FinanceDocumentType getType() {
        return type;
    }

    public void setType(com.evtavan.xtrip.common.model.booking.FinanceDocumentType type) {
        this.type = type;
    }

    public EntityReference<Contract> getContract() {
        return contract;
    }

    public void setContract(EntityReference<Contract> contract) {
        this.contract = contract;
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

    public java.lang.String getNumber() {
        return number;
    }

    public void setNumber(java.lang.String number) {
        this.number = number;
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

    public List<NestedEntityReference<BillingItemsList, BillingItem>> getBillingItems() {
        return billingItems;
    }

    public List<NestedEntityReference<PaymentItemsList, PaymentItem>> getPaymentItems() {
        return paymentItems;
    }

    public VendorFinanceDocumentData getVendorFinanceDocumentData() {
        return vendorFinanceDocumentData;
    }

    public void setVendorFinanceDocumentData(VendorFinanceDocumentData value) {
        vendorFinanceDocumentData = value;
    }

    public List<EntityReference<? extends BasePaymentDocument>> getPaymentDocuments() {
        return paymentDocuments;
    }

    public boolean isVendorDocument() {
        return vendorDocument;
    }

    public void setVendorDocument(boolean value) {
        vendorDocument = value;
    }

    public EntityReference<Organization> getVendor() {
        return vendor;
    }

    public void setVendor(EntityReference<Organization> value) {
        vendor = value;
    }

    public EntityReference<Organization> getAgency() {
        return agency;
    }

    public void setAgency(EntityReference<Organization> value) {
        agency = value;
    }

    public boolean isDisableCustomerQuotes() {
        return disableCustomerQuotes;
    }

    public void setDisableCustomerQuotes(boolean value) {
        disableCustomerQuotes = value;
    }

    public DictionaryReference<CurrencyInfo> getCurrency() {
        return currency;
    }

    public void setCurrency(DictionaryReference<CurrencyInfo> value) {
        currency = value;
    }

    public NestedEntityReference<BookingFile, BaseProduct> getDelivery() {
        return delivery;
    }

    public void setDelivery(NestedEntityReference<BookingFile, BaseProduct> value) {
        delivery = value;
    }

    public VatViewMode getVatViewMode() {
        return vatViewMode;
    }

    public void setVatViewMode(VatViewMode value) {
        vatViewMode = value;
    }

    public boolean isUseFacsimile() {
        return useFacsimile;
    }

    public void setUseFacsimile(boolean value) {
        useFacsimile = value;
    }

    public boolean isUseDelegate() {
        return useDelegate;
    }

    public void setUseDelegate(boolean value) {
        useDelegate = value;
    }

    public Map<String, String> getCustomParameters() {
        return customParameters;
    }

    public NestedEntityReference<Organization, BankAccount> getPayerBankAccount() {
        return payerBankAccount;
    }

    public void setPayerBankAccount(NestedEntityReference<Organization, BankAccount> value) {
        payerBankAccount = value;
    }

    public NestedEntityReference<Organization, BankAccount> getSupplierBankAccount() {
        return supplierBankAccount;
    }

    public void setSupplierBankAccount(NestedEntityReference<Organization, BankAccount> value) {
        supplierBankAccount = value;
    }

    public Boolean getMergeBillingItems() {
        return mergeBillingItems;
    }

    public void setMergeBillingItems(Boolean value) {
        mergeBillingItems = value;
    }

    public EntityReference<TemplateDocument> getTemplate() {
        return template;
    }

    public void setTemplate(EntityReference<TemplateDocument> value) {
        template = value;
    }

    public UniversalDocumentStatus getUniversalDocumentStatus() {
        return universalDocumentStatus;
    }

    public void setUniversalDocumentStatus(UniversalDocumentStatus value) {
        universalDocumentStatus = value;
    }

    public boolean isInvertSign() {
        return invertSign;
    }

    public void setInvertSign(boolean value) {
        invertSign = value;
    }

    public boolean isGroupByTraveller() {
        return groupByTraveller;
    }

    public void setGroupByTraveller(boolean value) {
        groupByTraveller = value;
    }

    public boolean isNotGroupByProduct() {
        return notGroupByProduct;
    }

    public void setNotGroupByProduct(boolean value) {
        notGroupByProduct = value;
    }

    public boolean isNotGroupByServiceType() {
        return notGroupByServiceType;
    }

    public void setNotGroupByServiceType(boolean value) {
        notGroupByServiceType = value;
    }

    public BillingItemIncludeMode getBillingItemIncludeMode() {
        return billingItemIncludeMode;
    }

    public void setBillingItemIncludeMode(BillingItemIncludeMode value) {
        billingItemIncludeMode = value;
    }

    public String getCaptionTemplate() {
        return captionTemplate;
    }

    public void setCaptionTemplate(String value) {
        captionTemplate = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    public BinaryData getContent() {
        return content;
    }

    public void setContent(BinaryData value) {
        content = value;
    }

    public boolean isAmountChecked() {
        return amountChecked;
    }

    public void setAmountChecked(boolean value) {
        amountChecked = value;
    }

    public boolean isDisplayContract() {
        return displayContract;
    }

    public void setDisplayContract(boolean value) {
        displayContract = value;
    }

    public boolean isNotDisplayTitleContractNumber() {
        return notDisplayTitleContractNumber;
    }

    public void setNotDisplayTitleContractNumber(boolean value) {
        notDisplayTitleContractNumber = value;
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

    /**
     * Base fields are written first. The element names below are the names fromXML looks up, so an
     * element renamed here must be renamed there too. Writing starts with numberSuffix and ends
     * with numberPrefix, and fromXML reads in the same order.
     */
    @Override
    public void toXML(Element elm) throws Exception {
	super.toXML(elm);
	XHelper.writeString(elm, "numberSuffix", numberSuffix);
	XHelper.writeObject(elm, "date", date);
	// Lists are written with writeCollection, the map with writeMap and the enums with writeEnum.
	// Booleans use writeBoolean, the other strings apart from number use writeString, and the
	// remaining reference fields use writeObject.
	XHelper.writeCollection(elm, "relatedShipments", relatedShipments);
	XHelper.writeObject(elm, "type", type);
	XHelper.writeObject(elm, "contract", contract);
	XHelper.writeObject(elm, "supplier", supplier);
	XHelper.writeObject(elm, "customer", customer);
	XHelper.writeObject(elm, "number", number);
	XHelper.writeObject(elm, "payer", payer);
	XHelper.writeObject(elm, "agent", agent);
	XHelper.writeCollection(elm, "billingItems", billingItems);
	XHelper.writeCollection(elm, "paymentItems", paymentItems);
	XHelper.writeObject(elm, "vendorFinanceDocumentData", vendorFinanceDocumentData);
	XHelper.writeCollection(elm, "paymentDocuments", paymentDocuments);
	XHelper.writeBoolean(elm, "vendorDocument", vendorDocument);
	XHelper.writeObject(elm, "vendor", vendor);
	XHelper.writeObject(elm, "agency", agency);
	XHelper.writeBoolean(elm, "disableCustomerQuotes", disableCustomerQuotes);
	XHelper.writeObject(elm, "currency", currency);
	XHelper.writeObject(elm, "delivery", delivery);
	XHelper.writeEnum(elm, "vatViewMode", vatViewMode);
	XHelper.writeBoolean(elm, "useFacsimile", useFacsimile);
	XHelper.writeBoolean(elm, "useDelegate", useDelegate);
	XHelper.writeMap(elm, "customParameters", customParameters);
	XHelper.writeObject(elm, "payerBankAccount", payerBankAccount);
	XHelper.writeObject(elm, "supplierBankAccount", supplierBankAccount);
	XHelper.writeObject(elm, "mergeBillingItems", mergeBillingItems);
	XHelper.writeObject(elm, "template", template);
	XHelper.writeEnum(elm, "universalDocumentStatus", universalDocumentStatus);
	XHelper.writeBoolean(elm, "invertSign", invertSign);
	XHelper.writeBoolean(elm, "groupByTraveller", groupByTraveller);
	XHelper.writeBoolean(elm, "notGroupByProduct", notGroupByProduct);
	XHelper.writeBoolean(elm, "notGroupByServiceType", notGroupByServiceType);
	XHelper.writeEnum(elm, "billingItemIncludeMode", billingItemIncludeMode);
	XHelper.writeString(elm, "captionTemplate", captionTemplate);
	XHelper.writeString(elm, "name", name);
	XHelper.writeObject(elm, "content", content);
	XHelper.writeBoolean(elm, "amountChecked", amountChecked);
	XHelper.writeBoolean(elm, "displayContract", displayContract);
	XHelper.writeBoolean(elm, "notDisplayTitleContractNumber", notDisplayTitleContractNumber);
	XHelper.writeString(elm, "numberPrefix", numberPrefix);
    }

    /**
     * Every field is overwritten from elm. Each list and the map are cleared before refilling, so
     * a reused instance ends up with only the values in this element. A null from readCollection
     * or readMap leaves that collection empty.
     */
    @Override
    public void fromXML(Element elm) throws Exception {
	super.fromXML(elm);
	numberSuffix = XHelper.readString(elm, "numberSuffix");
	// The date uses readObject to mirror writeObject in toXML. The read and write helper for a
	// field should be changed together.
	date = XHelper.readObject(elm, "date");
	relatedShipments.clear();
	List<EntityReference<Shipment>> relatedShipmentsValue = XHelper.readCollection(elm, "relatedShipments");
	if (relatedShipmentsValue != null) {
	    relatedShipments.addAll(relatedShipmentsValue);
	}
	type = XHelper.readObject(elm, "type");
	contract = XHelper.readObject(elm, "contract");
	supplier = XHelper.readObject(elm, "supplier");
	customer = XHelper.readObject(elm, "customer");
	// Number uses readObject, matching writeObject in toXML, even though the field is a String.
	number = XHelper.readObject(elm, "number");
	payer = XHelper.readObject(elm, "payer");
	agent = XHelper.readObject(elm, "agent");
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
	vendorFinanceDocumentData = XHelper.readObject(elm, "vendorFinanceDocumentData");
	paymentDocuments.clear();
	List<EntityReference<? extends BasePaymentDocument>> paymentDocumentsValue = XHelper.readCollection(elm, "paymentDocuments");
	if (paymentDocumentsValue != null) {
	    paymentDocuments.addAll(paymentDocumentsValue);
	}
	vendorDocument = XHelper.readBoolean(elm, "vendorDocument", false);
	vendor = XHelper.readObject(elm, "vendor");
	agency = XHelper.readObject(elm, "agency");
	disableCustomerQuotes = XHelper.readBoolean(elm, "disableCustomerQuotes", false);
	currency = XHelper.readObject(elm, "currency");
	delivery = XHelper.readObject(elm, "delivery");
	vatViewMode = XHelper.readEnum(elm, "vatViewMode", VatViewMode.class);
	useFacsimile = XHelper.readBoolean(elm, "useFacsimile", false);
	useDelegate = XHelper.readBoolean(elm, "useDelegate", false);
	customParameters.clear();
	Map<String, String> customParametersValue = XHelper.readMap(elm, "customParameters");
	if (customParametersValue != null) {
	    customParameters.putAll(customParametersValue);
	}
	payerBankAccount = XHelper.readObject(elm, "payerBankAccount");
	supplierBankAccount = XHelper.readObject(elm, "supplierBankAccount");
	// No false default is supplied here, unlike the primitive flags read with readBoolean; the
	// boxed field takes whatever readObject returns.
	mergeBillingItems = XHelper.readObject(elm, "mergeBillingItems");
	template = XHelper.readObject(elm, "template");
	universalDocumentStatus = XHelper.readEnum(elm, "universalDocumentStatus", UniversalDocumentStatus.class);
	invertSign = XHelper.readBoolean(elm, "invertSign", false);
	groupByTraveller = XHelper.readBoolean(elm, "groupByTraveller", false);
	notGroupByProduct = XHelper.readBoolean(elm, "notGroupByProduct", false);
	notGroupByServiceType = XHelper.readBoolean(elm, "notGroupByServiceType", false);
	billingItemIncludeMode = XHelper.readEnum(elm, "billingItemIncludeMode", BillingItemIncludeMode.class);
	captionTemplate = XHelper.readString(elm, "captionTemplate");
	name = XHelper.readString(elm, "name");
	content = XHelper.readObject(elm, "content");
	amountChecked = XHelper.readBoolean(elm, "amountChecked", false);
	displayContract = XHelper.readBoolean(elm, "displayContract", false);
	notDisplayTitleContractNumber = XHelper.readBoolean(elm, "notDisplayTitleContractNumber", false);
	numberPrefix = XHelper.readString(elm, "numberPrefix");
    }

    /**
     * This is a shallow copy: every field is assigned from source. Reference objects such as the
     * EntityReference values, the Date, BinaryData and VendorFinanceDocumentData end up shared
     * between the two instances. newUids and uids are only passed on to the base class, and none
     * of the references copied below is changed according to them.
     */
    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
	super.copyFrom(source, newUids, uids);
	// The cast throws ClassCastException when source is not a FinanceDocument.
	FinanceDocument src = (FinanceDocument) source;
	numberSuffix = src.numberSuffix;
	date = src.date;
	relatedShipments.clear();
	// The lists are cleared and refilled rather than reassigned because the fields are final. Each
	// result is a separate list holding the same element objects as source's list.
	relatedShipments.addAll(src.relatedShipments);
	type = src.type;
	contract = src.contract;
	supplier = src.supplier;
	customer = src.customer;
	number = src.number;
	payer = src.payer;
	agent = src.agent;
	billingItems.clear();
	billingItems.addAll(src.billingItems);
	paymentItems.clear();
	paymentItems.addAll(src.paymentItems);
	vendorFinanceDocumentData = src.vendorFinanceDocumentData;
	paymentDocuments.clear();
	paymentDocuments.addAll(src.paymentDocuments);
	vendorDocument = src.vendorDocument;
	vendor = src.vendor;
	agency = src.agency;
	disableCustomerQuotes = src.disableCustomerQuotes;
	currency = src.currency;
	delivery = src.delivery;
	vatViewMode = src.vatViewMode;
	useFacsimile = src.useFacsimile;
	useDelegate = src.useDelegate;
	customParameters.clear();
	// putAll copies the entries, and String keys and values cannot be changed, so later edits to
	// either map do not affect the other.
	customParameters.putAll(src.customParameters);
	payerBankAccount = src.payerBankAccount;
	supplierBankAccount = src.supplierBankAccount;
	mergeBillingItems = src.mergeBillingItems;
	template = src.template;
	universalDocumentStatus = src.universalDocumentStatus;
	invertSign = src.invertSign;
	groupByTraveller = src.groupByTraveller;
	notGroupByProduct = src.notGroupByProduct;
	notGroupByServiceType = src.notGroupByServiceType;
	billingItemIncludeMode = src.billingItemIncludeMode;
	captionTemplate = src.captionTemplate;
	name = src.name;
	content = src.content;
	amountChecked = src.amountChecked;
	displayContract = src.displayContract;
	notDisplayTitleContractNumber = src.notDisplayTitleContractNumber;
	numberPrefix = src.numberPrefix;
    }
}
