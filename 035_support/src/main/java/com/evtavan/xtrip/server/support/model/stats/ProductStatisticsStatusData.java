/*
 * Persistent entity for a product statistics status reference. It stores a modification time, a
 * one-byte id and a caption, and converts to and from the shared ProductStatisticsStatusRef model
 * through toAsset and fromAsset.
 */
package com.evtavan.xtrip.server.support.model.stats;

import com.evtavan.xtrip.common.support.model.stats.ProductStatisticsStatusRef;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.db.storage.model.BaseAssetData;

import java.util.Date;
import java.util.Set;

import javax.persistence.Entity;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.Index;

@Entity
public class ProductStatisticsStatusData
        extends BaseAssetData<ProductStatisticsStatusRef>{

    /**
     * The modified timestamp and the id each have a named database index.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Index(name = "ProductStatisticsStatusRefData_modified")
    private Date modified;

    @Index(name = "ProductStatisticsStatusRefData_id")
    private byte id;

    private String caption;

    /**
     * @return the {@link ProductStatisticsStatusRef#getModified() ProductStatisticsStatusRef.modified} property value
     * @see ProductStatisticsStatusRef#getModified()
     */
    public Date getModified() {
        return modified;
    }

    /**
     * Sets the {@link ProductStatisticsStatusRef#setModified(Date) ProductStatisticsStatusRef.modified} property value
     * @param modified the value to set
     * @see ProductStatisticsStatusRef#setModified(Date)
     */
    public void setModified(Date modified) {
        this.modified = modified;
    }

    /**
     * Uid and modified are always copied. Id and caption are copied only when preferredProperties
     * is empty or names them, so an empty set means every property. Example: a set holding only
     * caption leaves id unset on the returned ref.
     */
    @Override
    public ProductStatisticsStatusRef toAsset(Set<String> preferredProperties) throws Exception {
        ProductStatisticsStatusRef result = new ProductStatisticsStatusRef(getUid());
        result.setModified(MiscUtil.cloneDate(modified));
        if (preferredProperties.isEmpty() || preferredProperties.contains(ProductStatisticsStatusRef.Property.id.name()))
            result.setId(id);
        if (preferredProperties.isEmpty() || preferredProperties.contains(ProductStatisticsStatusRef.Property.caption.name()))
            result.setCaption(caption);
        return result;
    }

    /**
     * Copies every field with no filtering, so a null modified or caption on the asset replaces
     * the stored value.
     */
    @Override
    public void fromAsset(ProductStatisticsStatusRef asset) throws Exception {
        setUid(asset.getUid());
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
