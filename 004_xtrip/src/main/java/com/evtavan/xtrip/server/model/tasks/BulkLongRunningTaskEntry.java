/*
 * Holds three references as one persistable asset: an instance uid, an entry class and an entry
 * uid. It writes them to a DOM element and to a streaming XML writer, storing the class as its
 * fully qualified name. It reads them back from either form, loading the class again with
 * Class.forName. copyFrom duplicates them between instances, and the XML tag names match the
 * Properties constants.
 */
package com.evtavan.xtrip.server.model.tasks;

import com.evtavan.xtrip.common.model.BaseAsset;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.common.xml.XSHelper;

import java.util.Map;

import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import org.w3c.dom.Element;

public class BulkLongRunningTaskEntry extends BaseAsset {
    private static final long serialVersionUID = -2531023955032003691L;
    public BulkLongRunningTaskEntry() {
	super();
    }

    public BulkLongRunningTaskEntry(String uid) {
	super(uid);
    }

    private String instanceUid;
    /**
     * Must be non-null before any XML write, because both writers call getName on it. Reading
     * throws ClassNotFoundException when the stored name cannot be loaded.
     */
    private Class<?> entryClass;
    private String entryUid;

    public String getInstanceUid() {
	return instanceUid;
    }

    public void setInstanceUid(String value) {
	this.instanceUid = value;
    }

    public Class<?> getEntryClass() {
	return entryClass;
    }

    public void setEntryClass(Class<?> value) {
	this.entryClass = value;
    }

    public String getEntryUid() {
	return entryUid;
    }

    public void setEntryUid(String value) {
	this.entryUid = value;
    }

    public enum Properties {
	instanceUid, entryClass, entryUid
    }

    @Override
    public void toXML(Element elm) throws Exception{
	super.toXML(elm);
	XHelper.writeString(elm, "instanceUid", instanceUid);
	XHelper.writeString(elm, "entryClass", entryClass.getName());
	XHelper.writeString(elm, "entryUid", entryUid);
    }

    @Override
    protected void writeXMLElements(XMLStreamWriter writer) throws Exception{
	XSHelper.writeString(writer, "instanceUid", instanceUid);
	XSHelper.writeString(writer, "entryClass", entryClass.getName());
	XSHelper.writeString(writer, "entryUid", entryUid);
    }

    @SuppressWarnings("unused")
    @Override
    protected void copyFrom(BaseAsset sourceAsset, boolean newUids, Map<String, String> uids) throws Exception{
	// The cast throws ClassCastException for any other asset type. newUids and uids are ignored,
	// so all three values are copied unchanged and the same Class object is shared.
	BulkLongRunningTaskEntry source = (BulkLongRunningTaskEntry) sourceAsset;
	this.instanceUid = source.instanceUid;
	this.entryClass = source.entryClass;
	this.entryUid = source.entryUid;
    }

    @Override
    public void fromXML(Element elm) throws Exception{
	super.fromXML(elm);
	this.instanceUid = XHelper.readString(elm, "instanceUid");
	this.entryClass = Class.forName(XHelper.readString(elm, "entryClass"));
	this.entryUid = XHelper.readString(elm, "entryUid");
    }

    @Override
    protected boolean readXMLElement(XMLStreamReader reader) throws Exception{
	String tagName = reader.getName().getLocalPart();
	// Returns true only for the three tags it consumes; any other tag yields false.
	if ("instanceUid".equals(tagName)) {
	    this.instanceUid = XSHelper.readString(reader);
	    return true;
	}
	if ("entryClass".equals(tagName)) {
	    this.entryClass = Class.forName(XSHelper.readString(reader));
	    return true;
	}
	if ("entryUid".equals(tagName)) {
	    this.entryUid = XSHelper.readString(reader);
	    return true;
	}
	return false;
    }
}
