/*
 * Persists a DeletedObjectReference asset as a database row and rebuilds the asset from that row.
 * fromAsset copies the asset's uid, modification time, referenced uid, type, caption, deletion
 * time and content type into the columns, and stores the type as a class name string. toAsset
 * reverses this and resolves that name back to a class through XHelper. Unlike the other entities
 * here, toAsset ignores the requested property set and always fills every field.
 */
package com.evtavan.xtrip.server.assets;

import com.evtavan.xtrip.common.model.cache.common.ContentType;
import com.evtavan.xtrip.common.model.tasks.standard.DeletedObjectReference;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.db.storage.model.BaseAssetData;

import java.util.Date;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Enumerated;
import javax.persistence.Temporal;

import org.hibernate.annotations.Index;

@Entity
public class DeletedObjectReferenceData extends BaseAssetData<DeletedObjectReference> {

    /**
     * Indexed so rows can be selected by modification time.
     */
    @Temporal(javax.persistence.TemporalType.TIMESTAMP)
    @Index(name = "DeletedObjectReferenceData_modified")
    private Date modified;

    @Override
    public Date getModified() {
        return modified;
    }

    @Override
    public void setModified(Date date) {
        modified = date;
    }

    @Column(nullable = false)
    private String refUid;

    @Override
    public void fromAsset(DeletedObjectReference asset) {
        setUid(asset.getUid());
        modified = asset.getModified();
        refUid = asset.getRefUid();
        // The type is kept only as a name string, so it must be a name that XHelper.getClass can
        // resolve again in toAsset.
        refType = asset.getRefType().getName();
        String rc = asset.getRefCaption();
        // Long captions are cut to fit 255 characters: a 300-character caption keeps its first 252
        // characters plus "...", giving exactly 255, while a null caption stays null.
        refCaption = rc != null && rc.length() > 255 ? rc.substring(0, 252) + "..." : rc;
        refDeleted = asset.getRefDeleted();
        contentType = asset.getContentType();
    }

    @Override
    public DeletedObjectReference toAsset(Set<String> preferredProperties) throws Exception {
        DeletedObjectReference result = new DeletedObjectReference(getUid());
        // The date is cloned so the returned asset does not share this entity's mutable Date.
        result.setModified(MiscUtil.cloneDate(modified));
        result.setRefUid(refUid);
        result.setRefType(XHelper.getClass(refType));
        result.setRefCaption(refCaption);
        result.setRefDeleted(refDeleted);
        result.setContentType(contentType);
        return result;
    }


    @Column(nullable = false)
    private String refType;

    private String refCaption;

    /**
     * Required and indexed, so rows can be selected by deletion time.
     */
    @Temporal(javax.persistence.TemporalType.TIMESTAMP)
    @Index(name = "DeletedObjectReferenceData_refDeleted")
    @Column(nullable = false)
    private Date refDeleted;

    @Column(nullable = false)
    @Enumerated(javax.persistence.EnumType.STRING)
    @Index(name = "DeletedObjectReferenceData_contentType")
    private ContentType contentType;


    public String getRefUid() {
        return refUid;
    }

    public void setRefUid(String refUid) {
        this.refUid = refUid;
    }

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

    /**
     * These accessors read and write the refDeleted column.
     */
    public Date getRefModified() {
        return refDeleted;
    }

    public void setRefModified(Date refModified) {
        this.refDeleted = refModified;
    }


    public ContentType getContentType() {
        return contentType;
    }

    public void setContentType(ContentType contentType) {
        this.contentType = contentType;
    }

}
