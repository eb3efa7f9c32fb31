/*
 * Holds one receipt entity: an owner reference, service type and status, created and updated
 * dates, a payment id, the ReceiptData payload, links to a previous and a next receipt, a message
 * list, and a number stored as prefix, number and suffix, as the class implements CompositeNumber.
 * toXML and fromXML each handle the BaseEntity part first and then every field under a fixed
 * element name. copyFrom copies field by field after the base copy. These three methods must name
 * the same fields, or a field added to only one of them is lost on a save or a clone.
 */
package com.evtavan.xtrip.common.model.fiscal;

import com.evtavan.xtrip.common.util.CompositeNumber;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

import java.util.Date;
import java.util.Map;

/**
 * Receipt.
 */
public class Receipt extends BaseEntity implements CompositeNumber {

    private static final long serialVersionUID = -8787641023013067514L;

    /**
     * The wildcard lets the owner be a reference to any BaseEntity subtype, so getOwner gives
     * callers no compile-time owner type.
     */
    private EntityReference<? extends BaseEntity> owner;
    private ReceiptServiceType serviceType;
    private ReceiptStatus status;
    private String description;
    private Date created;
    private Date updated;
    private String paymentId;
    private ReceiptData receiptData;
    /**
     * Receipts can point to one another in both directions, but nothing in this class keeps the
     * next link of one receipt matched with the previous link of the other.
     */
    private EntityReference<Receipt> nextReceipt;
    private EntityReference<Receipt> previousReceipt;
    /**
     * The list is final and created once, so getMessages hands out the live list and callers
     * change messages through it. fromXML and copyFrom refill this same list instead of replacing
     * it.
     */
    private final List<Message> messages = new ArrayList<>();
    private String number;
    private String numberPrefix;
    private String numberSuffix;

    public EntityReference<? extends BaseEntity> getOwner() {
        return owner;
    }

    public void setOwner(EntityReference<? extends BaseEntity> owner) {
        this.owner = owner;
    }

    public ReceiptServiceType getServiceType() {
        return serviceType;
    }

    public void setServiceType(ReceiptServiceType serviceType) {
        this.serviceType = serviceType;
    }

    public ReceiptStatus getStatus() {
        return status;
    }

    public void setStatus(ReceiptStatus status) {
        this.status = status;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Date getCreated() {
        return created;
    }

    public void setCreated(Date created) {
        this.created = created;
    }

    public Date getUpdated() {
        return updated;
    }

    public void setUpdated(Date updated) {
        this.updated = updated;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public ReceiptData getReceiptData() {
        return receiptData;
    }

    public void setReceiptData(ReceiptData value) {
        receiptData = value;
    }

    public EntityReference<Receipt> getNextReceipt() {
        return nextReceipt;
    }

    public void setNextReceipt(EntityReference<Receipt> value) {
        nextReceipt = value;
    }

    public EntityReference<Receipt> getPreviousReceipt() {
        return previousReceipt;
    }

    public void setPreviousReceipt(EntityReference<Receipt> value) {
        previousReceipt = value;
    }

    public List<Message> getMessages() {
        return messages;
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

    @Override
    public void toXML(Element elm) throws Exception {
	super.toXML(elm);
	XHelper.writeString(elm, "numberPrefix", numberPrefix);
	XHelper.writeString(elm, "numberSuffix", numberSuffix);
	XHelper.writeObject(elm, "owner", owner);
	XHelper.writeEnum(elm, "serviceType", serviceType);
	XHelper.writeEnum(elm, "status", status);
	XHelper.writeString(elm, "description", description);
	XHelper.writeDate(elm, "created", created);
	XHelper.writeDate(elm, "updated", updated);
	XHelper.writeString(elm, "paymentId", paymentId);
	XHelper.writeObject(elm, "receiptData", receiptData);
	XHelper.writeObject(elm, "nextReceipt", nextReceipt);
	XHelper.writeObject(elm, "previousReceipt", previousReceipt);
	XHelper.writeCollection(elm, "messages", messages);
	XHelper.writeString(elm, "number", number);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
	super.fromXML(elm);
	numberPrefix = XHelper.readString(elm, "numberPrefix");
	numberSuffix = XHelper.readString(elm, "numberSuffix");
	owner = XHelper.readObject(elm, "owner");
	serviceType = XHelper.readEnum(elm, "serviceType", ReceiptServiceType.class);
	status = XHelper.readEnum(elm, "status", ReceiptStatus.class);
	description = XHelper.readString(elm, "description");
	created = XHelper.readDate(elm, "created");
	updated = XHelper.readDate(elm, "updated");
	paymentId = XHelper.readString(elm, "paymentId");
	receiptData = XHelper.readObject(elm, "receiptData");
	nextReceipt = XHelper.readObject(elm, "nextReceipt");
	previousReceipt = XHelper.readObject(elm, "previousReceipt");
	// The list is cleared before reading so messages from the earlier state never survive. When
	// readCollection yields null, the list stays empty.
	messages.clear();
	List<Message> messagesValue = XHelper.readCollection(elm, "messages");
	if (messagesValue != null) {
	    messages.addAll(messagesValue);
	}
	number = XHelper.readString(elm, "number");
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
	super.copyFrom(source, newUids, uids);
	// The cast throws ClassCastException when source is not a Receipt, and it runs after
	// super.copyFrom, so the base part is already copied when that failure happens.
	Receipt src = (Receipt) source;
	numberPrefix = src.numberPrefix;
	numberSuffix = src.numberSuffix;
	// Fields are assigned by reference, so the copy shares the owner reference, the dates,
	// receiptData and both links with the source. Changing one of those objects afterwards, for
	// example calling setTime on created, shows in both receipts.
	owner = src.owner;
	serviceType = src.serviceType;
	status = src.status;
	description = src.description;
	created = src.created;
	updated = src.updated;
	paymentId = src.paymentId;
	receiptData = src.receiptData;
	nextReceipt = src.nextReceipt;
	previousReceipt = src.previousReceipt;
	// The copy keeps its own list, but fills it with the same Message objects the source holds.
	messages.clear();
	messages.addAll(src.messages);
	number = src.number;
    }
}
