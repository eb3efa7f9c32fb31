/*
 * Holds one accounting transaction as a persistable entity. It carries posting data (an amount as
 * a long, a credit flag, operation and calculation dates, three free dimension strings, and
 * product, document and transaction uids), references to an organization and a booking file, and
 * its own list of TransactionSplit lines. toXML and fromXML mirror each other element for element
 * under the same names, and each calls the BaseEntity version first so inherited fields come
 * before this class's. copyFrom copies every field from another Transaction after the superclass
 * has handled uids, and replaces the contents of this split list with the source's splits.
 */
package com.evtavan.xtrip.common.model.finance;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

import java.util.Date;
import java.util.Map;

/**
 * Transaction.
 */
public class Transaction extends BaseEntity {

    private static final long serialVersionUID = 676526318195069156L;

    private boolean historical;
    private Date operationDate;
    private boolean autocreated;
    private String productUid;
    private String documentUid;
    private String description;
    private EntityReference<Organization> organization;
    private String transactionUid;
    private Date calculationDate;
    private long amount;
    private boolean credit;
    private String dimension1;
    private String dimension2;
    private String dimension3;
    /**
     * Final and created once, so the list object is never swapped. getSplits hands out this live
     * list, callers add or remove splits through it, and fromXML and copyFrom refill it in place
     * instead of assigning a new one.
     */
    private final List<TransactionSplit> splits = new ArrayList<>();
    private EntityReference<BookingFile> booking;

    public boolean isHistorical() {
        return historical;
    }

    public void setHistorical(boolean historical) {
        this.historical = historical;
    }

    public Date getOperationDate() {
        return operationDate;
    }

    public void setOperationDate(Date operationDate) {
        this.operationDate = operationDate;
    }

    public boolean isAutocreated() {
        return autocreated;
    }

    public void setAutocreated(boolean autocreated) {
        this.autocreated = autocreated;
    }

    public String getProductUid() {
        return productUid;
    }

    public void setProductUid(String productUid) {
        this.productUid = productUid;
    }

    public String getDocumentUid() {
        return documentUid;
    }

    public void setDocumentUid(String documentUid) {
        this.documentUid = documentUid;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public EntityReference<Organization> getOrganization() {
        return organization;
    }

    public void setOrganization(EntityReference<Organization> organization) {
        this.organization = organization;
    }

    public String getTransactionUid() {
        return transactionUid;
    }

    public void setTransactionUid(String transactionUid) {
        this.transactionUid = transactionUid;
    }

    public Date getCalculationDate() {
        return calculationDate;
    }

    public void setCalculationDate(Date calculationDate) {
        this.calculationDate = calculationDate;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public boolean isCredit() {
        return credit;
    }

    public void setCredit(boolean credit) {
        this.credit = credit;
    }

    public String getDimension1() {
        return dimension1;
    }

    public void setDimension1(String dimension1) {
        this.dimension1 = dimension1;
    }

    public String getDimension2() {
        return dimension2;
    }

    public void setDimension2(String dimension2) {
        this.dimension2 = dimension2;
    }

    public String getDimension3() {
        return dimension3;
    }

    public void setDimension3(String dimension3) {
        this.dimension3 = dimension3;
    }

    public List<TransactionSplit> getSplits() {
        return splits;
    }

    public EntityReference<BookingFile> getBooking() {
        return booking;
    }

    public void setBooking(EntityReference<BookingFile> value) {
        booking = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
	// The superclass writes its fields first, and fromXML reads in the same order, so the element
	// names here and there must stay paired. For example, renaming "operationDate" on only one
	// side would stop operationDate from being restored after a round trip.
	super.toXML(elm);
	XHelper.writeBoolean(elm, "historical", historical);
	XHelper.writeDate(elm, "operationDate", operationDate);
	XHelper.writeBoolean(elm, "autocreated", autocreated);
	XHelper.writeString(elm, "productUid", productUid);
	XHelper.writeString(elm, "documentUid", documentUid);
	XHelper.writeString(elm, "description", description);
	XHelper.writeObject(elm, "organization", organization);
	XHelper.writeString(elm, "transactionUid", transactionUid);
	XHelper.writeDate(elm, "calculationDate", calculationDate);
	XHelper.writeObject(elm, "amount", amount);
	XHelper.writeBoolean(elm, "credit", credit);
	XHelper.writeString(elm, "dimension1", dimension1);
	XHelper.writeString(elm, "dimension2", dimension2);
	XHelper.writeString(elm, "dimension3", dimension3);
	XHelper.writeCollection(elm, "splits", splits);
	XHelper.writeObject(elm, "booking", booking);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
	super.fromXML(elm);
	// Absent boolean elements fall back to false, the same value a new Transaction has, so XML
	// without these flags reads as not historical, not autocreated and not credit.
	historical = XHelper.readBoolean(elm, "historical", false);
	operationDate = XHelper.readDate(elm, "operationDate");
	autocreated = XHelper.readBoolean(elm, "autocreated", false);
	productUid = XHelper.readString(elm, "productUid");
	documentUid = XHelper.readString(elm, "documentUid");
	description = XHelper.readString(elm, "description");
	organization = XHelper.readObject(elm, "organization");
	transactionUid = XHelper.readString(elm, "transactionUid");
	calculationDate = XHelper.readDate(elm, "calculationDate");
	amount = XHelper.readObject(elm, "amount");
	credit = XHelper.readBoolean(elm, "credit", false);
	dimension1 = XHelper.readString(elm, "dimension1");
	dimension2 = XHelper.readString(elm, "dimension2");
	dimension3 = XHelper.readString(elm, "dimension3");
	// Cleared first because the final list may still hold splits from an earlier read or copy. A
	// null result from readCollection leaves the list empty instead of passing null to addAll,
	// which would throw NullPointerException.
	splits.clear();
	List<TransactionSplit> splitsValue = XHelper.readCollection(elm, "splits");
	if (splitsValue != null) {
	    splits.addAll(splitsValue);
	}
	booking = XHelper.readObject(elm, "booking");
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
	// The superclass handles identity and the newUids/uids mapping; this method only passes them
	// on and uses neither itself. The cast throws ClassCastException if source is not a
	// Transaction.
	super.copyFrom(source, newUids, uids);
	Transaction src = (Transaction) source;
	historical = src.historical;
	// Dates and the organization and booking references are assigned, not cloned, so both entities
	// share the same objects afterwards, including the mutable Date instances.
	operationDate = src.operationDate;
	autocreated = src.autocreated;
	productUid = src.productUid;
	documentUid = src.documentUid;
	description = src.description;
	organization = src.organization;
	transactionUid = src.transactionUid;
	calculationDate = src.calculationDate;
	amount = src.amount;
	credit = src.credit;
	dimension1 = src.dimension1;
	dimension2 = src.dimension2;
	dimension3 = src.dimension3;
	splits.clear();
	// Only the list's contents are replaced. The TransactionSplit objects themselves are shared
	// with the source, so changing a split through one Transaction shows in the other.
	splits.addAll(src.splits);
	booking = src.booking;
    }
}
