/*
 * Maps one product-statistics row between its JPA table and the shared ProductStatistics asset.
 * The private fields are the columns, and the accessors pass values through unchanged. The two
 * BaseAssetData overrides do the translation. toAsset always fills uid and modified and then
 * copies only the requested properties, whereas fromAsset copies every column from the asset.
 * Besides the columns it shares with ProductStatisticsArchiveData, it stores productNumber,
 * recordLocator and bookingUid, and it has no count column.
 */
package com.evtavan.xtrip.server.support.model.stats;

import com.evtavan.xtrip.common.support.model.stats.ProductStatistics;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.db.storage.model.BaseAssetData;

import java.util.Date;
import java.util.Set;

import javax.persistence.Entity;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.Index;

/**
 * Hibernate maps each instance field below to a column. The uid used by toAsset and fromAsset is
 * reached through the inherited getUid and setUid rather than declared here.
 */
@Entity
public class ProductStatisticsData extends BaseAssetData<ProductStatistics> {

    /**
     * Stored as a TIMESTAMP, keeping the time as well as the date. toAsset returns it even when
     * preferredProperties names other fields only.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Index(name = "ProductStatisticsData_modified")
    private Date modified;

    /**
     * Carries no index annotation, unlike most columns here. recordLocator below has none either,
     * while bookingUid does.
     */
    private String productNumber;

    private String recordLocator;

    /**
     * Indexed, unlike productNumber and recordLocator, so lookups by this value can use a named
     * index.
     */
    @Index (name = "ProductStatisticsData_bookingUid")
    private String bookingUid;

    @Index (name = "ProductStatisticsData_issueDate")
    private Date issueDate;

    /**
     * A primitive byte, so a new entity holds 0 and the column is never null. statusId and gdsId
     * behave the same, licenseId does so as a short, and the three boolean flags start as false.
     */
    @Index (name = "ProductStatisticsData_productTypeId")
    private byte productTypeId;

    @Index (name = "ProductStatisticsData_statusId")
    private byte statusId;

    @Index (name = "ProductStatisticsData_licenseId")
    private short licenseId;

    @Index (name = "ProductStatisticsData_deleted")
    private boolean deleted;

    @Index (name = "ProductStatisticsData_modifiedAfterFreezeDate")
    private boolean modifiedAfterFreezeDate;

    @Index (name = "ProductStatisticsData_gdsId")
    private byte gdsId;

    /**
     * A boxed Integer that may be null. subagencyId, segments400 and actionSourceId are nullable
     * the same way, and null passes unchanged through both conversions.
     */
    @Index (name = "ProductStatisticsData_agencyId")
    private Integer agencyId;

    @Index (name = "ProductStatisticsData_agencyId")
    private Integer subagencyId;

    @Index (name = "ProductStatisticsData_carrierCode")
    private String carrierCode;

    @Index (name = "ProductStatisticsData_hasUsedCoupons")
    private boolean hasUsedCoupons;

    @Index (name = "ProductStatisticsData_segments400")
    private Integer segments400;

    @Index (name = "ProductStatisticsData_salesOriginProvider")
    private String salesOriginProvider;

    @Index (name = "ProductStatisticsData_actionSourceId")
    private Byte actionSourceId;

    public Date getModified() {
        return modified;
    }

    public void setModified(Date modified) {
        this.modified = modified;
    }

    public String getProductNumber() {
        return productNumber;
    }

    public void setProductNumber(String productNumber) {
        this.productNumber = productNumber;
    }

    public String getRecordLocator() {
        return recordLocator;
    }

    public void setRecordLocator(String recordLocator) {
        this.recordLocator = recordLocator;
    }

    public String getBookingUid() {
        return bookingUid;
    }

