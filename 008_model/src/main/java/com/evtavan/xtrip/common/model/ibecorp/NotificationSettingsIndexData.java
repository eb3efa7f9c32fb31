/*
 * Holds the persisted, flat search-index row for a notification settings entity and turns it back
 * into a NotificationSettingsIndex on demand. The setters fill the columns, and setName also
 * passes the name to a DataAggregator if one was attached, so setAggregator must come first for
 * that to happen. toIndex rebuilds the source reference from containerUid and the stored
 * entityType class name, copies the inherited navigation key and modification time, and copies
 * name only when the caller asks for it.
 */
package com.evtavan.xtrip.common.model.ibecorp;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;

import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Lob;
import javax.persistence.Transient;

import org.hibernate.annotations.Index;
import org.slf4j.LoggerFactory;

@Entity
public class NotificationSettingsIndexData extends BaseIndexData<NotificationSettings, NotificationSettingsIndex> {
	private static final long serialVersionUID = 3393620094232968106L;
	/**
	 * Transient, so the aggregator is never stored with the row; it stays null after loading until
	 * setAggregator is called.
	 */
	@Transient
	private DataAggregator aggregator=null;
	@Column(nullable = false)
	@Index(name = "NotificationSettingsIndex_containerUid")
	private String containerUid;
	@Column(nullable = false)
	@Index(name = "NotificationSettingsIndex_entityType")
	private String entityType;
	@Index(name = "NotificationSettingsIndex_name")
	private String name;
	public void setAggregator(DataAggregator aggregator){this.aggregator = aggregator;}
	public String getContainerUid() {return containerUid;}
	public void setContainerUid(String containerUid) {this.containerUid = containerUid;}
	public String getEntityType() {return entityType;}
	public void setEntityType(String entityType) {this.entityType = entityType;}
	/**
	 * The aggregator sees the value only if it was attached before this call; a later
	 * setAggregator does not replay names already set.
	 */
	public void setName(String name) {
		this.name = name;
		if (aggregator!=null) aggregator.aggregate(name);
	}
@Override
public NotificationSettingsIndex toIndex(Set<String> preferredProperties) {
	NotificationSettingsIndex index;
	// Builds the instrumented subclass when usage statistics are switched on; either way the
	// caller gets a NotificationSettingsIndex with this row's uid.
	if(IndexUsageHandler.get().isStatEnabled())
		index=new InstrumentedNotificationSettingsIndex(getUid());
	else index=new NotificationSettingsIndex(getUid());
	// If the entity class cannot be resolved or the reference fails, the source is left null and
	// the error logged, so the index is still returned.
	try {
		Class<NotificationSettings>entityClass=XHelper.getClass(getEntityType());
		index.setSource(new EntityReference<NotificationSettings>(getContainerUid(), entityClass, getReferenceCaption()));
	} catch (Exception e) {
		index.setSource(null);
		LoggerFactory.getLogger(getClass()).error("Error occured while setting source of "+NotificationSettingsIndex.class.getName(),e);
	}
	index.setNavigationKey(getNavigationKey());
	index.setModified(getModified());
	// An empty set means copy every property, while a null set throws NullPointerException here;
	// for example, {"domain"} leaves name unset.
	if (preferredProperties.isEmpty()||preferredProperties.contains("name")) {
		index.setName(name);
	}
	return index;
}
	/**
	 * Stored as a large object with a declared length of 1073741824, which is 2^30.
	 */
	@Lob
	@Column(length = 1073741824)
	private String aggregatedData;
	public String getAggregatedData() {
		return aggregatedData;
	}
	public void setAggregatedData(String aggregatedData) {
		this.aggregatedData=aggregatedData;
	}
}
