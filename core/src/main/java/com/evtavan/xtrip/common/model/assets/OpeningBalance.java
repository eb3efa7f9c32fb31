/*
 * Records an account's opening balance for one organization and operation date. It holds separate
 * debit and credit amounts as long values, up to three dimension strings, a calculation date and
 * an auxiliary flag. The fields go through the same DOM (toXML/fromXML) and streaming
 * (writeXMLElements/readXMLElement) mapping pattern as the other assets. copyFrom clones both
 * dates. No arithmetic between debit and credit is done in this class; each is stored and
 * serialized as given.
 */
package com.evtavan.xtrip.common.model.assets;

import com.evtavan.xtrip.common.model.BaseAsset;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.common.xml.XSHelper;

import java.util.Date;
import java.util.Map;

import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import org.w3c.dom.Element;

/**
 * Opening balance of an organization account on the operation date.
 */
public class OpeningBalance extends BaseAsset {
    private static final long serialVersionUID = -864510771804232263L;

    public OpeningBalance() {
	super();
    }

    public OpeningBalance(String uid) {
	super(uid);
    }

    private String organizationUid;
    /**
     * The date the balance applies to. calculationDate is a separate value that is set, stored and
     * copied independently.
     */
    private Date operationDate;
    private Date calculationDate;
    /**
     * Primitive longs, so they are 0 when unset or when their elements are missing on read.
     */
    private long debit;
    private long credit;
    private String accountUid;
    /**
     * Free strings that are written and read as-is. Any of them may be null.
     */
    private String dimension1;
    private String dimension2;
    private String dimension3;
    /**
     * A primitive flag that defaults to false.
     */
    private boolean auxiliary;

    public String getOrganizationUid() {
	return organizationUid;
    }

    public void setOrganizationUid(String value) {
	this.organizationUid = value;
    }

    public Date getOperationDate() {
	return operationDate;
    }

    public void setOperationDate(Date value) {
	this.operationDate = value;
    }

    public Date getCalculationDate() {
	return calculationDate;
    }

    public void setCalculationDate(Date value) {
	this.calculationDate = value;
    }

    public long getDebit() {
	return debit;
    }

    public void setDebit(long value) {
	this.debit = value;
    }

    public long getCredit() {
	return credit;
    }

    public void setCredit(long value) {
	this.credit = value;
    }

    public String getAccountUid() {
	return accountUid;
    }

    public void setAccountUid(String value) {
	this.accountUid = value;
    }

    public String getDimension1() {
	return dimension1;
    }

    public void setDimension1(String value) {
	this.dimension1 = value;
    }

    public String getDimension2() {
	return dimension2;
    }

    public void setDimension2(String value) {
	this.dimension2 = value;
    }

    public String getDimension3() {
	return dimension3;
    }

    public void setDimension3(String value) {
	this.dimension3 = value;
    }

    public boolean isAuxiliary() {
	return auxiliary;
    }

    public void setAuxiliary(boolean value) {
	this.auxiliary = value;
    }

    public enum Property {
	/**
	 * The constant modified has no field in this class. The other constants match the field and
	 * element names.
	 */
	organizationUid, operationDate, calculationDate, debit, credit, accountUid, dimension1, dimension2, dimension3, auxiliary, modified
    }

    @Override
    public void toXML(Element elm) throws Exception {
	super.toXML(elm);
	XHelper.writeString(elm, "organizationUid", organizationUid);
	XHelper.writeDate(elm, "operationDate", operationDate);
	XHelper.writeDate(elm, "calculationDate", calculationDate);
	// Both amounts are written as longs on both paths, so large values keep full precision.
	XHelper.writeLong(elm, "debit", debit);
	XHelper.writeLong(elm, "credit", credit);
	XHelper.writeString(elm, "accountUid", accountUid);
	XHelper.writeString(elm, "dimension1", dimension1);
	XHelper.writeString(elm, "dimension2", dimension2);
	XHelper.writeString(elm, "dimension3", dimension3);
	XHelper.writeBoolean(elm, "auxiliary", auxiliary);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
	super.fromXML(elm);
	organizationUid = XHelper.readString(elm, "organizationUid");
	operationDate = XHelper.readDate(elm, "operationDate");
	calculationDate = XHelper.readDate(elm, "calculationDate");
	// An explicit 0 covers missing debit or credit elements.
	debit = XHelper.readLong(elm, "debit", 0);
	credit = XHelper.readLong(elm, "credit", 0);
	accountUid = XHelper.readString(elm, "accountUid");
	dimension1 = XHelper.readString(elm, "dimension1");
	dimension2 = XHelper.readString(elm, "dimension2");
	dimension3 = XHelper.readString(elm, "dimension3");
	// A missing auxiliary element reads as false.
	auxiliary = XHelper.readBoolean(elm, "auxiliary", false);
    }

