/*
 * Holds the record of one queued command: creation date, owner, a raw byte payload, a launched
 * flag, the node and a set of options. The record is written and read through two matching XML
 * paths: DOM elements via toXML/fromXML, and streaming via writeXMLElements/readXMLElement. Both
 * paths store the options as one pipe-delimited string, built by joinOptions and parsed back by
 * splitOptions. copyFrom duplicates the date, the byte array and the option set, so a copy never
 * shares those mutable objects with its source.
 */
package com.evtavan.xtrip.common.model.assets;

import com.evtavan.xtrip.common.async.AsyncCommandOption;
import com.evtavan.xtrip.common.model.BaseAsset;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.common.xml.XSHelper;

import java.util.Date;
import java.util.EnumSet;
import java.util.Map;

import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import org.w3c.dom.Element;

/**
 * Queued asynchronous command: its gzipped serialized form, options and the node that queued it.
 */
public class AsyncCommandInfo extends BaseAsset {
    private static final long serialVersionUID = 416423141363410854L;

    public AsyncCommandInfo() {
	super();
    }

    public AsyncCommandInfo(String uid) {
	super(uid);
    }

    private Date created;
    private String owner;
    private byte[] data;
    private boolean launched;
    private String node;
    /**
     * Null and an empty set are treated alike on output, because joinOptions returns null for
     * both.
     */
    private EnumSet<AsyncCommandOption> options;

    public Date getCreated() {
	return created;
    }

    public void setCreated(Date value) {
	this.created = value;
    }

    public String getOwner() {
	return owner;
    }

    public void setOwner(String value) {
	this.owner = value;
    }

    public byte[] getData() {
	return data;
    }

    public void setData(byte[] value) {
	this.data = value;
    }

    public boolean isLaunched() {
	return launched;
    }

    public void setLaunched(boolean value) {
	this.launched = value;
    }

    public String getNode() {
	return node;
    }

    public void setNode(String value) {
	this.node = value;
    }

    public EnumSet<AsyncCommandOption> getOptions() {
	return options;
    }

    public void setOptions(EnumSet<AsyncCommandOption> value) {
	this.options = value;
    }

    /**
     * Each constant name matches a field and the XML element name used for that field.
     */
    public enum Property {
	created, owner, data, launched, node, options
    }

    @Override
    public void toXML(Element elm) throws Exception {
	super.toXML(elm);
	XHelper.writeDate(elm, "created", created);
	XHelper.writeString(elm, "owner", owner);
	XHelper.writeBytes(elm, "data", data);
	XHelper.writeBoolean(elm, "launched", launched);
	XHelper.writeString(elm, "node", node);
	XHelper.writeString(elm, "options", joinOptions());
    }

    @Override
    public void fromXML(Element elm) throws Exception {
	super.fromXML(elm);
	created = XHelper.readDate(elm, "created");
	owner = XHelper.readString(elm, "owner");
	data = XHelper.readBytes(elm, "data");
	// A missing launched element reads as false.
	launched = XHelper.readBoolean(elm, "launched", false);
	node = XHelper.readString(elm, "node");
	splitOptions(XHelper.readString(elm, "options"));
    }

    @Override
    protected void writeXMLElements(XMLStreamWriter writer) throws Exception {
	XSHelper.writeDate(writer, "created", created);
	XSHelper.writeString(writer, "owner", owner);
	XSHelper.writeBytes(writer, "data", data);
	// The streaming path writes the flag as the text "true" or "false". readXMLElement parses it
	// with Boolean.parseBoolean, so any other text reads back as false.
	XSHelper.writeString(writer, "launched", String.valueOf(launched));
	XSHelper.writeString(writer, "node", node);
	XSHelper.writeString(writer, "options", joinOptions());
    }

    @Override
    protected boolean readXMLElement(XMLStreamReader reader) throws Exception {
	// Dispatches on the local element name, so namespace prefixes are ignored. For any name not
	// listed, the method returns false to report that it did not consume the element.
	String tagName = reader.getName().getLocalPart();
	if ("created".equals(tagName)) {
	    created = XSHelper.readDate(reader);
	    return true;
	}
	if ("owner".equals(tagName)) {
	    owner = XSHelper.readString(reader);
	    return true;
	}
	if ("data".equals(tagName)) {
	    data = XSHelper.readBytes(reader);
	    return true;
	}
	if ("launched".equals(tagName)) {
	    launched = Boolean.parseBoolean(XSHelper.readString(reader));
	    return true;
	}
	if ("node".equals(tagName)) {
	    node = XSHelper.readString(reader);
	    return true;
	}
	if ("options".equals(tagName)) {
	    splitOptions(XSHelper.readString(reader));
	    return true;
	}
	return false;
    }

    @Override
    protected void copyFrom(BaseAsset sourceAsset, boolean newUids, Map<String, String> uids) throws Exception {
	AsyncCommandInfo source = (AsyncCommandInfo) sourceAsset;
	// Date is mutable, so it is cloned. Strings and the launched primitive can be assigned
	// directly.
	this.created = source.created == null ? null : (Date) source.created.clone();
	this.owner = source.owner;
	this.data = source.data == null ? null : source.data.clone();
	this.launched = source.launched;
	this.node = source.node;
	// EnumSet.copyOf makes an independent set. It is guarded by the null check because copyOf
	// needs a non-null argument.
	this.options = source.options == null ? null : EnumSet.copyOf(source.options);
    }

    /**
     * Options X and Y give "|X|Y|": each name is preceded by a pipe, and one more pipe closes the
     * string. Names appear in EnumSet iteration order, which is enum declaration order.
     */
    private String joinOptions() {
	if (options == null || options.isEmpty())
	    return null;
	StringBuilder sb = new StringBuilder();
	for (AsyncCommandOption option : options)
	    sb.append('|').append(option.name());
	return sb.append('|').toString();
    }

    private void splitOptions(String value) {
	// Resetting first means a null input clears any earlier options instead of keeping them.
	options = null;
	if (value == null)
	    return;
	// A non-null input yields a set even when no names follow, so "" or "|" becomes an empty set
	// rather than null.
	options = EnumSet.noneOf(AsyncCommandOption.class);
	// Splitting "|X|Y|" gives "", "X", "Y", because String.split drops trailing empty strings. The
	// leading empty token is skipped below. A name that is not a constant makes valueOf throw
	// IllegalArgumentException.
	for (String name : value.split("\\|"))
	    if (!name.isEmpty())
		options.add(AsyncCommandOption.valueOf(name));
    }
}
