/*
 * Persists one product-type reference entry, a byte id with a caption, and converts it to and from
 * the shared ProductStatisticsProductTypeRef asset through the BaseAssetData overrides. toAsset
 * always fills uid and modified and copies id and caption only when asked. fromAsset always takes
 * all four from the asset. Both overrides declare a checked Exception for callers to handle.
 */
package com.evtavan.xtrip.server.support.model.stats;

import com.evtavan.xtrip.common.support.model.stats.ProductStatisticsProductTypeRef;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.db.storage.model.BaseAssetData;

import java.util.Date;
import java.util.Set;

import javax.persistence.Entity;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.Index;

/**
 * Справочник типов документов для статистики.
 *
 */
@Entity
public class ProductStatisticsProductTypeData extends BaseAssetData<ProductStatisticsProductTypeRef> {

    @Temporal(TemporalType.TIMESTAMP)
    @Index (name = "ProductStatisticsProductTypeRefData_modified")
    private Date modified;

    /**
     * A byte, the same width as the productTypeId columns of the two statistics entities. A new
     * entity holds 0 here.
     */
    @Index (name = "ProductStatisticsProductTypeRefData_id")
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
    public ProductStatisticsProductTypeRef toAsset(Set<String> preferredProperties) throws Exception {
        // An empty preferredProperties copies both id and caption. For example, {"caption"} gives
        // an asset with uid, modified and caption while setId is skipped. A null set throws
        // NullPointerException at the first isEmpty.
        ProductStatisticsProductTypeRef result = new ProductStatisticsProductTypeRef(getUid());
        result.setModified(MiscUtil.cloneDate(modified));
        if (preferredProperties.isEmpty() || preferredProperties.contains(ProductStatisticsProductTypeRef.Property.id.name()))
            result.setId(id);
        if (preferredProperties.isEmpty() || preferredProperties.contains(ProductStatisticsProductTypeRef.Property.caption.name()))
            result.setCaption(caption);
        return result;
    }

    /**
     * All following fields must exists in source class
     * same name and same type
     */
    @Override
    public void fromAsset( ProductStatisticsProductTypeRef asset) throws Exception {
        // Takes uid, modified, id and caption from asset on every call, with no property filter. A
        // null asset throws NullPointerException at the first line, before any column changes.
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
