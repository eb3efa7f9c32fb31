/*
 * Stores one desk entry: its owner, the type and uid of the target object, when the target was
 * locked and last activated, a caption and an initial version number. The fields are mapped to XML
 * both as DOM elements (toXML/fromXML) and as a stream (writeXMLElements/readXMLElement), using
 * the same element names in each. copyFrom makes a field copy, cloning the two dates. The Property
 * enum also names modified, which has no field here and is not written or read by any method in
 * this class.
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
 * Entry of the user desk: the object opened by its owner, since when it is locked and when it was last activated.
 */
public class DeskEntry extends BaseAsset {
    private static final long serialVersionUID = 583258361571490774L;

    public DeskEntry() {
	super();
    }

    public DeskEntry(String uid) {
	super(uid);
    }

    private String owner;
    private String targetType;
    private String targetUid;
    /**
     * Null when no lock time has been set. Both dates stay null unless a setter or a reader
     * assigns them.
     */
    private Date lockedSince;
    private Date lastActivated;
    private String caption;
    /**
     * A primitive, so it is 0 when the entry is new or the element is absent on DOM reading.
     */
    private int initialVersion;

    public String getOwner() {
	return owner;
    }

    public void setOwner(String value) {
	this.owner = value;
    }

    public String getTargetType() {
	return targetType;
    }

    public void setTargetType(String value) {
	this.targetType = value;
    }

    public String getTargetUid() {
	return targetUid;
    }

    public void setTargetUid(String value) {
	this.targetUid = value;
    }

    public Date getLockedSince() {
	return lockedSince;
    }

    public void setLockedSince(Date value) {
	this.lockedSince = value;
    }

    public Date getLastActivated() {
	return lastActivated;
    }

    public void setLastActivated(Date value) {
	this.lastActivated = value;
    }

    public String getCaption() {
	return caption;
    }

    public void setCaption(String value) {
	this.caption = value;
    }

    public int getInitialVersion() {
	return initialVersion;
    }

    public void setInitialVersion(int value) {
	this.initialVersion = value;
    }

    public enum Property {
	/**
	 * Except for modified, the constants match the field names and the XML element names.
	 */
	owner, targetType, targetUid, lockedSince, lastActivated, caption, initialVersion, modified
    }

    @Override
    public void toXML(Element elm) throws Exception {
	super.toXML(elm);
	XHelper.writeString(elm, "owner", owner);
	XHelper.writeString(elm, "targetType", targetType);
	XHelper.writeString(elm, "targetUid", targetUid);
	// Dates go through XHelper.writeDate on the DOM path and XSHelper.writeDate on the stream
	// path. Keep the element names identical in both so each reader can find them.
	XHelper.writeDate(elm, "lockedSince", lockedSince);
	XHelper.writeDate(elm, "lastActivated", lastActivated);
	XHelper.writeString(elm, "caption", caption);
	XHelper.writeInt(elm, "initialVersion", initialVersion);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
	super.fromXML(elm);
	owner = XHelper.readString(elm, "owner");
	targetType = XHelper.readString(elm, "targetType");
	targetUid = XHelper.readString(elm, "targetUid");
	lockedSince = XHelper.readDate(elm, "lockedSince");
	lastActivated = XHelper.readDate(elm, "lastActivated");
	caption = XHelper.readString(elm, "caption");
	// The explicit default 0 covers a missing initialVersion element.
	initialVersion = XHelper.readInt(elm, "initialVersion", 0);
    }

    @Override
    protected void writeXMLElements(XMLStreamWriter writer) throws Exception {
	XSHelper.writeString(writer, "owner", owner);
	XSHelper.writeString(writer, "targetType", targetType);
	XSHelper.writeString(writer, "targetUid", targetUid);
	XSHelper.writeDate(writer, "lockedSince", lockedSince);
	XSHelper.writeDate(writer, "lastActivated", lastActivated);
	XSHelper.writeString(writer, "caption", caption);
	// The value is written as an int, but the stream reader below reads it back as a long.
	XSHelper.writeInt(writer, "initialVersion", initialVersion);
    }

    @Override
    protected boolean readXMLElement(XMLStreamReader reader) throws Exception {
	// Matches on the local element name and returns false for names it does not handle, so the
	// element is reported as not consumed.
	String tagName = reader.getName().getLocalPart();
	if ("owner".equals(tagName)) {
	    owner = XSHelper.readString(reader);
	    return true;
	}
	if ("targetType".equals(tagName)) {
	    targetType = XSHelper.readString(reader);
	    return true;
	}
	if ("targetUid".equals(tagName)) {
	    targetUid = XSHelper.readString(reader);
	    return true;
	}
	if ("lockedSince".equals(tagName)) {
	    lockedSince = XSHelper.readDate(reader);
	    return true;
	}
	if ("lastActivated".equals(tagName)) {
	    lastActivated = XSHelper.readDate(reader);
	    return true;
	}
	if ("caption".equals(tagName)) {
	    caption = XSHelper.readString(reader);
	    return true;
	}
	if ("initialVersion".equals(tagName)) {
	    // Narrowing the long to int keeps only the low 32 bits. For example, a stored 2147483648
	    // would read back as -2147483648. A missing value falls back to 0.
	    initialVersion = (int) XSHelper.readLong(reader, 0);
	    return true;
	}
	return false;
    }

    @Override
    protected void copyFrom(BaseAsset sourceAsset, boolean newUids, Map<String, String> uids) throws Exception {
	DeskEntry source = (DeskEntry) sourceAsset;
	// Strings are immutable, so sharing them with the source is enough.
	this.owner = source.owner;
	this.targetType = source.targetType;
	this.targetUid = source.targetUid;
	// The dates are cloned so that changing one entry's Date object does not change the other's.
	this.lockedSince = source.lockedSince == null ? null : (Date) source.lockedSince.clone();
	this.lastActivated = source.lastActivated == null ? null : (Date) source.lastActivated.clone();
	this.caption = source.caption;
	this.initialVersion = source.initialVersion;
    }
}
