/*
 * Holds a byte block with a tag and an expiry date. It is tied to another object by that object's
 * type and uid, stored as plain strings. As a BaseAsset it copies itself without sharing mutable
 * values. It moves to and from XML either as a DOM element through XHelper or as a stream through
 * XSHelper; both paths use the names listed in Property.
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
 * Short-lived data attached to some object by reference and tag; removed once expired.
 */
public class TemporalObject extends BaseAsset {
    private static final long serialVersionUID = 3842303196638000388L;

    public TemporalObject() {
	super();
    }

    public TemporalObject(String uid) {
	super(uid);
    }

    private String referenceUid;
    private String referenceType;
    private String tag;
    /**
     * May be null; no code in this class reads or checks this date.
     */
    private Date expired;
    private byte[] data;

    public String getReferenceUid() {
	return referenceUid;
    }

    public void setReferenceUid(String value) {
	this.referenceUid = value;
    }

    public String getReferenceType() {
	return referenceType;
    }

    public void setReferenceType(String value) {
	this.referenceType = value;
    }

    public String getTag() {
	return tag;
    }

    public void setTag(String value) {
	this.tag = value;
    }

    public Date getExpired() {
	return expired;
    }

    public void setExpired(Date value) {
	this.expired = value;
    }

    public byte[] getData() {
	return data;
    }

    public void setData(byte[] value) {
	this.data = value;
    }

    /**
     * The constants spell the field names, which are also the XML element names.
     */
    public enum Property {
	referenceUid, referenceType, tag, expired, data
    }

    @Override
    public void toXML(Element elm) throws Exception {
	// super.toXML writes the base asset's fields first, into the same element.
	super.toXML(elm);
	XHelper.writeString(elm, "referenceUid", referenceUid);
	XHelper.writeString(elm, "referenceType", referenceType);
	XHelper.writeString(elm, "tag", tag);
	XHelper.writeDate(elm, "expired", expired);
	XHelper.writeBytes(elm, "data", data);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
	super.fromXML(elm);
	referenceUid = XHelper.readString(elm, "referenceUid");
	referenceType = XHelper.readString(elm, "referenceType");
	tag = XHelper.readString(elm, "tag");
	expired = XHelper.readDate(elm, "expired");
	data = XHelper.readBytes(elm, "data");
    }

    @Override
    protected void writeXMLElements(XMLStreamWriter writer) throws Exception {
	XSHelper.writeString(writer, "referenceUid", referenceUid);
	XSHelper.writeString(writer, "referenceType", referenceType);
	XSHelper.writeString(writer, "tag", tag);
	XSHelper.writeDate(writer, "expired", expired);
	XSHelper.writeBytes(writer, "data", data);
    }

    @Override
    protected boolean readXMLElement(XMLStreamReader reader) throws Exception {
	// This is called once per child element, and the local part drops any namespace prefix.
	String tagName = reader.getName().getLocalPart();
	if ("referenceUid".equals(tagName)) {
	    referenceUid = XSHelper.readString(reader);
	    return true;
	}
	if ("referenceType".equals(tagName)) {
	    referenceType = XSHelper.readString(reader);
	    return true;
	}
	if ("tag".equals(tagName)) {
	    tag = XSHelper.readString(reader);
	    return true;
	}
	if ("expired".equals(tagName)) {
	    expired = XSHelper.readDate(reader);
	    return true;
	}
	if ("data".equals(tagName)) {
	    data = XSHelper.readBytes(reader);
	    return true;
	}
	// Any other tag name returns false, and nothing is read for it.
	return false;
    }

    @Override
    protected void copyFrom(BaseAsset sourceAsset, boolean newUids, Map<String, String> uids) throws Exception {
	// The cast throws ClassCastException if the source is not a TemporalObject.
	TemporalObject source = (TemporalObject) sourceAsset;
	this.referenceUid = source.referenceUid;
	this.referenceType = source.referenceType;
	this.tag = source.tag;
	// The date and the byte array are both cloned, so writing data[0] = 1 or calling setTime on
	// the copy leaves the source unchanged.
	this.expired = source.expired == null ? null : (Date) source.expired.clone();
	// A null array stays null instead of failing on clone.
	this.data = source.data == null ? null : source.data.clone();
    }
}
