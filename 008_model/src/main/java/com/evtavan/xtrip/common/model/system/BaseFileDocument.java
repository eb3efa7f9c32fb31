/*
 * Abstract base for file documents. It holds content bytes together with a content type, name,
 * title, description, checksum and creation date, plus a single owner reference, a list of owners
 * and four boolean flags. toXML and fromXML map every field to an XML child of the same name after
 * the superclass's part, and copyFrom copies each field from another BaseFileDocument. Nothing
 * here links owner to owners or checkSum to content; each value is set on its own.
 */
package com.evtavan.xtrip.common.model.system;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

import java.util.Date;
import java.util.Map;

/**
 * Base file document.
 */
public abstract class BaseFileDocument extends BaseEntity {

    private static final long serialVersionUID = -2593025180059096802L;

    private ContentType contentType;
    private Date created;
    private String name;
    private String title;
    /**
     * A single owner reference. The owners list below is separate, and no code here keeps the two
     * in step.
     */
    private EntityReference<? extends BaseEntity> owner;
    /**
     * Stored as given; this class never computes it from content or checks it.
     */
    private String checkSum;
    private DocumentType type;
    /**
     * The four flags are primitives, false on a new instance, and fromXML passes false as the
     * fallback for each.
     */
    private boolean external;
    private boolean doNotShowOnSite;
    private boolean multiOwner;
    private boolean deleteWithOwner;
    private String navigationKey;
    /**
     * The array is stored and returned without copying, so a caller who changes it after
     * setContent changes this document's content too.
     */
    private byte[] content;
    private String description;
    /**
     * Final and never null; getOwners returns the live list, so callers add owners through it.
     */
    private final List<EntityReference<? extends BaseEntity>> owners = new ArrayList<>();

    public ContentType getContentType() {
        return contentType;
    }

    public void setContentType(ContentType contentType) {
        this.contentType = contentType;
    }

    public Date getCreated() {
        return created;
    }

    public void setCreated(Date created) {
        this.created = created;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public EntityReference<? extends BaseEntity> getOwner() {
        return owner;
    }

    public void setOwner(EntityReference<? extends BaseEntity> owner) {
        this.owner = owner;
    }

    public String getCheckSum() {
        return checkSum;
    }

    public void setCheckSum(String checkSum) {
        this.checkSum = checkSum;
    }

    public DocumentType getType() {
        return type;
    }

    public void setType(DocumentType type) {
        this.type = type;
    }

    public boolean isExternal() {
        return external;
    }

    public void setExternal(boolean external) {
        this.external = external;
    }

    public boolean isDoNotShowOnSite() {
        return doNotShowOnSite;
    }

    public void setDoNotShowOnSite(boolean doNotShowOnSite) {
        this.doNotShowOnSite = doNotShowOnSite;
    }

    public boolean isMultiOwner() {
        return multiOwner;
    }

    public void setMultiOwner(boolean multiOwner) {
        this.multiOwner = multiOwner;
    }

    public boolean isDeleteWithOwner() {
        return deleteWithOwner;
    }

    public void setDeleteWithOwner(boolean value) {
        deleteWithOwner = value;
    }

    public String getNavigationKey() {
        return navigationKey;
    }

    public void setNavigationKey(String value) {
        navigationKey = value;
    }

    public byte[] getContent() {
        return content;
    }

    public void setContent(byte[] value) {
        content = value;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        description = value;
    }

    public List<EntityReference<? extends BaseEntity>> getOwners() {
        return owners;
    }

    @Override
    public void toXML(Element elm) throws Exception {
	// Superclass fields are written first, and every element name below must match the one fromXML
	// reads.
	super.toXML(elm);
	XHelper.writeEnum(elm, "contentType", contentType);
	XHelper.writeDate(elm, "created", created);
	XHelper.writeString(elm, "name", name);
	XHelper.writeString(elm, "title", title);
	XHelper.writeObject(elm, "owner", owner);
	XHelper.writeString(elm, "checkSum", checkSum);
	XHelper.writeEnum(elm, "type", type);
	XHelper.writeBoolean(elm, "external", external);
	XHelper.writeBoolean(elm, "doNotShowOnSite", doNotShowOnSite);
	XHelper.writeBoolean(elm, "multiOwner", multiOwner);
	XHelper.writeBoolean(elm, "deleteWithOwner", deleteWithOwner);
	XHelper.writeString(elm, "navigationKey", navigationKey);
	// Content is written into the same element as the metadata, so the XML grows with the size of
	// the file.
	XHelper.writeBytes(elm, "content", content);
	XHelper.writeString(elm, "description", description);
	XHelper.writeCollection(elm, "owners", owners);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
	super.fromXML(elm);
	contentType = XHelper.readEnum(elm, "contentType", ContentType.class);
	created = XHelper.readDate(elm, "created");
	name = XHelper.readString(elm, "name");
	title = XHelper.readString(elm, "title");
	owner = XHelper.readObject(elm, "owner");
	checkSum = XHelper.readString(elm, "checkSum");
	type = XHelper.readEnum(elm, "type", DocumentType.class);
	external = XHelper.readBoolean(elm, "external", false);
	doNotShowOnSite = XHelper.readBoolean(elm, "doNotShowOnSite", false);
	multiOwner = XHelper.readBoolean(elm, "multiOwner", false);
	deleteWithOwner = XHelper.readBoolean(elm, "deleteWithOwner", false);
	navigationKey = XHelper.readString(elm, "navigationKey");
	content = XHelper.readBytes(elm, "content");
	description = XHelper.readString(elm, "description");
	// Clearing first replaces, rather than appends to, any owners already in the list; a null
	// collection leaves it empty.
	owners.clear();
	List<EntityReference<? extends BaseEntity>> ownersValue = XHelper.readCollection(elm, "owners");
	if (ownersValue != null) {
	    owners.addAll(ownersValue);
	}
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
	super.copyFrom(source, newUids, uids);
	// Throws ClassCastException if source is not a BaseFileDocument.
	BaseFileDocument src = (BaseFileDocument) source;
	contentType = src.contentType;
	created = src.created;
	name = src.name;
	title = src.title;
	owner = src.owner;
	checkSum = src.checkSum;
	type = src.type;
	external = src.external;
	doNotShowOnSite = src.doNotShowOnSite;
	multiOwner = src.multiOwner;
	deleteWithOwner = src.deleteWithOwner;
	navigationKey = src.navigationKey;
	// The content array and the Date are shared with the source rather than duplicated, so
	// in-place changes to either show in both.
	content = src.content;
	description = src.description;
	// owners gets a fresh copy of the source's elements, so adding to one list later does not
	// affect the other, though the references inside are the same objects.
	owners.clear();
	owners.addAll(src.owners);
    }
}
