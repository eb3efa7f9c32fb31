/*
 * Stores one database-indexed row per statistics document and converts it into a
 * StatisticsDocumentIndex. The setters copy values straight into columns, including the three size
 * figures, which are kept as strings. toIndex resolves the container's class from entityType, then
 * copies the creation date, title and sizes, restricted to preferredProperties unless that set is
 * empty.
 */
package com.evtavan.xtrip.common.model.system;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;

import java.util.Date;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Lob;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import org.slf4j.LoggerFactory;

@Entity
public class StatisticsDocumentIndexData extends BaseIndexData<StatisticsDocument, StatisticsDocumentIndex> {


	private static final long serialVersionUID = 5647268571088458739L;

	/**
	 * Transient, so it is never persisted; it exists only on this in-memory object.
	 */
	@Transient
    private DataAggregator aggregator = null;
	/**
	 * containerUid and entityType are both non-null, because toIndex needs them to build the
	 * index's source reference.
	 */
	@Column(nullable = false)
	@org.hibernate.annotations.Index(name = "StatisticsDocumentIndex_containerUid")	
    private String containerUid;
    /**
     * Type of the associated entity
     */
	@Column(nullable = false)
	@org.hibernate.annotations.Index(name = "StatisticsDocumentIndex_entityType")	
    private String entityType;
    /**
     * Timestamp
     */
	@Temporal(TemporalType.TIMESTAMP)
	@org.hibernate.annotations.Index(name = "StatisticsDocumentIndex_created")	
    private Date created;
    /**
     * Document's title
     */
	@org.hibernate.annotations.Index(name = "StatisticsDocumentIndex_title")	
    private String title;
    /**
     * Statistics info
     */
	@org.hibernate.annotations.Index(name = "StatisticsDocumentIndex_totalDbSize")	
    private String totalDbSize;
	/**
	 * Like totalDbSize, these sizes are stored as text and passed to the index unchanged, with no
	 * parsing or unit conversion.
	 */
	@org.hibernate.annotations.Index(name = "StatisticsDocumentIndex_totalUserTablesSize")	
    private String totalUserTablesSize;
	@org.hibernate.annotations.Index(name = "StatisticsDocumentIndex_totalUserIndexesSize")	
    private String totalUserIndexesSize;
    /**
     * Aggregated data (if specified)
     */
    @Lob
    @Column(length = 1024 * 1024 * 1024)
    private String aggregatedData;

    public void setAggregator(DataAggregator value) {
        this.aggregator = value;
    }

    public String getContainerUid() {
        return containerUid;
    }

    public void setContainerUid(String value) {
        this.containerUid = value;
    }

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String value) {
        this.entityType = value;
    }

    public void setCreated(Date value) {
        this.created = value;
    }

    public void setTitle(String value) {
        this.title = value;
    }

    public void setTotalDbSize(String value) {
        this.totalDbSize = value;
    }

    public void setTotalUserTablesSize(String value) {
        this.totalUserTablesSize = value;
    }

    public void setTotalUserIndexesSize(String value) {
        this.totalUserIndexesSize = value;
    }

    @Override
    public StatisticsDocumentIndex toIndex(Set<String> preferredProperties) {
        // The instrumented index type is used only when IndexUsageHandler reports that usage
        // statistics are enabled.
        StatisticsDocumentIndex index = IndexUsageHandler.get().isStatEnabled() ? new InstrumentedStatisticsDocumentIndex(getUid()) : new StatisticsDocumentIndex(getUid());
        // A class-resolution failure leaves the source null and logs the error; the remaining
        // properties are still copied.
        try {
            Class<StatisticsDocument> entityClass = XHelper.getClass(getEntityType());
            index.setSource(new EntityReference<>(getContainerUid(), entityClass, getReferenceCaption()));
        } catch (Exception e) {
            index.setSource(null);
            LoggerFactory.getLogger(getClass()).error("Error occured while setting source of com.evtavan.xtrip.common.model.system.StatisticsDocumentIndex", e);
        }
        index.setNavigationKey(getNavigationKey());
        index.setModified(getModified());
        // An empty preferredProperties copies every property; a non-empty set copies only the
        // properties it names. The created date passes through MiscUtil.cloneDate.
        if (preferredProperties.isEmpty() || preferredProperties.contains("created")) index.setCreated(MiscUtil.cloneDate(created));
        if (preferredProperties.isEmpty() || preferredProperties.contains("title")) index.setTitle(title);
        if (preferredProperties.isEmpty() || preferredProperties.contains("totalDbSize")) index.setTotalDbSize(totalDbSize);
        if (preferredProperties.isEmpty() || preferredProperties.contains("totalUserTablesSize")) index.setTotalUserTablesSize(totalUserTablesSize);
        if (preferredProperties.isEmpty() || preferredProperties.contains("totalUserIndexesSize")) index.setTotalUserIndexesSize(totalUserIndexesSize);
        return index;
    }

    /**
     * Persisted with the row, but toIndex does not read it.
     */
    public String getAggregatedData() {
        return this.aggregatedData;
    }

    public void setAggregatedData(String value) {
        this.aggregatedData = value;
    }
}
