/*
 * Persists a flattened, searchable copy of a sales chain description as a JPA entity and rebuilds
 * a SalesChainDescriptionIndex from it on demand. Setters fill the columns, and the localized name
 * is reduced to its plain string value. toIndex then creates the index object and resolves its
 * source reference from the stored container uid and entity type name. containerUid and entityType
 * are non-null columns, so both must be set before the row is saved. The preferredProperties set
 * passed to toIndex limits which optional columns are copied.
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
public class SalesChainDescriptionIndexData extends BaseIndexData<SalesChainDescription, SalesChainDescriptionIndex> {

	private static final long serialVersionUID = -8322850281969081702L;

	@Transient
	private DataAggregator aggregator = null; 

	public void setAggregator(DataAggregator value){
		this.aggregator = value;
	}

	public String getContainerUid() {
		return this.containerUid;
	}
	
	/**
	 * Uid of the indexed entity. toIndex pairs it with entityType to rebuild the index source
	 * reference.
	 */
	@Column(nullable=false)
	@org.hibernate.annotations.Index(name="SalesChainDescriptionIndex_containerUid")
	private String containerUid;
	
	public void setContainerUid(String value) {
		this.containerUid= value;
	}

	public String getEntityType() {
		return this.entityType;
	}
	
	/**
	 * Class name that toIndex resolves through XHelper.getClass. If the name does not resolve, the
	 * built index has a null source.
	 */
	@Column(nullable=false)
	@org.hibernate.annotations.Index(name="SalesChainDescriptionIndex_entityType")
	private String entityType;
	
	public void setEntityType(String value) {
		this.entityType= value;
	}
	
	/**
	 * Large object column holding the string form of the localized name. toIndex writes it back
	 * into the index's name object.
	 */
	@Lob()
	@Column(length=1073741824)
	@org.hibernate.annotations.Index(name="SalesChainDescriptionIndex_name")
	private String name;
	
	/**
	 * Only the string value of the localized name is kept. value must not be null, because
	 * getStringValue is called on it directly.
	 */
	public void setName(L10nString value) {
		this.name = value.getStringValue();
	}
	
	@Index(name="SalesChainDescriptionIndex_predefinedType")
	@Enumerated(EnumType.STRING)
	private PredefinedSalesChainType predefinedType;
	
	public void setPredefinedType(PredefinedSalesChainType value) {
		this.predefinedType = value;
	}
	
	@org.hibernate.annotations.Index(name="SalesChainDescriptionIndex_hasTechnicalProvider")
	private Boolean hasTechnicalProvider;
	
	public void setHasTechnicalProvider(Boolean value) {
		this.hasTechnicalProvider = value;
	}
	
	@org.hibernate.annotations.Index(name="SalesChainDescriptionIndex_subagencyCount")
	private Integer subagencyCount;
	
	public void setSubagencyCount(Integer value) {
		this.subagencyCount = value;
	}
	
	@Override
	public SalesChainDescriptionIndex toIndex(Set<String> preferredProperties) {
		// The instrumented subclass is used when index usage statistics are enabled. Either way
		// the index gets this row's uid.
		SalesChainDescriptionIndex index= IndexUsageHandler.get().isStatEnabled()?new InstrumentedSalesChainDescriptionIndex(getUid()):new SalesChainDescriptionIndex(getUid());
		// Any exception while resolving the entity class is caught and logged. The rest of the
		// index is still filled, with a null source.
		try {
			Class<SalesChainDescription> entityClass= XHelper.getClass(getEntityType());
			index.setSource(new EntityReference<SalesChainDescription>(getContainerUid(),entityClass, getReferenceCaption()));
		}catch (Exception e) {
			index.setSource(null);
			LoggerFactory.getLogger(getClass()).error("Error occured while setting source of com.evtavan.xtrip.common.model.profile.SalesChainDescriptionIndex",e);
		}
		// Navigation key and modification time come from the base class and are copied whatever
		// properties were requested.
		index.setNavigationKey(getNavigationKey());
		index.setModified(getModified());
		// An empty preferredProperties set copies every property. Otherwise only named ones are
		// copied: for example, {"name"} copies name and skips hasTechnicalProvider and
		// subagencyCount.
		if(preferredProperties.isEmpty()||preferredProperties.contains("name")) 
			index.getName().setStringValue(this.name);
		// predefinedType is copied on every call, even when preferredProperties does not name it.
		index.setPredefinedType(this.predefinedType);
		if(preferredProperties.isEmpty()||preferredProperties.contains("hasTechnicalProvider")) 
			index.setHasTechnicalProvider(this.hasTechnicalProvider);
		if(preferredProperties.isEmpty()||preferredProperties.contains("subagencyCount")) 
			index.setSubagencyCount(this.subagencyCount);
		return index;
	}

	/**
	 * Large text column that toIndex does not read. Only its getter and setter use it.
	 */
	@Lob
	@Column(length=1073741824)
	private String aggregatedData;
	
	public String getAggregatedData() {
		return this.aggregatedData;
	}
	
	public void setAggregatedData(String value) {
		this.aggregatedData = value;
	}


}