    public void setBookingUid(String bookingUid) {
        this.bookingUid = bookingUid;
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

    /**
     * Each property other than modified is copied only if preferredProperties is empty or contains
     * the name of the matching ProductStatistics.Property constant, so the empty set stands for
     * everything. For example, {"productNumber", "bookingUid"} produces an asset with uid,
     * modified, productNumber and bookingUid, and no other setter is called on it. No step reads a
     * value set by an earlier one, so the checks can be reordered freely. A null set throws
     * NullPointerException at the first isEmpty.
     */
    @Override
    public ProductStatistics toAsset(Set<String> preferredProperties) {
        ProductStatistics result = new ProductStatistics(getUid());
        // Outside the filter, so modified is always present in the result. It passes through
        // MiscUtil.cloneDate, while issueDate further down is assigned as the same reference.
        result.setModified(MiscUtil.cloneDate(modified));
        if (preferredProperties.isEmpty() || preferredProperties.contains(ProductStatistics.Property.productNumber.name()))
            result.setProductNumber(productNumber);
        if (preferredProperties.isEmpty() || preferredProperties.contains(ProductStatistics.Property.bookingUid.name()))
            result.setBookingUid(bookingUid);
        if (preferredProperties.isEmpty() || preferredProperties.contains(ProductStatistics.Property.recordLocator.name()))
            result.setRecordLocator(recordLocator);
        if (preferredProperties.isEmpty() || preferredProperties.contains(ProductStatistics.Property.statusId.name()))
            result.setStatusId(statusId);
        if (preferredProperties.isEmpty() || preferredProperties.contains(ProductStatistics.Property.issueDate.name()))
            result.setIssueDate(issueDate);
        if (preferredProperties.isEmpty() || preferredProperties.contains(ProductStatistics.Property.productTypeId.name()))
            result.setProductTypeId(productTypeId);
        if (preferredProperties.isEmpty() || preferredProperties.contains(ProductStatistics.Property.licenseId.name()))
            result.setLicenseId(licenseId);
        if (preferredProperties.isEmpty() || preferredProperties.contains(ProductStatistics.Property.deleted.name()))
            result.setDeleted(deleted);
        if (preferredProperties.isEmpty() || preferredProperties.contains(ProductStatistics.Property.modifiedAfterFreezeDate.name()))
            result.setModifiedAfterFreezeDate(modifiedAfterFreezeDate);
        if (preferredProperties.isEmpty() || preferredProperties.contains(ProductStatistics.Property.gdsId.name()))
            result.setGdsId(gdsId);
        if (preferredProperties.isEmpty() || preferredProperties.contains(ProductStatistics.Property.agencyId.name()))
            result.setAgencyId(agencyId);
        if (preferredProperties.isEmpty() || preferredProperties.contains(ProductStatistics.Property.subagencyId.name()))
            result.setSubagencyId(subagencyId);
        if (preferredProperties.isEmpty() || preferredProperties.contains(ProductStatistics.Property.carrierCode.name()))
            result.setCarrierCode(carrierCode);
        if (preferredProperties.isEmpty() || preferredProperties.contains(ProductStatistics.Property.hasUsedCoupons.name()))
            result.setHasUsedCoupons(hasUsedCoupons);
        if (preferredProperties.isEmpty() || preferredProperties.contains(ProductStatistics.Property.segments400.name()))
            result.setSegments400(segments400);
        if (preferredProperties.isEmpty() || preferredProperties.contains(ProductStatistics.Property.salesOriginProvider.name()))
            result.setSalesOriginProvider(salesOriginProvider);
        if (preferredProperties.isEmpty() || preferredProperties.contains(ProductStatistics.Property.actionSourceId.name()))
            result.setActionSourceId(actionSourceId);
        return result;
    }

    /**
     * Copies all nineteen columns from asset, uid first, regardless of which ones were requested
     * when that asset was built. Fields that a filtered toAsset skipped still hold whatever values
     * the asset had, and those values replace this entity's columns. There is no per-field null
     * check: a null wrapper value is stored as null, and a null asset throws NullPointerException
     * on the first line.
     */
    @Override
    public void fromAsset(ProductStatistics asset) {
        setUid(asset.getUid());
        setModified(asset.getModified());
        setProductNumber(asset.getProductNumber());
        setBookingUid(asset.getBookingUid());
        setRecordLocator(asset.getRecordLocator());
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
    }


}
