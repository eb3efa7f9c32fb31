/*
 * Persists the indexed fields of an IbeCorpAclAspect (container uid, entity type, name,
 * variantsType) and converts them back into an IbeCorpAclAspectIndex. The setters fill the
 * columns. toIndex then builds the index, choosing an instrumented variant when usage statistics
 * are enabled, and rebuilds the source reference from containerUid and entityType. It copies only
 * the properties named in preferredProperties, or all of them when that set is empty.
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
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Lob;
import javax.persistence.Transient;

import org.hibernate.annotations.Index;
import org.slf4j.LoggerFactory;

@Entity
public class IbeCorpAclAspectIndexData extends BaseIndexData<IbeCorpAclAspect, IbeCorpAclAspectIndex> {

	private static final long serialVersionUID = 7235512352199717806L;


	@Transient
	private DataAggregator aggregator = null;
	public void setAggregator(DataAggregator value) {
		aggregator = value;
	}

	public IbeCorpAclAspectIndexData() {
	}

	/**
	 * Required; becomes the uid of the source reference in toIndex, separate from this row's own
	 * uid that constructs the index.
	 */
	@Column(nullable = false)
	@Index(name = "IbeCorpAclAspectIndex_containerUid")
	private String containerUid;
	public String getContainerUid() {
		return containerUid;
	}
	public void setContainerUid(String value) {
		this.containerUid = value;
	}

	/**
	 * Required class name resolved by XHelper.getClass in toIndex; if resolution fails the error
	 * is logged and the source is set to null, but the remaining properties are still copied.
	 */
	@Column(nullable = false)
	@Index(name = "IbeCorpAclAspectIndex_entityType")
	private String entityType;
	public String getEntityType() {
		return entityType;
	}
	public void setEntityType(String value) {
		this.entityType = value;
	}

	@Index(name = "IbeCorpAclAspectIndex_name")
	private String name;
	public void setName(String value) {
		this.name = value;
	}

	/**
	 * Stored by enum constant name, so renaming a constant breaks reading existing rows, while
	 * reordering constants does not.
	 */
	@Enumerated(EnumType.STRING)
	@Index(name = "IbeCorpAclAspectIndex_variantsType")
	private IbeCorpAclAspectVariantsType variantsType;
	public void setVariantsType(IbeCorpAclAspectVariantsType value) {
		this.variantsType = value;
	}

	@Override
	@SuppressWarnings("unchecked")
	public IbeCorpAclAspectIndex toIndex(Set<String> preferredProperties)  {
		IbeCorpAclAspectIndex result = (IndexUsageHandler.get().isStatEnabled())?new InstrumentedIbeCorpAclAspectIndex(getUid()):new IbeCorpAclAspectIndex(getUid());
		try {
			Class<IbeCorpAclAspect> entityClass = (Class<IbeCorpAclAspect>) XHelper.getClass(getEntityType());
			result.setSource(new EntityReference<IbeCorpAclAspect>(getContainerUid(), entityClass, getReferenceCaption()));
		} catch (Exception ex) {
			result.setSource(null);
			LoggerFactory.getLogger(this.getClass()).error("Error occured while setting source of com.evtavan.xtrip.common.model.security.acl.IbeCorpAclAspectIndex", ex);
		}
		result.setNavigationKey(getNavigationKey());
		result.setModified(getModified());
		if (preferredProperties.isEmpty() || preferredProperties.contains("name")) {
			result.setName(this.name);
		}
		if (preferredProperties.isEmpty() || preferredProperties.contains("variantsType")) {
			result.setVariantsType(this.variantsType);
		}
		return result;
	}
	/**
	 * A 1073741824-character LOB like the other index data classes; toIndex does not read it.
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
