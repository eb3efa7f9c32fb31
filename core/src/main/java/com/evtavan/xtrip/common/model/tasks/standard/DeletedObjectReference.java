/*
 * Records a deleted asset, dictionary entry or entity as an asset of its own: the deleted object's
 * key, class, caption, deletion time and content kind. Three public constructors take the deleted
 * object and fill these fields through one private constructor that stamps the current time, while
 * the no-arg and uid constructors leave them null. The fields have two parallel serializations,
 * DOM through toXML and fromXML and streaming through writeXMLElements and readXMLElement, which
 * must keep the same tag names. copyFrom copies the fields and clones the date.
 */
package com.evtavan.xtrip.common.model.tasks.standard;

import com.evtavan.xtrip.common.model.BaseAsset;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.cache.common.ContentType;
import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.common.xml.XSHelper;

import java.util.Date;
import java.util.Map;

import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import org.w3c.dom.Element;

/**
 * Reference to an object that was deleted, kept so that replicas and caches learn of the deletion.
 */
public class DeletedObjectReference extends BaseAsset {
    private static final long serialVersionUID = 538475666766464781L;

    public DeletedObjectReference() {
	super();
    }

    public DeletedObjectReference(String uid) {
	super(uid);
    }

    public DeletedObjectReference(BaseAsset asset) {
	// An asset is keyed by its uid; the dictionary form below uses its code instead, and the
	// container form uses the container's uid with the contained entity's type rather than the
	// container's own class.
	this(asset.getUid(), asset.getClass(), asset.toString(), ContentType.ASSET);
    }

    public DeletedObjectReference(BaseDictionary dict) {
	this(dict.getCode(), dict.getClass(), dict.toString(), ContentType.DICTIONARY);
    }

    public DeletedObjectReference(EntityContainer<?> ctr) {
	this(ctr.getUid(), ctr.getEntityType(), ctr.toString(), ContentType.ENTITY);
    }

    private DeletedObjectReference(String refUid, Class<?> refType, String refCaption, ContentType contentType) {
	super();
	this.refUid = refUid;
	this.refType = refType;
	this.refCaption = refCaption;
	// The deletion time is taken when the reference is built, not passed in.
	this.refDeleted = new Date();
	this.contentType = contentType;
    }

    private String refUid;
    /**
     * Held as a Class in memory; both XML forms store only its name and turn it back into a Class
     * through XHelper.getClass.
     */
    private Class<?> refType;
    private String refCaption;
    private Date refDeleted;
    private ContentType contentType;

    public String getRefUid() {
	return refUid;
    }

    public void setRefUid(String value) {
	this.refUid = value;
    }

    public Class<?> getRefType() {
	return refType;
    }

    public void setRefType(Class<?> value) {
	this.refType = value;
    }

    public String getRefCaption() {
	return refCaption;
    }

    public void setRefCaption(String value) {
	this.refCaption = value;
    }

    public Date getRefDeleted() {
	return refDeleted;
    }

    public void setRefDeleted(Date value) {
	this.refDeleted = value;
    }

    public ContentType getContentType() {
	return contentType;
    }

    public void setContentType(ContentType value) {
	this.contentType = value;
    }

    /**
     * Names the five reference fields, which match the tag names used in both XML forms.
     */
    public enum Property {
	refUid, refType, refCaption, refDeleted, contentType
    }

    @Override
    public void toXML(Element elm) throws Exception {
	super.toXML(elm);
	XHelper.writeString(elm, "refUid", refUid);
	// A null type is written as a null string instead of calling getName on it.
	XHelper.writeString(elm, "refType", refType == null ? null : refType.getName());
	XHelper.writeString(elm, "refCaption", refCaption);
	XHelper.writeDate(elm, "refDeleted", refDeleted);
	XHelper.writeEnum(elm, "contentType", contentType);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
	super.fromXML(elm);
	refUid = XHelper.readString(elm, "refUid");
	refType = XHelper.getClass(XHelper.readString(elm, "refType"));
	refCaption = XHelper.readString(elm, "refCaption");
	refDeleted = XHelper.readDate(elm, "refDeleted");
	contentType = XHelper.readEnum(elm, "contentType", ContentType.class);
    }

    @Override
    protected void writeXMLElements(XMLStreamWriter writer) throws Exception {
	XSHelper.writeString(writer, "refUid", refUid);
	XSHelper.writeString(writer, "refType", refType == null ? null : refType.getName());
	XSHelper.writeString(writer, "refCaption", refCaption);
	XSHelper.writeDate(writer, "refDeleted", refDeleted);
	XSHelper.writeEnum(writer, "contentType", contentType);
    }

    @Override
    protected boolean readXMLElement(XMLStreamReader reader) throws Exception {
	// Only the local name is compared, so a namespace prefix on the tag does not change the match.
	String tagName = reader.getName().getLocalPart();
	if ("refUid".equals(tagName)) {
	    refUid = XSHelper.readString(reader);
	    return true;
	}
	if ("refType".equals(tagName)) {
	    refType = XHelper.getClass(XSHelper.readString(reader));
	    return true;
	}
	if ("refCaption".equals(tagName)) {
	    refCaption = XSHelper.readString(reader);
	    return true;
	}
	if ("refDeleted".equals(tagName)) {
	    refDeleted = XSHelper.readDate(reader);
	    return true;
	}
	if ("contentType".equals(tagName)) {
	    contentType = XSHelper.readEnum(reader, ContentType.class);
	    return true;
	}
	// false tells the caller that this tag was not consumed here; each known tag returns true
	// after its value is read.
	return false;
    }

    @Override
    protected void copyFrom(BaseAsset sourceAsset, boolean newUids, Map<String, String> uids) throws Exception {
	// The cast assumes the source is a DeletedObjectReference; any other asset raises
	// ClassCastException.
	DeletedObjectReference source = (DeletedObjectReference) sourceAsset;
	this.refUid = source.refUid;
	this.refType = source.refType;
	this.refCaption = source.refCaption;
	// Date is mutable, so it is cloned to keep the copy's deletion time independent of the source;
	// the Class, the strings and the enum are immutable and are shared.
	this.refDeleted = source.refDeleted == null ? null : (Date) source.refDeleted.clone();
	this.contentType = source.contentType;
    }
}
