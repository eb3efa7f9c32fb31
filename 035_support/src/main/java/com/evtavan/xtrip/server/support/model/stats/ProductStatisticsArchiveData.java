/*
 * Maps one archived product-statistics row between its JPA table and the shared
 * ProductStatisticsArchive asset. The private fields are the persisted columns, and every getter
 * and setter passes its value through unchanged. The two BaseAssetData overrides do the
 * translation. toAsset builds an asset with the uid, the modified timestamp and whichever columns
 * the caller asks for. fromAsset copies every column back from an asset. The row has the
 * statistics columns of ProductStatisticsData plus count, and none of productNumber, recordLocator
 * or bookingUid.
 */
package com.evtavan.xtrip.server.support.model.stats;

import com.evtavan.xtrip.common.support.model.stats.ProductStatisticsArchive;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.db.storage.model.BaseAssetData;

import java.util.Date;
import java.util.Set;

import javax.persistence.Entity;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.Index;

/**
 * Hibernate maps each instance field below to a column. The uid that both conversions read and
 * write is not declared here; it is reached through the inherited getUid and setUid.
 */
@Entity
public class ProductStatisticsArchiveData extends BaseAssetData<ProductStatisticsArchive> {

    /**
     * Stored as a TIMESTAMP, so the time of day is kept along with the date. toAsset copies it on
     * every call, whatever properties are requested.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Index(name = "ProductStatisticsArchiveData_modified")
    private Date modified;


    @Index (name = "ProductStatisticsArchiveData_issueDate")
    private Date issueDate;

    /**
     * A primitive byte, so a new entity holds 0 here and the value can never be null. The same
     * holds for statusId and gdsId, for licenseId as a short, and for the three boolean flags,
     * which start as false.
     */
    @Index (name = "ProductStatisticsArchiveData_productTypeId")
    private byte productTypeId;

    @Index (name = "ProductStatisticsArchiveData_statusId")
    private byte statusId;

    @Index (name = "ProductStatisticsArchiveData_licenseId")
    private short licenseId;

    @Index (name = "ProductStatisticsArchiveData_deleted")
    private boolean deleted;

    @Index (name = "ProductStatisticsArchiveData_modifiedAfterFreezeDate")
    private boolean modifiedAfterFreezeDate;

    @Index (name = "ProductStatisticsArchiveData_gdsId")
    private byte gdsId;

    /**
     * A boxed Integer, so unlike the primitive columns this one can hold null. subagencyId,
     * segments400, actionSourceId and count can be null in the same way, and both conversions pass
     * null through as is.
     */
    @Index (name = "ProductStatisticsArchiveData_agencyId")
    private Integer agencyId;

    @Index (name = "ProductStatisticsArchiveData_agencyId")
    private Integer subagencyId;

    @Index (name = "ProductStatisticsArchiveData_carrierCode")
    private String carrierCode;

    @Index (name = "ProductStatisticsArchiveData_hasUsedCoupons")
    private boolean hasUsedCoupons;

    @Index (name = "ProductStatisticsArchiveData_segments400")
    private Integer segments400;

    @Index (name = "ProductStatisticsArchiveData_salesOriginProvider")
    private String salesOriginProvider;

    @Index (name = "ProductStatisticsArchiveData_actionSourceId")
    private Byte actionSourceId;

    /**
     * The only column this entity has beyond the shared statistics columns. It is stored and
     * copied like the others and is not computed anywhere in this class.
     */
    @Index (name = "ProductStatisticsArchiveData_count")
    private Integer count;

    public Date getModified() {
        return modified;
    }

    public void setModified(Date modified) {
        this.modified = modified;
    }

    public Date getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(Date issueDate) {
        this.issueDate = issueDate;
    }

    public byte getProductTypeId() {
        return productTypeId;
    }

    public void setProductTypeId(byte productTypeId) {
        this.productTypeId = productTypeId;
    }

    public byte getStatusId() {
        return statusId;
    }

    public void setStatusId(byte statusId) {
        this.statusId = statusId;
    }

    public short getLicenseId() {
        return licenseId;
    }

