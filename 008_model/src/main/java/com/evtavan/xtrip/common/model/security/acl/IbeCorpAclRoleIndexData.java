/*
 * Persists the indexed fields of an IbeCorpAclRole (container uid, entity type, name) and turns
 * them back into an IbeCorpAclRoleIndex. toIndex picks the instrumented index when usage
 * statistics are enabled and rebuilds the source reference from containerUid and entityType. It
 * copies the navigation key and modification time, and copies name only when preferredProperties
 * is empty or contains it.
 */
package com.evtavan.xtrip.common.model.security.acl;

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
public class IbeCorpAclRoleIndexData extends BaseIndexData<IbeCorpAclRole, IbeCorpAclRoleIndex> {

	private static final long serialVersionUID = 3393538048279079680L;


	@Transient
	private DataAggregator aggregator = null;
	public void setAggregator(DataAggregator value) {
		aggregator = value;
	}

	public IbeCorpAclRoleIndexData() {
	}

	/**
	 * Required; used as the uid of the source reference, not as the index's own uid.
	 */
	@Column(nullable = false)
	@Index(name = "IbeCorpAclRoleIndex_containerUid")
	private String containerUid;
	public String getContainerUid() {
		return containerUid;
	}
	public void setContainerUid(String value) {
		this.containerUid = value;
	}

	/**
	 * Required class name; a value that cannot be resolved makes toIndex log the error and leave
	 * the source null rather than fail.
	 */
	@Column(nullable = false)
	@Index(name = "IbeCorpAclRoleIndex_entityType")
	private String entityType;
	public String getEntityType() {
		return entityType;
	}
	public void setEntityType(String value) {
		this.entityType = value;
	}

	@Index(name = "IbeCorpAclRoleIndex_name")
	private String name;
	public void setName(String value) {
		this.name = value;
	}

	@Override
	@SuppressWarnings("unchecked")
	public IbeCorpAclRoleIndex toIndex(Set<String> preferredProperties)  {
		IbeCorpAclRoleIndex result = (IndexUsageHandler.get().isStatEnabled())?new InstrumentedIbeCorpAclRoleIndex(getUid()):new IbeCorpAclRoleIndex(getUid());
		try {
			Class<IbeCorpAclRole> entityClass = (Class<IbeCorpAclRole>) XHelper.getClass(getEntityType());
			result.setSource(new EntityReference<IbeCorpAclRole>(getContainerUid(), entityClass, getReferenceCaption()));
		} catch (Exception ex) {
			result.setSource(null);
			LoggerFactory.getLogger(this.getClass()).error("Error occured while setting source of com.evtavan.xtrip.common.model.security.acl.IbeCorpAclRoleIndex", ex);
		}
		result.setNavigationKey(getNavigationKey());
		result.setModified(getModified());
		if (preferredProperties.isEmpty() || preferredProperties.contains("name")) {
			result.setName(this.name);
		}
		return result;
	}
	/**
	 * LOB sized 1024*1024*1024 characters; toIndex does not read it.
	 */
	@Lob
	@Column(length=1024*1024*1024)
	private String aggregatedData;
	public String getAggregatedData() {
		return aggregatedData;
	}
	public void setAggregatedData(String value) {
		this.aggregatedData = value;
	}

}
