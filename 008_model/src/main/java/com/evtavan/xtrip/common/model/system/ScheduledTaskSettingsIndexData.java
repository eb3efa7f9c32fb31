/*
 * JPA row of the ScheduledTaskSettings search index. Each indexed property has its own column with
 * a database index, next to the container entity's uid and its type name. toIndex turns a row back
 * into a ScheduledTaskSettingsIndex: it resolves the entity class from the stored type name to
 * build the source reference, then copies only the requested properties.
 */
package com.evtavan.xtrip.common.model.system;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;

import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Lob;

import org.hibernate.annotations.Index;
import org.slf4j.LoggerFactory;

/**
 * JPA entity holding one ScheduledTaskSettingsIndex row of a ScheduledTaskSettings, filled by the
 * simple index handler (see the server's meta descriptor); toIndex rebuilds the index from the
 * stored columns.
 */
@Entity
public class ScheduledTaskSettingsIndexData extends BaseIndexData<ScheduledTaskSettings, ScheduledTaskSettingsIndex> {

	private static final long serialVersionUID = 3170458243215329814L;

	@Column(nullable=false)
	@Index(name="ScheduledTaskSettingsIndex_containerUid")
	private String containerUid;

	@Column(nullable=false)
	@Index(name="ScheduledTaskSettingsIndex_entityType")
	private String entityType;

	@Index(name="ScheduledTaskSettingsIndex_name")
	private String name;

	@Index(name="ScheduledTaskSettingsIndex_jobClass")
	private String jobClass;

	/**
	 * Starts as false on new objects, and toIndex also maps a null here to false.
	 */
	@Index(name="ScheduledTaskSettingsIndex_enabled")
	private Boolean enabled = false;

	@Index(name="ScheduledTaskSettingsIndex_local")
	private Boolean local;

	@Index(name="ScheduledTaskSettingsIndex_installationId")
	private String installationId;

	public String getContainerUid() {
		return this.containerUid;
	}

	public void setContainerUid(String value) {
		this.containerUid = value;
	}

	public String getEntityType() {
		return this.entityType;
	}

	public void setEntityType(String value) {
		this.entityType = value;
	}

	@SuppressWarnings("unchecked")
	@Override
	public ScheduledTaskSettingsIndex toIndex(Set<String> preferredProperties) {
		ScheduledTaskSettingsIndex result = new ScheduledTaskSettingsIndex(getUid());
		try {
			@SuppressWarnings("rawtypes")
			Class<ScheduledTaskSettings> entityClass = (Class<ScheduledTaskSettings>) XHelper.getClass(getEntityType());
			result.setSource(new EntityReference(getContainerUid(), entityClass, getReferenceCaption()));
		} catch(Exception e) {
			result.setSource(null);
			LoggerFactory.getLogger(this.getClass()).error("Error occured while setting source of com.evtavan.xtrip.common.model.system.ScheduledTaskSettingsIndex", e);
		}
		result.setNavigationKey(getNavigationKey());
		result.setModified(getModified());
		// An empty preferredProperties set means every property; otherwise only the named ones are
		// set. For example, {"name"} fills name, leaves jobClass, local and installationId null,
		// and leaves enabled false.
		if(preferredProperties.isEmpty() || preferredProperties.contains("name"))
			result.setName(name);
		if(preferredProperties.isEmpty() || preferredProperties.contains("jobClass"))
			result.setJobClass(jobClass);
		if(preferredProperties.isEmpty() || preferredProperties.contains("enabled"))
			result.setEnabled(enabled==null?false:enabled);
		if(preferredProperties.isEmpty() || preferredProperties.contains("local"))
			result.setLocal(local);
		if(preferredProperties.isEmpty() || preferredProperties.contains("installationId"))
			result.setInstallationId(installationId);
		return result;
	}

	@Lob
	@Column(length = 1024 * 1024 * 1024)
	private String aggregatedData;

	public String getAggregatedData() {
		return this.aggregatedData;
	}

	public void setAggregatedData(String value) {
		this.aggregatedData=value;
	}
}
