/*
 * Stores a system settings index as a database row whose columns each carry a database index, and
 * turns the row back into a BasicSystemSettingsIndex on request. toIndex copies the uid,
 * navigation key and modification time from the parent and rebuilds the source reference from the
 * container uid and entity type. It then fills only the properties the caller asks for.
 */
package com.evtavan.xtrip.common.model.system;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;

import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Lob;

import org.hibernate.annotations.Index;
import org.slf4j.LoggerFactory;

/**
 * JPA entity holding one BasicSystemSettingsIndex row of a system settings entity; toIndex
 * rebuilds the index from the stored columns.
 */
@Entity
public class BasicSystemSettingsIndexData extends BaseIndexData<BaseSystemSettings, BasicSystemSettingsIndex> {

	private static final long serialVersionUID = -3307641926611857203L;

	@Column(nullable=false)
	@Index(name="BasicSystemSettingsIndex_containerUid")
	private String containerUid;

	/**
	 * Passed to XHelper.getClass in toIndex to get the entity class for the source reference; if
	 * resolving throws, the source is left null.
	 */
	@Column(nullable=false)
	@Index(name="BasicSystemSettingsIndex_entityType")
	private String entityType;

	@Index(name="BasicSystemSettingsIndex_name")
	private String name;

	/**
	 * Stored as the enum constant's name, so renaming a SystemSettingsType constant leaves
	 * existing rows holding a name that no longer maps.
	 */
	@Enumerated(EnumType.STRING)
	@Index(name="BasicSystemSettingsIndex_type")
	private SystemSettingsType type;

	@Index(name="BasicSystemSettingsIndex_compoundKey")
	private String compoundKey;

	@Index(name="BasicSystemSettingsIndex_installationId")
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

	public void setName(String value) {
		this.name = value;
	}

	public void setType(SystemSettingsType value) {
		this.type = value;
	}

	public void setCompoundKey(String value) {
		this.compoundKey = value;
	}

	public void setInstallationId(String value) {
		this.installationId = value;
	}

	@SuppressWarnings("unchecked")
	@Override
	public BasicSystemSettingsIndex toIndex(Set<String> preferredProperties) {
		BasicSystemSettingsIndex result = new BasicSystemSettingsIndex(getUid());
		// A failure here is logged and caught, so the index is still returned, with a null source
		// and the other fields filled.
		try {
			@SuppressWarnings("rawtypes")
			Class<BaseSystemSettings> entityClass = (Class<BaseSystemSettings>) XHelper.getClass(getEntityType());
			result.setSource(new EntityReference(getContainerUid(), entityClass, getReferenceCaption()));
		} catch(Exception e) {
			result.setSource(null);
			LoggerFactory.getLogger(this.getClass()).error("Error occured while setting source of com.evtavan.xtrip.common.model.system.BasicSystemSettingsIndex", e);
		}
		result.setNavigationKey(getNavigationKey());
		result.setModified(getModified());
		// An empty set means every property; otherwise only the listed names are copied. For
		// example, {name} fills name and leaves type, compoundKey and installationId null. A null
		// set throws NullPointerException.
		if(preferredProperties.isEmpty() || preferredProperties.contains("name"))
			result.setName(name);
		if(preferredProperties.isEmpty() || preferredProperties.contains("type"))
			result.setType(type);
		if(preferredProperties.isEmpty() || preferredProperties.contains("compoundKey"))
			result.setCompoundKey(compoundKey);
		if(preferredProperties.isEmpty() || preferredProperties.contains("installationId"))
			result.setInstallationId(installationId);
		return result;
	}

	/**
	 * Large object column sized 1024*1024*1024 = 1073741824; toIndex does not read it.
	 */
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
