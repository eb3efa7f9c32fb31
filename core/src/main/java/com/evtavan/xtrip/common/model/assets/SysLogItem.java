/*
 * Describes one event about a referenced object: its type, time, user and tag, plus old and new
 * values, a number and a message. The reference is kept as three plain strings that are set one by
 * one, or all together by setReference from an EntityReference. As a BaseAsset it can copy itself,
 * and it moves to and from XML by two paths: a DOM element through XHelper and a stream through
 * XSHelper. Both paths use the same element names.
 */
package com.evtavan.xtrip.common.model.assets;

import com.evtavan.xtrip.common.model.BaseAsset;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.common.xml.XSHelper;

import java.util.Date;
import java.util.Map;

import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import org.w3c.dom.Element;

/**
 * Audit log record about an object, with an optional message.
 */
public class SysLogItem extends BaseAsset {
    private static final long serialVersionUID = 890223854747813760L;

    public SysLogItem() {
	super();
    }

    public SysLogItem(String uid) {
	super(uid);
    }

    /**
     * Every setter accepts any value whatever the type is, so the split of data by EventType holds
     * only as far as callers keep to it.
     */
    private EventType type;
    private Date date;
    private String referenceType;
    private String referenceUid;
    private String referenceCaption;
    private String user;
    private String tag;
    private String valueOld;
    private String valueNew;
    /**
     * A primitive double, so an item that has no metric holds 0.0 rather than null.
     */
    private double metricValue;
    private Message message;

    public EventType getType() {
	return type;
    }

    public void setType(EventType value) {
	this.type = value;
    }

    public Date getDate() {
	return date;
    }

    public void setDate(Date value) {
	this.date = value;
    }

    public String getReferenceType() {
	return referenceType;
    }

    public void setReferenceType(String value) {
	this.referenceType = value;
    }

    public String getReferenceUid() {
	return referenceUid;
    }

    public void setReferenceUid(String value) {
	this.referenceUid = value;
    }

    public String getReferenceCaption() {
	return referenceCaption;
    }

    public void setReferenceCaption(String value) {
	this.referenceCaption = value;
    }

    /**
     * Points the item at the referenced entity: its type, uid and caption.
     */
    public void setReference(EntityReference<?> value) {
	// A null reference throws NullPointerException here, before any of the three fields changes.
	referenceType = value.getType().getName();
	referenceUid = value.getUid();
	// The caption is whatever the reference's toString returns.
	referenceCaption = value.toString();
    }

    public String getUser() {
	return user;
    }

    public void setUser(String value) {
	this.user = value;
    }

    public String getTag() {
	return tag;
    }

    public void setTag(String value) {
	this.tag = value;
    }

    public String getValueOld() {
	return valueOld;
    }

    public void setValueOld(String value) {
	this.valueOld = value;
    }

    public String getValueNew() {
	return valueNew;
    }

    public void setValueNew(String value) {
	this.valueNew = value;
    }

    public double getMetricValue() {
	return metricValue;
    }

    public void setMetricValue(double value) {
	this.metricValue = value;
    }

    public Message getMessage() {
	return message;
    }

    public void setMessage(Message value) {
	this.message = value;
    }

    /**
     * AUDIT items carry a message, CHANGE items the old and new value, METRIC items a number.
     */
    public enum EventType {
	AUDIT, CHANGE, METRIC
    }

    /**
     * eventType, eventDate and eventUser are the stored column names of type, date and user.
     */
    public enum Property {
	type, date, referenceType, referenceUid, referenceCaption, user, tag, valueOld, valueNew, metricValue, message, eventType, eventDate, eventUser
    }

