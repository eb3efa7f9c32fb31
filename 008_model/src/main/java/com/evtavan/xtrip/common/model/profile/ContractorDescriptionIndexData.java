/*
 * Stores a flattened row for a contractor description and rebuilds a ContractorDescriptionIndex
 * from it. The setters record the containing entity's uid and class name, the predefined type and
 * the plain string of the localized name. toIndex resolves the class name through XHelper to build
 * the source reference, and it copies the name only when requested.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.l10n.model.L10nString;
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
public class ContractorDescriptionIndexData
		extends BaseIndexData<ContractorDescription, ContractorDescriptionIndex>
		{

	private static final long serialVersionUID = -1745201525023625974L;
	@Transient
	private DataAggregator aggregator=null;
	/**
	 * Uid of the described entity, used as the uid of the rebuilt source reference; the column may
	 * not be null.
	 */
	@Column(nullable = false)
	@Index(name="ContractorDescriptionIndex_containerUid")
	private String containerUid;
	/**
	 * Class name that XHelper resolves in toIndex; if it cannot be resolved, the index gets a null
	 * source.
	 */
	@Column(nullable = false)
	@Index(name="ContractorDescriptionIndex_entityType")
	private String entityType;
	@Enumerated(EnumType.STRING)
	@Index(name="ContractorDescriptionIndex_predefinedType")
	private PredefinedContractorType predefinedType;
	/**
	 * The declared length of 1024*1024*1024 is 1073741824 characters for the name text.
	 */
	@Lob
	@Column(length=1024*1024*1024)
	@Index(name="ContractorDescriptionIndex_name")
	private String name;
	@Lob
	@Column(length=1024*1024*1024)
	private String aggregatedData;


	public void setAggregator(DataAggregator aggregator) {
		this.aggregator = aggregator;
	}

	public String getContainerUid() {
		return containerUid;
	}

	public void setContainerUid(String containerUid) {
		this.containerUid = containerUid;
	}
	

	public String getEntityType() {
		return entityType;
	}

	public void setEntityType(String entityType) {
		this.entityType = entityType;
	}
	
	

	public void setPredefinedType(PredefinedContractorType predefinedType) {
		this.predefinedType = predefinedType;
	}

	/**
	 * name must not be null, since getStringValue is called on it before storing.
	 */
	public void setName(L10nString name) {
this.name=name.getStringValue();
}

	/**
	 * predefinedType, source, navigation key and modification time are always copied. name is
	 * copied only when preferredProperties is empty or contains "name".
	 */
	@Override
	public ContractorDescriptionIndex toIndex(Set<String> preferredProperties)
		{
		// The instrumented index type is used only while usage statistics are enabled.
		ContractorDescriptionIndex result = IndexUsageHandler.get().isStatEnabled()?new InstrumentedContractorDescriptionIndex(getUid()):new ContractorDescriptionIndex(getUid());
		// A failure to resolve the entity class leaves the source null and is logged, and the
		// index is still returned.
		try {
			Class<ContractorDescription> entityClass = XHelper.getClass(getEntityType()); 
			result.setSource(new EntityReference<ContractorDescription>(getContainerUid(),entityClass,getReferenceCaption()));
		} catch (Exception e) {
				result.setSource(null);
			LoggerFactory.getLogger(this.getClass()).error("Error occured while setting source of "+ContractorDescriptionIndex.class.getName(),e);
		}
		result.setNavigationKey(getNavigationKey());
		result.setModified(getModified());
		result.setPredefinedType(predefinedType);
		if(preferredProperties.isEmpty()||preferredProperties.contains("name")) {
			result.getName().setStringValue(name);
		}
		return result;
		}

	public String getAggregatedData() {
		return aggregatedData;
	}

	public void setAggregatedData(String aggregatedData) {
		this.aggregatedData = aggregatedData;
	}


}
