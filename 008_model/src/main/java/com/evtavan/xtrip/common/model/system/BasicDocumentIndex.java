/*
 * Flat, searchable snapshot of a file document's properties, each a plain value set through its
 * own setter. Owners are held both as a single owner reference and as a list of owner uids. The
 * Property enum names each indexed field so properties can be referred to by name.
 */
package com.evtavan.xtrip.common.model.system;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Search index of BaseFileDocument.
 */
public class BasicDocumentIndex extends EntityIndex<BaseFileDocument> {

    private static final long serialVersionUID = -7444797509090609046L;

    /**
     * The thirteen constants spell the thirteen fields exactly; keep them in step when a field is
     * added or renamed.
     */
    public enum Property {
        created, name, title, contentType, checkSum, size, owner, type, external, doNotShowOnSite, multiOwner, fixed, ownersUids
    }

    private Date created;
    private String name;
    private String title;
    private ContentType contentType;
    private String checkSum;
    /**
     * An int, so a size above Integer.MAX_VALUE (2147483647) cannot be held; an unset size reads
     * as 0.
     */
    private int size;
    /**
     * Wildcard reference to the owning entity, of any BaseEntity type; null until set.
     */
    private EntityReference<? extends BaseEntity> owner;
    private DocumentType type;
    private boolean external;
    private boolean doNotShowOnSite;
    private boolean multiOwner;
    private boolean fixed;
    /**
     * Final and created empty, so it is never null; there is no setter, and owners are changed
     * through the list that getOwnersUids returns.
     */
    private final List<String> ownersUids = new ArrayList<>();

    /**
     * The uid is handed to EntityIndex; this is the only constructor declared.
     */
    public BasicDocumentIndex(String uid) {
        super(uid);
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

    public ContentType getContentType() {
        return contentType;
    }

    public void setContentType(ContentType contentType) {
        this.contentType = contentType;
    }

    public String getCheckSum() {
        return checkSum;
    }

    public void setCheckSum(String checkSum) {
        this.checkSum = checkSum;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public EntityReference<? extends BaseEntity> getOwner() {
        return owner;
    }

    public void setOwner(EntityReference<? extends BaseEntity> owner) {
        this.owner = owner;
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

    public boolean isFixed() {
        return fixed;
    }

    public void setFixed(boolean fixed) {
        this.fixed = fixed;
    }

    /**
     * Returns the live list, not a copy, so adding to it or clearing it changes this index.
     */
    public List<String> getOwnersUids() {
        return ownersUids;
    }
}
