/*
 * Entity describing a finance document by its parties (agent, customer, supplier and payer), its
 * contract, its owning booking file, its type, two dates, an amount and its number parts. Each
 * field has a plain getter and setter. The three overrides keep the same set of fields in step:
 * toXML writes every field under an element named after it, fromXML reads each one back under that
 * name, and copyFrom assigns each one from another instance. A field added here must also be added
 * to all three methods, or it will be lost when the document is written out or copied.
 */
package com.evtavan.xtrip.common.model.finance;

import com.evtavan.xtrip.common.util.CompositeNumber;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.BaseProfile;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

import java.math.BigDecimal;
import java.util.Map;

/**
 * External finance document.
 */
public class ExternalFinanceDocument extends BaseEntity implements CompositeNumber {

    private static final long serialVersionUID = -8796846878133723170L;

    /**
     * Agent is limited to a Person, and customer and supplier are limited to Organizations. Payer
     * uses a wildcard, so it may point at any BaseProfile subtype.
     */
    private EntityReference<com.evtavan.xtrip.common.model.profile.Person> agent;
    private EntityReference<com.evtavan.xtrip.common.model.profile.Organization> customer;
    private EntityReference<com.evtavan.xtrip.common.model.profile.Organization> supplier;
    private EntityReference<? extends BaseProfile> payer;
    /**
     * Two dates are kept. Date is written and read with writeObject/readObject, while created uses
     * writeDate/readDate, and each pair of helpers must stay matched.
     */
    private java.util.Date date;
    private com.evtavan.xtrip.common.model.booking.FinanceDocumentType financeDocumentType;
    private EntityReference<com.evtavan.xtrip.common.model.profile.Contract> contract;
    /**
     * The amount is a BigDecimal and goes through writeObject/readObject rather than a dedicated
     * helper.
     */
    private BigDecimal totalAmount;
    /**
     * The full number is stored exactly as it is given. Nothing in this class builds it from
     * numberPrefix, number and numberSuffix, so setting those parts leaves it unchanged.
     */
    private String fullNumber;
    /**
     * Reference to a BookingFile, which is written and read under the element name "owner".
     */
    private EntityReference<BookingFile> owner;
    /**
     * This type is a free-form String and is separate from the enum-typed financeDocumentType
     * field.
     */
    private String type;
    private String name;
    private java.util.Date created;
    private String number;
    private String numberPrefix;
    private String title;
    private String numberSuffix;

    public EntityReference<com.evtavan.xtrip.common.model.profile.Person> getAgent() {
        return agent;
    }

    public void setAgent(EntityReference<com.evtavan.xtrip.common.model.profile.Person> agent) {
        this.agent = agent;
    }

    public EntityReference<com.evtavan.xtrip.common.model.profile.Organization> getCustomer() {
        return customer;
    }

    public void setCustomer(EntityReference<com.evtavan.xtrip.common.model.profile.Organization> customer) {
        this.customer = customer;
    }

    public EntityReference<com.evtavan.xtrip.common.model.profile.Organization> getSupplier() {
        return supplier;
    }

    public void setSupplier(EntityReference<com.evtavan.xtrip.common.model.profile.Organization> supplier) {
        this.supplier = supplier;
    }

    public EntityReference<? extends BaseProfile> getPayer() {
        return payer;
    }

    public void setPayer(EntityReference<? extends BaseProfile> payer) {
        this.payer = payer;
    }

    public java.util.Date getDate() {
        return date;
    }

    public void setDate(java.util.Date date) {
        this.date = date;
    }

    public com.evtavan.xtrip.common.model.booking.FinanceDocumentType getFinanceDocumentType() {
        return financeDocumentType;
    }

    public void setFinanceDocumentType(com.evtavan.xtrip.common.model.booking.FinanceDocumentType financeDocumentType) {
        this.financeDocumentType = financeDocumentType;
    }

    public EntityReference<com.evtavan.xtrip.common.model.profile.Contract> getContract() {
        return contract;
    }

