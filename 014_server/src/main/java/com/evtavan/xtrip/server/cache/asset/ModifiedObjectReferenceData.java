/*
 * JPA entity that persists a ModifiedObjectReference, the record of one change to a referenced
 * object that new polling searches by refType and refModified. The referenced type is stored as
 * its class name and turned back into a Class in toAsset. The groups collection is stored as one
 * pipe-delimited string, written by setGroups and read back by getGroups.
 */
package com.evtavan.xtrip.server.cache.asset;

import com.evtavan.xtrip.common.model.cache.asset.ModifiedObjectReference;
import com.evtavan.xtrip.common.model.cache.common.ContentType;
import com.evtavan.xtrip.common.model.cache.common.OperationType;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.db.storage.model.BaseAssetData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Lob;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.Index;

@Entity
public class ModifiedObjectReferenceData extends BaseAssetData<ModifiedObjectReference> {

    /**
     * This is the record's own modified time, separate from refModified, which is when the
     * referenced object changed.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Index(name = "ModifiedObjectReferenceData_modified")
    private Date modified;

    @Column(nullable = false)
    private String refUid;

    @Column(nullable = false)
    private String refType;

    private String refCaption;

    /**
     * Required and indexed; new polling filters on it with a greater-or-equal criterion.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Index(name = "ModifiedObjectReferenceData_refModified")
    @Column(nullable = false)
    private Date refModified;

    /**
     * Holds the encoded form written by setGroups, not a plain list; the length allows up to 1
     * GiB.
     */
    @Lob
    @Column(length = 1024 * 1024 * 1024)
    @Index(name = "ModifiedObjectReferenceData_groups")
    private String groups;

    /**
     * Both enums are stored by constant name, so reordering constants keeps stored rows valid but
     * renaming one does not.
     */
    @Column(nullable = false)
    @Enumerated(EnumType.STRING)
    @Index(name = "ModifiedObjectReferenceData_contentType")
    private ContentType contentType;

    @Column(nullable = false)
    @Enumerated(EnumType.STRING)
    private OperationType operationType;

    @Override
    public Date getModified() {
        return modified;
    }

    @Override
    public void setModified(Date date) {
        this.modified = date;
    }

    @Override
    public void fromAsset(ModifiedObjectReference asset) {
        setUid(asset.getUid());
        this.modified = asset.getModified();
        this.refUid = asset.getRefUid();
        // Stores the fully qualified class name; toAsset resolves it again through
        // XHelper.getClass, and that step is why toAsset declares Exception.
        this.refType = asset.getRefType().getName();
        this.refCaption = asset.getRefCaption();
        this.refModified = asset.getRefModified();
        this.contentType = asset.getContentType();
        this.operationType = asset.getOperationType();
        setGroups(asset.getGroups());
    }

    @Override
    public ModifiedObjectReference toAsset(Set<String> preferredProperties) throws Exception {
        // preferredProperties is ignored; every field is copied on each call.
        ModifiedObjectReference result = new ModifiedObjectReference(getUid());
        result.setModified(MiscUtil.cloneDate(modified));
        result.setRefUid(refUid);
        result.setRefType(XHelper.getClass(refType));
        result.setRefCaption(refCaption);
        result.setRefModified(refModified);
        result.setGroups(getGroups());
        result.setContentType(contentType);
        result.setOperationType(operationType);
        return result;
    }

    public String getRefUid() {
        return refUid;
    }

    public void setRefUid(String refUid) {
        this.refUid = refUid;
    }

    /**
     * Returns the stored class name as a String, not the Class object the asset holds.
     */
    public String getRefType() {
        return refType;
    }

    public void setRefType(String refType) {
        this.refType = refType;
    }

    public String getRefCaption() {
        return refCaption;
    }

    public void setRefCaption(String refCaption) {
        this.refCaption = refCaption;
    }

    public Date getRefModified() {
        return refModified;
    }

    public void setRefModified(Date refModified) {
        this.refModified = refModified;
    }

    /**
     * Null and empty are kept apart: null stays null, and an empty collection becomes "".
     * Otherwise each name is written between pipes, so ["x", "y"] becomes "|x|y|". A name
     * containing '|' comes back split into parts.
     */
    public void setGroups(Collection<String> value) {
        if (value == null) {
            this.groups = null;
            return;
        }
        if (value.isEmpty()) {
            this.groups = "";
            return;
        }
        StringBuilder buf = new StringBuilder();
        for (String item : value) {
            buf.append('|');
            buf.append(item);
        }
        buf.append('|');
        this.groups = buf.toString();
    }


    public Collection<String> getGroups() {
        return getGroups(groups);
    }

    /**
     * Reverses setGroups. Null gives null, and a blank string gives an empty list. "|x|y|" splits
     * into ["", "x", "y"], and dropping the blank piece yields [x, y]. Blank names are dropped
     * too, so they do not survive a round trip.
     */
    public static Collection<String> getGroups(String groups) {
        if (groups == null) {
            return null;
        }
        Collection<String> result = new ArrayList<>();
        if (!TextUtil.isBlank(groups)) {
            for (String item : groups.split("\\|")) {
                if (!TextUtil.isBlank(item)) {
                    result.add(item);
                }
            }
        }
        return result;
    }

    public ContentType getContentType() {
        return contentType;
    }

    public void setContentType(ContentType contentType) {
        this.contentType = contentType;
    }

    public OperationType getOperationType() {
        return operationType;
    }

    public void setOperationType(OperationType operationType) {
        this.operationType = operationType;
    }
}
