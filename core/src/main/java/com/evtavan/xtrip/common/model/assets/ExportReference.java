/*
 * Links an exported entity, through an EntityReference, to an EntityContainer holding the entity's
 * state at the last export, plus a deleted flag. The two object fields go through
 * XHelper.writeObject/readObject and their XSHelper counterparts. copyFrom assigns the same
 * reference and container objects rather than copying them, so both assets point to one instance
 * of each.
 */
package com.evtavan.xtrip.common.model.assets;

import com.evtavan.xtrip.common.model.BaseAsset;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.common.xml.XSHelper;

import java.util.Map;

import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import org.w3c.dom.Element;

/**
 * Reference to an exported entity, with the state of the entity at the last export.
 */
public class ExportReference extends BaseAsset {
    private static final long serialVersionUID = 1117553068489662049L;

    public ExportReference() {
	super();
    }

    public ExportReference(String uid) {
	super(uid);
    }

    private EntityReference<?> ref;
    /**
     * Holds the entity as it was when last exported.
     */
    private EntityContainer<?> oldEntity;
    private boolean deleted;

    public EntityReference<?> getRef() {
	return ref;
    }

    public void setRef(EntityReference<?> value) {
	this.ref = value;
    }

    public EntityContainer<?> getOldEntity() {
	return oldEntity;
    }

    public void setOldEntity(EntityContainer<?> value) {
	this.oldEntity = value;
    }

    public boolean isDeleted() {
	return deleted;
    }

    public void setDeleted(boolean value) {
	this.deleted = value;
    }

    public enum Property {
	/**
	 * The constant modified has no field in this class.
	 */
	ref, oldEntity, deleted, modified
    }

    @Override
    public void toXML(Element elm) throws Exception {
	super.toXML(elm);
	XHelper.writeObject(elm, "ref", ref);
	XHelper.writeObject(elm, "oldEntity", oldEntity);
	XHelper.writeBoolean(elm, "deleted", deleted);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
	super.fromXML(elm);
	ref = XHelper.readObject(elm, "ref");
	oldEntity = XHelper.readObject(elm, "oldEntity");
	// A missing deleted element reads as false.
	deleted = XHelper.readBoolean(elm, "deleted", false);
    }

    @Override
    protected void writeXMLElements(XMLStreamWriter writer) throws Exception {
	XSHelper.writeObject(writer, "ref", ref);
	XSHelper.writeObject(writer, "oldEntity", oldEntity);
	// Written as "true" or "false". Text other than "true" (ignoring case) is read back as false
	// by Boolean.parseBoolean.
	XSHelper.writeString(writer, "deleted", String.valueOf(deleted));
    }

    @Override
    protected boolean readXMLElement(XMLStreamReader reader) throws Exception {
	// Returns false for element names other than the three handled here.
	String tagName = reader.getName().getLocalPart();
	if ("ref".equals(tagName)) {
	    ref = XSHelper.readObject(reader);
	    return true;
	}
	if ("oldEntity".equals(tagName)) {
	    oldEntity = XSHelper.readObject(reader);
	    return true;
	}
	if ("deleted".equals(tagName)) {
	    deleted = Boolean.parseBoolean(XSHelper.readString(reader));
	    return true;
	}
	return false;
    }

    @Override
    protected void copyFrom(BaseAsset sourceAsset, boolean newUids, Map<String, String> uids) throws Exception {
	ExportReference source = (ExportReference) sourceAsset;
	// ref and oldEntity are assigned, not copied, so changes made through either asset show up in
	// both.
	this.ref = source.ref;
	this.oldEntity = source.oldEntity;
	this.deleted = source.deleted;
    }
}