    public void setContract(EntityReference<com.evtavan.xtrip.common.model.profile.Contract> contract) {
        this.contract = contract;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getFullNumber() {
        return fullNumber;
    }

    public void setFullNumber(String fullNumber) {
        this.fullNumber = fullNumber;
    }

    public EntityReference<BookingFile> getOwner() {
        return owner;
    }

    public void setOwner(EntityReference<BookingFile> value) {
        owner = value;
    }

    public String getType() {
        return type;
    }

    public void setType(String value) {
        type = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    public java.util.Date getCreated() {
        return created;
    }

    public void setCreated(java.util.Date value) {
        created = value;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String value) {
        number = value;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String value) {
        title = value;
    }

    /**
     * The base class is called first, so inherited entity fields go into elm before this class's
     * elements. fromXML looks up these same element names, so renaming an element on only one side
     * breaks reading the data back.
     */
    @Override
    public void toXML(Element elm) throws Exception {
	super.toXML(elm);
	XHelper.writeString(elm, "title", title);
	XHelper.writeObject(elm, "owner", owner);
	XHelper.writeString(elm, "type", type);
	XHelper.writeString(elm, "name", name);
	XHelper.writeDate(elm, "created", created);
	XHelper.writeString(elm, "number", number);
	XHelper.writeString(elm, "numberPrefix", numberPrefix);
	XHelper.writeString(elm, "numberSuffix", numberSuffix);
	XHelper.writeObject(elm, "agent", agent);
	XHelper.writeObject(elm, "customer", customer);
	XHelper.writeObject(elm, "supplier", supplier);
	XHelper.writeObject(elm, "payer", payer);
	XHelper.writeObject(elm, "date", date);
	XHelper.writeObject(elm, "financeDocumentType", financeDocumentType);
	XHelper.writeObject(elm, "contract", contract);
	XHelper.writeObject(elm, "totalAmount", totalAmount);
	XHelper.writeString(elm, "fullNumber", fullNumber);
    }

    /**
     * Every field is overwritten, so an element missing from elm gives that field whatever the
     * read helper returns, not the value it held before.
     */
    @Override
    public void fromXML(Element elm) throws Exception {
	super.fromXML(elm);
	title = XHelper.readString(elm, "title");
	owner = XHelper.readObject(elm, "owner");
	type = XHelper.readString(elm, "type");
	name = XHelper.readString(elm, "name");
	created = XHelper.readDate(elm, "created");
	number = XHelper.readString(elm, "number");
	numberPrefix = XHelper.readString(elm, "numberPrefix");
	numberSuffix = XHelper.readString(elm, "numberSuffix");
	agent = XHelper.readObject(elm, "agent");
	customer = XHelper.readObject(elm, "customer");
	supplier = XHelper.readObject(elm, "supplier");
	payer = XHelper.readObject(elm, "payer");
	// Date is read with readObject to mirror writeObject in toXML, whereas created uses readDate.
	date = XHelper.readObject(elm, "date");
	financeDocumentType = XHelper.readObject(elm, "financeDocumentType");
	contract = XHelper.readObject(elm, "contract");
	totalAmount = XHelper.readObject(elm, "totalAmount");
	fullNumber = XHelper.readString(elm, "fullNumber");
    }

    /**
     * This is a shallow copy: reference-typed fields, including the EntityReference values and
     * both Date objects, are shared with source rather than duplicated. Changing one of those
     * Dates afterwards therefore affects both instances. newUids and uids reach only the base
     * class.
     */
    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
	super.copyFrom(source, newUids, uids);
	// The cast throws ClassCastException if source is a different BaseEntity subtype.
	ExternalFinanceDocument src = (ExternalFinanceDocument) source;
	title = src.title;
	owner = src.owner;
	type = src.type;
	name = src.name;
	created = src.created;
	number = src.number;
	numberPrefix = src.numberPrefix;
	numberSuffix = src.numberSuffix;
	agent = src.agent;
	customer = src.customer;
	supplier = src.supplier;
	payer = src.payer;
	date = src.date;
	financeDocumentType = src.financeDocumentType;
	contract = src.contract;
	totalAmount = src.totalAmount;
	fullNumber = src.fullNumber;
    }
}
