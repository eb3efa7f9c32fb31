/*
 * Keeps a stored copy of one dictionary state together with metadata: when the version was
 * created, who created and modified the dictionary, its data source, free notes, the dictionary
 * class name as dictId, and its code. The dictionary itself is held as the byte array produced by
 * MiscUtil.serialize. Like the other assets, it is written and read through a DOM path and a
 * streaming path with the same element names. copyFrom clones the date and the byte array.
 */
package com.evtavan.xtrip.common.model.assets;

import com.evtavan.xtrip.common.model.BaseAsset;
import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.common.xml.XSHelper;

import java.util.Date;
import java.util.Map;

import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import org.w3c.dom.Element;

/**
 * Snapshot of an earlier state of a dictionary, identified by dictionary class name and code.
 */
public class DictionaryVersion extends BaseAsset {
    private static final long serialVersionUID = 132146404591138357L;

    public DictionaryVersion() {
	super();
    }

    public DictionaryVersion(String uid) {
	super(uid);
    }

    /**
     * Snapshot of the given dictionary state in serialized form.
     */
    public DictionaryVersion(BaseDictionary dictionary) throws Exception {
	super();
	// The creation time is the moment this snapshot is built, not a date taken from the
	// dictionary.
	this.created = new Date();
	// A null dictionary fails here with a NullPointerException, before any serialization.
	this.createdBy = dictionary.getCreatedBy();
	this.modifiedBy = dictionary.getModifiedBy();
	this.dataSource = dictionary.getDataSource();
	// Uses the runtime class name, so a subclass instance records the subclass name rather than
	// BaseDictionary.
	this.dictId = dictionary.getClass().getName();
	this.code = dictionary.getCode();
	// versionNotes is not set by this constructor and stays null until setVersionNotes is called.
	this.data = MiscUtil.serialize(dictionary);
    }

    private Date created;
    private String createdBy;
    private String modifiedBy;
    private String dataSource;
    /**
     * Free text that is only written, read and copied here.
     */
    private String versionNotes;
    private String dictId;
    private String code;
    /**
     * Holds the serialized dictionary from the constructor. It is written as bytes by both XML
     * paths.
     */
    private byte[] data;

    public Date getCreated() {
	return created;
    }

    public void setCreated(Date value) {
	this.created = value;
    }

    public String getCreatedBy() {
	return createdBy;
    }

    public void setCreatedBy(String value) {
	this.createdBy = value;
    }

    public String getModifiedBy() {
	return modifiedBy;
    }

    public void setModifiedBy(String value) {
	this.modifiedBy = value;
    }

    public String getDataSource() {
	return dataSource;
    }

    public void setDataSource(String value) {
	this.dataSource = value;
    }

    public String getVersionNotes() {
	return versionNotes;
    }

    public void setVersionNotes(String value) {
	this.versionNotes = value;
    }

    public String getDictId() {
	return dictId;
    }

    public void setDictId(String value) {
	this.dictId = value;
    }

    public String getCode() {
	return code;
    }

    public void setCode(String value) {
	this.code = value;
    }

    public byte[] getData() {
	return data;
    }

    public void setData(byte[] value) {
	this.data = value;
    }

    public enum Property {
	/**
	 * Constant names match the fields and the XML element names.
	 */
	created, createdBy, modifiedBy, dataSource, versionNotes, dictId, code, data
    }

    @Override
    public void toXML(Element elm) throws Exception {
	super.toXML(elm);
	XHelper.writeDate(elm, "created", created);
	XHelper.writeString(elm, "createdBy", createdBy);
	XHelper.writeString(elm, "modifiedBy", modifiedBy);
	XHelper.writeString(elm, "dataSource", dataSource);
	XHelper.writeString(elm, "versionNotes", versionNotes);
	XHelper.writeString(elm, "dictId", dictId);
	XHelper.writeString(elm, "code", code);
	// The byte array is passed straight to the helper, with no handling in this class of how it is
	// encoded.
	XHelper.writeBytes(elm, "data", data);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
	super.fromXML(elm);
	created = XHelper.readDate(elm, "created");
	createdBy = XHelper.readString(elm, "createdBy");
	modifiedBy = XHelper.readString(elm, "modifiedBy");
	dataSource = XHelper.readString(elm, "dataSource");
	versionNotes = XHelper.readString(elm, "versionNotes");
	dictId = XHelper.readString(elm, "dictId");
	code = XHelper.readString(elm, "code");
	// Fields whose elements are absent get whatever XHelper.readString, readDate or readBytes
	// return for a missing element.
	data = XHelper.readBytes(elm, "data");
    }

    @Override
    protected void writeXMLElements(XMLStreamWriter writer) throws Exception {
	XSHelper.writeDate(writer, "created", created);
	XSHelper.writeString(writer, "createdBy", createdBy);
	XSHelper.writeString(writer, "modifiedBy", modifiedBy);
	XSHelper.writeString(writer, "dataSource", dataSource);
	XSHelper.writeString(writer, "versionNotes", versionNotes);
	XSHelper.writeString(writer, "dictId", dictId);
	XSHelper.writeString(writer, "code", code);
	XSHelper.writeBytes(writer, "data", data);
    }

    @Override
    protected boolean readXMLElement(XMLStreamReader reader) throws Exception {
	// Matches the local element name. The method returns false for any element it does not handle.
	String tagName = reader.getName().getLocalPart();
	if ("created".equals(tagName)) {
	    created = XSHelper.readDate(reader);
	    return true;
	}
	if ("createdBy".equals(tagName)) {
	    createdBy = XSHelper.readString(reader);
	    return true;
	}
	if ("modifiedBy".equals(tagName)) {
	    modifiedBy = XSHelper.readString(reader);
	    return true;
	}
	if ("dataSource".equals(tagName)) {
	    dataSource = XSHelper.readString(reader);
	    return true;
	}
	if ("versionNotes".equals(tagName)) {
	    versionNotes = XSHelper.readString(reader);
	    return true;
	}
	if ("dictId".equals(tagName)) {
	    dictId = XSHelper.readString(reader);
	    return true;
	}
	if ("code".equals(tagName)) {
	    code = XSHelper.readString(reader);
	    return true;
	}
	if ("data".equals(tagName)) {
	    data = XSHelper.readBytes(reader);
	    return true;
	}
	return false;
    }

    @Override
    protected void copyFrom(BaseAsset sourceAsset, boolean newUids, Map<String, String> uids) throws Exception {
	DictionaryVersion source = (DictionaryVersion) sourceAsset;
	// The date and the byte array are cloned, so the copy and its source can be changed
	// independently.
	this.created = source.created == null ? null : (Date) source.created.clone();
	// Strings are immutable and are shared.
	this.createdBy = source.createdBy;
	this.modifiedBy = source.modifiedBy;
	this.dataSource = source.dataSource;
	this.versionNotes = source.versionNotes;
	this.dictId = source.dictId;
	this.code = source.code;
	this.data = source.data == null ? null : source.data.clone();
    }
}