    public void setLicenseId(short licenseId) {
        this.licenseId = licenseId;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public boolean isModifiedAfterFreezeDate() {
        return modifiedAfterFreezeDate;
    }

    public void setModifiedAfterFreezeDate(boolean modifiedAfterFreezeDate) {
        this.modifiedAfterFreezeDate = modifiedAfterFreezeDate;
    }

    public byte getGdsId() {
        return gdsId;
    }

    public void setGdsId(byte gdsId) {
        this.gdsId = gdsId;
    }

    public Integer getAgencyId() {
        return agencyId;
    }

    public void setAgencyId(Integer agencyId) {
        this.agencyId = agencyId;
    }

    public Byte getActionSourceId() {
        return actionSourceId;
    }

    public void setActionSourceId(Byte actionSourceId) {
        this.actionSourceId = actionSourceId;
    }

    public Integer getSubagencyId() {
        return subagencyId;
    }

    public void setSubagencyId(Integer subagencyId) {
        this.subagencyId = subagencyId;
    }

    public String getCarrierCode() {
        return carrierCode;
    }

    public void setCarrierCode(String carrierCode) {
        this.carrierCode = carrierCode;
    }

    public boolean isHasUsedCoupons() {
        return hasUsedCoupons;
    }

    public void setHasUsedCoupons(boolean hasUsedCoupons) {
        this.hasUsedCoupons = hasUsedCoupons;
    }

    public Integer getSegments400() {
        return segments400;
    }

    public void setSegments400(Integer segments400) {
        this.segments400 = segments400;
    }

    public String getSalesOriginProvider() {
        return salesOriginProvider;
    }

    public void setSalesOriginProvider(String salesOriginProvider) {
        this.salesOriginProvider = salesOriginProvider;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    /**
     * Every property except modified is copied only when preferredProperties is empty or contains
     * the name of the matching ProductStatisticsArchive.Property constant, so an empty set means
     * all of them. For example, {"statusId", "count"} yields an asset with uid, modified, statusId
     * and count, and the other setters are never called. Names that match none of the checked
     * constants have no effect. A null set fails with NullPointerException at the first isEmpty
     * call.
     */
    @Override
    public ProductStatisticsArchive toAsset(Set<String> preferredProperties) {
        ProductStatisticsArchive result = new ProductStatisticsArchive(getUid());
        // Set before and outside the property filter, so even the narrowest request returns it. It
        // goes through MiscUtil.cloneDate, while issueDate below is handed over as the same
        // reference.
        result.setModified(MiscUtil.cloneDate(modified));
        if (preferredProperties.isEmpty() || preferredProperties.contains(ProductStatisticsArchive.Property.statusId.name()))
            result.setStatusId(statusId);
        if (preferredProperties.isEmpty() || preferredProperties.contains(ProductStatisticsArchive.Property.issueDate.name()))
            result.setIssueDate(issueDate);
        if (preferredProperties.isEmpty() || preferredProperties.contains(ProductStatisticsArchive.Property.productTypeId.name()))
            result.setProductTypeId(productTypeId);
        if (preferredProperties.isEmpty() || preferredProperties.contains(ProductStatisticsArchive.Property.licenseId.name()))
            result.setLicenseId(licenseId);
        if (preferredProperties.isEmpty() || preferredProperties.contains(ProductStatisticsArchive.Property.deleted.name()))
            result.setDeleted(deleted);
        if (preferredProperties.isEmpty() || preferredProperties.contains(ProductStatisticsArchive.Property.modifiedAfterFreezeDate.name()))
            result.setModifiedAfterFreezeDate(modifiedAfterFreezeDate);
        if (preferredProperties.isEmpty() || preferredProperties.contains(ProductStatisticsArchive.Property.gdsId.name()))
            result.setGdsId(gdsId);
        if (preferredProperties.isEmpty() || preferredProperties.contains(ProductStatisticsArchive.Property.agencyId.name()))
            result.setAgencyId(agencyId);
        if (preferredProperties.isEmpty() || preferredProperties.contains(ProductStatisticsArchive.Property.subagencyId.name()))
            result.setSubagencyId(subagencyId);
        if (preferredProperties.isEmpty() || preferredProperties.contains(ProductStatisticsArchive.Property.carrierCode.name()))
            result.setCarrierCode(carrierCode);
        if (preferredProperties.isEmpty() || preferredProperties.contains(ProductStatisticsArchive.Property.hasUsedCoupons.name()))
            result.setHasUsedCoupons(hasUsedCoupons);
        if (preferredProperties.isEmpty() || preferredProperties.contains(ProductStatisticsArchive.Property.segments400.name()))
            result.setSegments400(segments400);
        if (preferredProperties.isEmpty() || preferredProperties.contains(ProductStatisticsArchive.Property.salesOriginProvider.name()))
            result.setSalesOriginProvider(salesOriginProvider);
        if (preferredProperties.isEmpty() || preferredProperties.contains(ProductStatisticsArchive.Property.actionSourceId.name()))
            result.setActionSourceId(actionSourceId);
        if (preferredProperties.isEmpty() || preferredProperties.contains(ProductStatisticsArchive.Property.count.name()))
            result.setCount(count);
        return result;
    }

    /**
     * Copies every column from asset, uid first, with no property filter, so this entity takes on
     * the asset's identity. If the asset came from a filtered toAsset, its skipped fields still
     * hold whatever values the asset had, and those values overwrite this entity's columns here. A
     * null asset fails with NullPointerException on the first call.
     */
    @Override
    public void fromAsset(ProductStatisticsArchive asset) {
        setUid(asset.getUid());
        setModified(asset.getModified());
        setStatusId(asset.getStatusId());
        setIssueDate(asset.getIssueDate());
        setProductTypeId(asset.getProductTypeId());
        setLicenseId(asset.getLicenseId());
        setDeleted(asset.isDeleted());
        setModifiedAfterFreezeDate(asset.isModifiedAfterFreezeDate());
        setGdsId(asset.getGdsId());
        setAgencyId(asset.getAgencyId());
        setActionSourceId(asset.getActionSourceId());
        setSubagencyId(asset.getSubagencyId());
        setCarrierCode(asset.getCarrierCode());
        setHasUsedCoupons(asset.isHasUsedCoupons());
        setSegments400(asset.getSegments400());
        setSalesOriginProvider(asset.getSalesOriginProvider());
        setCount(asset.getCount());
    }


}