    @Override
    protected void writeXMLElements(XMLStreamWriter writer) throws Exception {
	XSHelper.writeString(writer, "organizationUid", organizationUid);
	XSHelper.writeDate(writer, "operationDate", operationDate);
	XSHelper.writeDate(writer, "calculationDate", calculationDate);
	XSHelper.writeLong(writer, "debit", debit);
	XSHelper.writeLong(writer, "credit", credit);
	XSHelper.writeString(writer, "accountUid", accountUid);
	XSHelper.writeString(writer, "dimension1", dimension1);
	XSHelper.writeString(writer, "dimension2", dimension2);
	XSHelper.writeString(writer, "dimension3", dimension3);
	// Unlike the amounts, the flag is written as text. It is read back with Boolean.parseBoolean,
	// so any value other than "true" (ignoring case) becomes false.
	XSHelper.writeString(writer, "auxiliary", String.valueOf(auxiliary));
    }

    @Override
    protected boolean readXMLElement(XMLStreamReader reader) throws Exception {
	// Matches the local element name. The method returns false for names not listed, so the
	// element is reported as not consumed.
	String tagName = reader.getName().getLocalPart();
	if ("organizationUid".equals(tagName)) {
	    organizationUid = XSHelper.readString(reader);
	    return true;
	}
	if ("operationDate".equals(tagName)) {
	    operationDate = XSHelper.readDate(reader);
	    return true;
	}
	if ("calculationDate".equals(tagName)) {
	    calculationDate = XSHelper.readDate(reader);
	    return true;
	}
	if ("debit".equals(tagName)) {
	    // The readLong default 0 applies when the element has no value.
	    debit = XSHelper.readLong(reader, 0);
	    return true;
	}
	if ("credit".equals(tagName)) {
	    credit = XSHelper.readLong(reader, 0);
	    return true;
	}
	if ("accountUid".equals(tagName)) {
	    accountUid = XSHelper.readString(reader);
	    return true;
	}
	if ("dimension1".equals(tagName)) {
	    dimension1 = XSHelper.readString(reader);
	    return true;
	}
	if ("dimension2".equals(tagName)) {
	    dimension2 = XSHelper.readString(reader);
	    return true;
	}
	if ("dimension3".equals(tagName)) {
	    dimension3 = XSHelper.readString(reader);
	    return true;
	}
	if ("auxiliary".equals(tagName)) {
	    auxiliary = Boolean.parseBoolean(XSHelper.readString(reader));
	    return true;
	}
	return false;
    }

    @Override
    protected void copyFrom(BaseAsset sourceAsset, boolean newUids, Map<String, String> uids) throws Exception {
	OpeningBalance source = (OpeningBalance) sourceAsset;
	this.organizationUid = source.organizationUid;
	// The dates are cloned so that editing one balance's dates does not affect the source.
	this.operationDate = source.operationDate == null ? null : (Date) source.operationDate.clone();
	this.calculationDate = source.calculationDate == null ? null : (Date) source.calculationDate.clone();
	// The primitives and immutable strings are assigned directly.
	this.debit = source.debit;
	this.credit = source.credit;
	this.accountUid = source.accountUid;
	this.dimension1 = source.dimension1;
	this.dimension2 = source.dimension2;
	this.dimension3 = source.dimension3;
	this.auxiliary = source.auxiliary;
    }
}
