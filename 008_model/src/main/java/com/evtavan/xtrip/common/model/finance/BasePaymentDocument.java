/*
 * Defines the shared state of a payment document: its total, date, number parts, organization,
 * payer, people and linked contract, finance documents, payment items, owners and shipments. The
 * class is abstract, so only subclasses are instantiated. toXML, fromXML and copyFrom each run the
 * BaseEntity step first and then handle every field here. The four list fields are final and are
 * changed only in place. A list reference taken from a getter therefore stays attached to the
 * document across reads and copies.
 */
package com.evtavan.xtrip.common.model.finance;

import com.evtavan.xtrip.common.util.CompositeNumber;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.profile.BaseProfile;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Base payment document.
 */
public abstract class BasePaymentDocument extends BaseEntity implements CompositeNumber {

    private static final long serialVersionUID = -6713280342806349975L;

    /**
     * copyFrom assigns the source's Money object itself, so two documents can share one Money
     * instance after a copy.
     */
    private Money totalAmount;
    private Date date;
    private EntityReference<Organization> organization;
    /**
     * The wildcard allows a reference to any BaseProfile subtype, such as an Organization or a
     * Person, to act as payer.
     */
    private EntityReference<? extends BaseProfile> payer;
    private String number;
    private String name;
    private EntityReference<Person> person;
    private EntityReference<Person> cashier;
    /**
     * Final list with no setter: callers add or remove owners through getOwners, and fromXML and
     * copyFrom refill it rather than swap it.
     */
    private final List<EntityReference<? extends BaseEntity>> owners = new ArrayList<>();
    private final List<NestedEntityReference<PaymentItemsList, PaymentItem>> paymentItems = new ArrayList<>();
    private EntityReference<Contract> contract;
    /**
     * The financeDocuments list and the single financeDocument below are separate values with
     * separate XML keys; nothing here keeps them in step.
     */
    private final List<EntityReference<FinanceDocument>> financeDocuments = new ArrayList<>();
    private EntityReference<FinanceDocument> financeDocument;
    /**
     * Prefix and suffix are stored apart from number, and each is written under its own key.
     */
    private String numberPrefix;
    private String numberSuffix;
    private final List<EntityReference<Shipment>> relatedShipments = new ArrayList<>();