    @Override
    public void toXML(Element elm) throws Exception {
	super.toXML(elm);
	// super.toXML writes the base asset's fields first; these fields follow in the same element.
	XHelper.writeEnum(elm, "type", type);
	XHelper.writeDate(elm, "date", date);
	XHelper.writeString(elm, "referenceType", referenceType);
	XHelper.writeString(elm, "referenceUid", referenceUid);
	XHelper.writeString(elm, "referenceCaption", referenceCaption);
	XHelper.writeString(elm, "user", user);
	XHelper.writeString(elm, "tag", tag);
	XHelper.writeString(elm, "valueOld", valueOld);
	XHelper.writeString(elm, "valueNew", valueNew);
	// Double.toString gives text such as "2.5", "1.0E10" or "NaN"; fromXML reads it back with
	// XHelper.readDouble.
	XHelper.writeString(elm, "metricValue", Double.toString(metricValue));
	XHelper.writeObject(elm, "message", message);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
	super.fromXML(elm);
	// EventType.class is passed so the stored name can be mapped back to one of AUDIT, CHANGE or
	// METRIC.
	type = XHelper.readEnum(elm, "type", EventType.class);
	date = XHelper.readDate(elm, "date");
	referenceType = XHelper.readString(elm, "referenceType");
	referenceUid = XHelper.readString(elm, "referenceUid");
	referenceCaption = XHelper.readString(elm, "referenceCaption");
	user = XHelper.readString(elm, "user");
	tag = XHelper.readString(elm, "tag");
	valueOld = XHelper.readString(elm, "valueOld");
	valueNew = XHelper.readString(elm, "valueNew");
	metricValue = XHelper.readDouble(elm, "metricValue");
	// The cast throws ClassCastException if the stored object is not a Message.
	message = (Message) XHelper.readObject(elm, "message");
    }

    @Override
    protected void writeXMLElements(XMLStreamWriter writer) throws Exception {
	XSHelper.writeEnum(writer, "type", type);
	XSHelper.writeDate(writer, "date", date);
	XSHelper.writeString(writer, "referenceType", referenceType);
	XSHelper.writeString(writer, "referenceUid", referenceUid);
	XSHelper.writeString(writer, "referenceCaption", referenceCaption);
	XSHelper.writeString(writer, "user", user);
	XSHelper.writeString(writer, "tag", tag);
	XSHelper.writeString(writer, "valueOld", valueOld);
	XSHelper.writeString(writer, "valueNew", valueNew);
	// String.valueOf(double) produces the same text as Double.toString, so both XML paths hold a
	// value like "2.5" in the same form.
	XSHelper.writeString(writer, "metricValue", String.valueOf(metricValue));
	XSHelper.writeObject(writer, "message", message);
    }

    @Override
    protected boolean readXMLElement(XMLStreamReader reader) throws Exception {
	// This is called once per child element. The local part drops any namespace prefix before the
	// names are compared.
	String tagName = reader.getName().getLocalPart();
	if ("type".equals(tagName)) {
	    type = XSHelper.readEnum(reader, EventType.class);
	    return true;
	}
	if ("date".equals(tagName)) {
	    date = XSHelper.readDate(reader);
	    return true;
	}
	if ("referenceType".equals(tagName)) {
	    referenceType = XSHelper.readString(reader);
	    return true;
	}
	if ("referenceUid".equals(tagName)) {
	    referenceUid = XSHelper.readString(reader);
	    return true;
	}
	if ("referenceCaption".equals(tagName)) {
	    referenceCaption = XSHelper.readString(reader);
	    return true;
	}
	if ("user".equals(tagName)) {
	    user = XSHelper.readString(reader);
	    return true;
	}
	if ("tag".equals(tagName)) {
	    tag = XSHelper.readString(reader);
	    return true;
	}
	if ("valueOld".equals(tagName)) {
	    valueOld = XSHelper.readString(reader);
	    return true;
	}
	if ("valueNew".equals(tagName)) {
	    valueNew = XSHelper.readString(reader);
	    return true;
	}
	if ("metricValue".equals(tagName)) {
	    // Double.parseDouble accepts "2.5" or "NaN". Non-numeric text throws
	    // NumberFormatException, and a null string throws NullPointerException.
	    metricValue = Double.parseDouble(XSHelper.readString(reader));
	    return true;
	}
	if ("message".equals(tagName)) {
	    message = (Message) XSHelper.readObject(reader);
	    return true;
	}
	// A tag name outside these eleven returns false, and nothing is read for it.
	return false;
    }

    @Override
    protected void copyFrom(BaseAsset sourceAsset, boolean newUids, Map<String, String> uids) throws Exception {
	// The cast throws ClassCastException if the source is not a SysLogItem.
	SysLogItem source = (SysLogItem) sourceAsset;
	this.type = source.type;
	// The date is cloned, so changing the time on the copy leaves the source's date unchanged; a
	// null date stays null.
	this.date = source.date == null ? null : (Date) source.date.clone();
	this.referenceType = source.referenceType;
	this.referenceUid = source.referenceUid;
	this.referenceCaption = source.referenceCaption;
	this.user = source.user;
	this.tag = source.tag;
	this.valueOld = source.valueOld;
	this.valueNew = source.valueNew;
	this.metricValue = source.metricValue;
	this.message = source.message;
    }
}
