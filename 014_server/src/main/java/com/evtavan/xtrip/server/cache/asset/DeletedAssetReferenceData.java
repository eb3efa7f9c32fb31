/*
 * JPA entity that persists a DeletedAssetReference. It stores the deleted asset's uid, class name
 * and caption, plus the record's own modified time, which is indexed for range searches. fromAsset
 * copies every field from the asset, and toAsset builds a new asset from the stored values.
 */
package com.evtavan.xtrip.server.cache.asset;

import com.evtavan.xtrip.common.model.cache.asset.DeletedAssetReference;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.db.storage.model.BaseAssetData;

import java.util.Date;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.Index;

@Entity
public class DeletedAssetReferenceData extends BaseAssetData<DeletedAssetReference> {

    @Temporal(TemporalType.TIMESTAMP)
    @Index(name = "DeletedAssetReferenceData_modified")
    private Date modified;

    /**
     * The asset uid and class name are required; the caption may be null.
     */
    @Column(nullable = false)
    private String assetUid;

    @Column(nullable = false)
    private String assetClassName;

    private String assetCaption;


    @Override
    public Date getModified() {
        return modified;
    }

    @Override
    public void setModified(Date date) {
        this.modified = date;
    }

    @Override
    public void fromAsset(DeletedAssetReference asset) {
        setUid(asset.getUid());
        this.modified = asset.getModified();
        this.assetUid = asset.getAssetUid();
        this.assetClassName = asset.getAssetClassName();
        this.assetCaption = asset.getAssetCaption();
    }

    @Override
    public DeletedAssetReference toAsset(Set<String> preferredProperties) {
        // preferredProperties is ignored; every field is always filled, and the modified date goes
        // through MiscUtil.cloneDate.
        DeletedAssetReference result = new DeletedAssetReference(getUid());
        result.setModified(MiscUtil.cloneDate(this.modified));
        result.setAssetUid(assetUid);
        result.setAssetClassName(assetClassName);
        result.setAssetCaption(assetCaption);
        return result;
    }
}