    public Money getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(Money totalAmount) {
        this.totalAmount = totalAmount;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public EntityReference<Organization> getOrganization() {
        return organization;
    }

    public void setOrganization(EntityReference<Organization> organization) {
        this.organization = organization;
    }

    public EntityReference<? extends BaseProfile> getPayer() {
        return payer;
    }

    public void setPayer(EntityReference<? extends BaseProfile> payer) {
        this.payer = payer;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public EntityReference<Person> getPerson() {
        return person;
    }

    public void setPerson(EntityReference<Person> person) {
        this.person = person;
    }

    public EntityReference<Person> getCashier() {
        return cashier;
    }

    public void setCashier(EntityReference<Person> cashier) {
        this.cashier = cashier;
    }

    public List<EntityReference<? extends BaseEntity>> getOwners() {
        return owners;
    }

    public List<NestedEntityReference<PaymentItemsList, PaymentItem>> getPaymentItems() {
        return paymentItems;
    }

    public EntityReference<Contract> getContract() {
        return contract;
    }

    public void setContract(EntityReference<Contract> value) {
        contract = value;
    }

    public List<EntityReference<FinanceDocument>> getFinanceDocuments() {
        return financeDocuments;
    }

    public EntityReference<FinanceDocument> getFinanceDocument() {
        return financeDocument;
    }

    public void setFinanceDocument(EntityReference<FinanceDocument> value) {
        financeDocument = value;
    }

    public List<EntityReference<Shipment>> getRelatedShipments() {
        return relatedShipments;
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
     * The BaseEntity state is written into the same element first. Each field then goes under a
     * key named after it: plain values via writeString or writeDate, references via writeObject,
     * and lists via writeCollection.
     */
    @Override
    public void toXML(Element elm) throws Exception {
	super.toXML(elm);
	XHelper.writeString(elm, "numberPrefix", numberPrefix);
	XHelper.writeString(elm, "numberSuffix", numberSuffix);
	XHelper.writeObject(elm, "totalAmount", totalAmount);
	XHelper.writeDate(elm, "date", date);
	XHelper.writeObject(elm, "organization", organization);
	XHelper.writeObject(elm, "payer", payer);
	XHelper.writeString(elm, "number", number);
	XHelper.writeString(elm, "name", name);
	XHelper.writeObject(elm, "person", person);
	XHelper.writeObject(elm, "cashier", cashier);
	XHelper.writeCollection(elm, "owners", owners);
	XHelper.writeCollection(elm, "paymentItems", paymentItems);
	XHelper.writeObject(elm, "contract", contract);
	XHelper.writeCollection(elm, "financeDocuments", financeDocuments);
	XHelper.writeObject(elm, "financeDocument", financeDocument);
	XHelper.writeCollection(elm, "relatedShipments", relatedShipments);
    }

    /**
     * Mirrors toXML key for key, so a key renamed on one side must be renamed on the other, or
     * that field reads back as whatever readString or readObject returns for an absent key.
     */
    @Override
    public void fromXML(Element elm) throws Exception {
	super.fromXML(elm);
	numberPrefix = XHelper.readString(elm, "numberPrefix");
	numberSuffix = XHelper.readString(elm, "numberSuffix");
	totalAmount = XHelper.readObject(elm, "totalAmount");
	date = XHelper.readDate(elm, "date");
	organization = XHelper.readObject(elm, "organization");
	payer = XHelper.readObject(elm, "payer");
	number = XHelper.readString(elm, "number");
	name = XHelper.readString(elm, "name");
	person = XHelper.readObject(elm, "person");
	cashier = XHelper.readObject(elm, "cashier");
	// Clearing first keeps a reused instance from appending to old entries. If readCollection
	// returns null, the list simply stays empty.
	owners.clear();
	List<EntityReference<? extends BaseEntity>> ownersValue = XHelper.readCollection(elm, "owners");
	if (ownersValue != null) {
	    owners.addAll(ownersValue);
	}
	paymentItems.clear();
	List<NestedEntityReference<PaymentItemsList, PaymentItem>> paymentItemsValue = XHelper.readCollection(elm, "paymentItems");
	if (paymentItemsValue != null) {
	    paymentItems.addAll(paymentItemsValue);
	}
	contract = XHelper.readObject(elm, "contract");
	financeDocuments.clear();
	List<EntityReference<FinanceDocument>> financeDocumentsValue = XHelper.readCollection(elm, "financeDocuments");
	if (financeDocumentsValue != null) {
	    financeDocuments.addAll(financeDocumentsValue);
	}
	financeDocument = XHelper.readObject(elm, "financeDocument");
	relatedShipments.clear();
	List<EntityReference<Shipment>> relatedShipmentsValue = XHelper.readCollection(elm, "relatedShipments");
	if (relatedShipmentsValue != null) {
	    relatedShipments.addAll(relatedShipmentsValue);
	}
    }

    /**
     * Reference and scalar fields take the source's objects as they are. Each list keeps its own
     * container but receives the same element objects. Adding to src.owners later does not change
     * this document, but changing a shared element does.
     */
    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
	super.copyFrom(source, newUids, uids);
	// The cast fails with ClassCastException for a source that is not a BasePaymentDocument.
	BasePaymentDocument src = (BasePaymentDocument) source;
	numberPrefix = src.numberPrefix;
	numberSuffix = src.numberSuffix;
	totalAmount = src.totalAmount;
	date = src.date;
	organization = src.organization;
	payer = src.payer;
	number = src.number;
	name = src.name;
	person = src.person;
	cashier = src.cashier;
	owners.clear();
	owners.addAll(src.owners);
	paymentItems.clear();
	paymentItems.addAll(src.paymentItems);
	contract = src.contract;
	financeDocuments.clear();
	financeDocuments.addAll(src.financeDocuments);
	financeDocument = src.financeDocument;
	relatedShipments.clear();
	relatedShipments.addAll(src.relatedShipments);
    }
}
