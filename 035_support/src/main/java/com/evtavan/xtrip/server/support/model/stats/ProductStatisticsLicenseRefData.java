/*
 * Persists one licence reference entry, a short id with a caption, and converts it to and from the
 * shared ProductStatisticsLicenseRef asset through the BaseAssetData overrides. toAsset always
 * sets uid and modified and adds id and caption only when they are requested. fromAsset always
 * copies all four from the asset. Both overrides declare a checked Exception that callers must
 * handle.
 */
package com.evtavan.xtrip.server.support.model.stats;

import com.evtavan.xtrip.common.support.model.stats.ProductStatisticsLicenseRef;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.db.storage.model.BaseAssetData;

import java.util.Date;
import java.util.Set;

import javax.persistence.Entity;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.Index;

/**
 * Справочник лицензий  статистики.
 *
 */
@Entity
public class ProductStatisticsLicenseRefData extends BaseAssetData<ProductStatisticsLicenseRef> {

    @Temporal(TemporalType.TIMESTAMP)
    @Index (name = "ProductStatisticsLicenceRefData_modified")
    private Date modified;

    /**
     * A short rather than a byte, matching the width of licenseId in the two statistics entities.
     * A new entity starts at 0.
     */
    @Index (name = "ProductStatisticsLicenceRefData_id")
    private short id;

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
    public ProductStatisticsLicenseRef toAsset(Set<String> preferredProperties) throws Exception {
        // With an empty preferredProperties both id and caption are copied. With {"id"}, only uid,
        // modified and id are set, and setCaption is skipped. A null set throws
        // NullPointerException at isEmpty.
        ProductStatisticsLicenseRef result = new ProductStatisticsLicenseRef(getUid());
        result.setModified(MiscUtil.cloneDate(modified));
        if (preferredProperties.isEmpty() || preferredProperties.contains(ProductStatisticsLicenseRef.Property.id.name()))
            result.setId(id);
        if (preferredProperties.isEmpty() || preferredProperties.contains(ProductStatisticsLicenseRef.Property.caption.name()))
            result.setCaption(caption);
        return result;
    }

    /**
     * All following fields must exists in source class
     * same name and same type
     */
    @Override
    public void fromAsset( ProductStatisticsLicenseRef asset) throws Exception {
        // Copies uid, modified, id and caption from asset unconditionally, with no filter. Any
        // value missing from the asset overwrites the stored one, and a null asset throws
        // NullPointerException immediately.
        setUid( asset.getUid());
        setModified(asset.getModified());
        setId(asset.getId());
        setCaption(asset.getCaption());
    }

    public short getId() {
        return id;
    }

    public void setId(short id) {
        this.id = id;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getCaption() {
        return caption;
    }
}
