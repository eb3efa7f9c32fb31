/*
 * Persists one IndexUsage record as a JPA entity: the source and report that touched an index
 * field, and flags telling whether that field was sorted, retrieved or filtered. toAsset builds
 * the shared IndexUsage object from the row, copying only the requested properties, and fromAsset
 * fills the row back from such an object. The uid is kept by BaseAssetData through getUid and
 * setUid. The modified timestamp is handled apart from the other fields: fromAsset does not set
 * it, and only setModified does.
 */
package com.evtavan.xtrip.server.index.usage;

import com.evtavan.xtrip.common.usage.IndexUsage;
import com.evtavan.xtrip.common.usage.IndexUsageSource;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.db.storage.model.BaseAssetData;

import java.util.Date;
import java.util.Set;

import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Several columns carry Hibernate index annotations, so lookups by modified time, report, report
 * description, index or field can use a database index.
 */
@Entity
public class IndexUsageData extends BaseAssetData<IndexUsage>{

    @Temporal(TemporalType.TIMESTAMP)
    @org.hibernate.annotations.Index(name = "IndexUsageData_modified")
    private Date modified;

    @org.hibernate.annotations.Index(name = "IndexUsageData_reportId")
    private String reportId;

    @org.hibernate.annotations.Index(name = "IndexUsageData_reportDescriptionUid")
    private String reportDescriptionUid;

    @org.hibernate.annotations.Index(name = "IndexUsageData_indexId")
    private String indexId;

    @org.hibernate.annotations.Index(name = "IndexUsageData_fieldId")
    private String fieldId;

    private boolean sorted;

    private boolean retrieved;

    private boolean filtered;

    /**
     * Stored by constant name rather than by ordinal, so reordering the IndexUsageSource constants
     * does not change what existing rows mean.
     */
    @Enumerated(EnumType.STRING)
    private IndexUsageSource source;

    public IndexUsageData() {
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public void setReportDescriptionUid(String reportDescriptionUid) {
        this.reportDescriptionUid = reportDescriptionUid;
    }

    public void setIndexId(String indexId) {
        this.indexId = indexId;
    }

    public void setFieldId(String fieldId) {
        this.fieldId = fieldId;
    }

    public void setSorted(boolean sorted) {
        this.sorted = sorted;
    }

    public void setRetrieved(boolean retrieved) {
        this.retrieved = retrieved;
    }

    public void setFiltered(boolean filtered) {
        this.filtered = filtered;
    }

    public void setSource(IndexUsageSource source) {
        this.source = source;
    }

    @Override
    public Date getModified() {
        return modified;
    }

    @Override
    public void setModified(Date date) {
        this.modified = date;
    }

    /**
     * An empty preferredProperties set means every property is copied; otherwise only the named
     * ones are, while the uid and modified time are always set. For example, with {"reportId",
     * "sorted"} the result gets uid, modified, reportId and sorted, and the other fields keep
     * whatever IndexUsage starts them with.
     */
    @Override
    public IndexUsage toAsset(Set<String> preferredProperties) throws Exception {
        IndexUsage result = new IndexUsage(this.getUid());
        result.setModified(MiscUtil.cloneDate(modified));
        if (preferredProperties.isEmpty() || preferredProperties.contains("reportId"))
            result.setReportId(reportId);
        if (preferredProperties.isEmpty() || preferredProperties.contains("source"))
            result.setSource(source);
        if (preferredProperties.isEmpty() || preferredProperties.contains("reportDescriptionUid"))
            result.setReportDescriptionUid(reportDescriptionUid);
        if (preferredProperties.isEmpty() || preferredProperties.contains("indexId"))
            result.setIndexId(indexId);
        if (preferredProperties.isEmpty() || preferredProperties.contains("fieldId"))
            result.setFieldId(fieldId);
        if (preferredProperties.isEmpty() || preferredProperties.contains("sorted"))
            result.setSorted(sorted);
        if (preferredProperties.isEmpty() || preferredProperties.contains("filtered"))
            result.setFiltered(filtered);
        if (preferredProperties.isEmpty() || preferredProperties.contains("retrieved"))
            result.setRetrieved(retrieved);
        return result;
    }

    /**
     * Copies the uid and every usage field from the asset but not its modified time, which stays
     * as it was on this entity.
     */
    @Override
    public void fromAsset(IndexUsage asset) throws Exception {
        this.setUid(asset.getUid());
        this.source = asset.getSource();
        this.reportId = asset.getReportId();
        this.reportDescriptionUid = asset.getReportDescriptionUid();
        this.indexId = asset.getIndexId();
        this.fieldId = asset.getFieldId();
        this.sorted = asset.isSorted();
        this.filtered = asset.isFiltered();
        this.retrieved = asset.isRetrieved();
    }
}
