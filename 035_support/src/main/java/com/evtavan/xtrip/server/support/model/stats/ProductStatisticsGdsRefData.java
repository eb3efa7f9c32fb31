/*
 * Persists one reference entry, a byte id with a caption, and converts it to and from the shared
 * ProductStatisticsGdsRef asset through the two BaseAssetData overrides. toAsset always sets uid
 * and modified, then adds id and caption only when requested. fromAsset takes all four from the
 * asset. Callers must handle the checked Exception that both overrides declare.
 */
package com.evtavan.xtrip.server.support.model.stats;

import com.evtavan.xtrip.common.support.model.stats.ProductStatisticsGdsRef;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.db.storage.model.BaseAssetData;

import java.util.Date;
import java.util.Set;

import javax.persistence.Entity;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.Index;

/**
 * Справочник источников данных.
 *
 */
@Entity
public class ProductStatisticsGdsRefData extends BaseAssetData<ProductStatisticsGdsRef> {

    @Temporal(TemporalType.TIMESTAMP)
    @Index (name = "ProductStatisticsGdsRefData_modified")
    private Date modified;

    /**
     * A byte, the same width as the gdsId columns of the two statistics entities. A new entity
     * holds 0 here.
     */
    @Index (name = "ProductStatisticsGdsRefData_id")
    private byte id;

    private String caption;

    public Date getModified() {
        return modified;
    }

    public void setModified(Date modified) {
        this.modified = modified;
    }

    /**
     * All following fields must exists in target class
     * same name and same type
     */
    @Override
    public ProductStatisticsGdsRef toAsset(Set<String> preferredProperties) throws Exception {
        // An empty preferredProperties copies both id and caption. With {"caption"}, the result
        // gets uid, modified and caption, and setId is never called. A null set throws
        // NullPointerException at isEmpty.
        ProductStatisticsGdsRef result = new ProductStatisticsGdsRef(getUid());
        result.setModified(MiscUtil.cloneDate(modified));
        if (preferredProperties.isEmpty() || preferredProperties.contains(ProductStatisticsGdsRef.Property.id.name()))
            result.setId(id);
        if (preferredProperties.isEmpty() || preferredProperties.contains(ProductStatisticsGdsRef.Property.caption.name()))
            result.setCaption(caption);
        return result;
    }

    /**
     * All following fields must exists in source class
     * same name and same type
     */
    @Override
    public void fromAsset( ProductStatisticsGdsRef asset) throws Exception {
        // No filter applies here: uid, modified, id and caption always come from asset. A null
        // asset throws NullPointerException before anything is set.
        setUid( asset.getUid());
        setModified(asset.getModified());
        setId(asset.getId());
        setCaption(asset.getCaption());
    }

    public byte getId() {
        return id;
    }

    public void setId(byte id) {
        this.id = id;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getCaption() {
        return caption;
    }
}
