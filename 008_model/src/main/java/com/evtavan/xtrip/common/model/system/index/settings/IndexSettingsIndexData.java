/*
 * A database entity that holds one searchable row for an IndexSettings entity: the container uid,
 * the entity type name, the index name text, a used flag and aggregated data. Setters fill these
 * columns, and toIndex reads them back to build an IndexSettingsIndex. toIndex copies only the
 * properties the caller asks for.
 */
package com.evtavan.xtrip.common.model.system.index.settings;

import com.evtavan.xtrip.common.l10n.model.L10nString;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;

import java.util.Set;

import org.hibernate.annotations.Index;
import org.slf4j.LoggerFactory;

@javax.persistence.Entity()
public class IndexSettingsIndexData extends BaseIndexData<IndexSettings, IndexSettingsIndex> {

	public void setAggregator(DataAggregator value){
	    this.aggregator=value;
	}
	
	private static final long serialVersionUID = 6574736718723119783L;

	@javax.persistence.Transient
	private DataAggregator aggregator = null;

	@javax.persistence.Column(nullable = false)
	@Index(name = "IndexSettingsIndex_containerUid")
	private String containerUid;

	public String getContainerUid() {
		return this.containerUid;
	}

	public void setContainerUid(String value) {
		this.containerUid = value;
	}

	@javax.persistence.Column(nullable = false)
	@Index(name = "IndexSettingsIndex_entityType")
	private String entityType;

	public String getEntityType() {
		return this.entityType;
	}

	public void setEntityType(String value) {
		this.entityType = value;
	}

	@Index(name = "IndexSettingsIndex_indexName")
	@javax.persistence.Lob
	@javax.persistence.Column(length = 1073741824)
	private String indexName;

	/**
	 * Only the plain string of the localized value is stored, so a null argument throws
	 * NullPointerException; toIndex writes it back through getIndexName().setStringValue.
	 */
	public void setIndexName(L10nString value) {
		this.indexName = value.getStringValue();
	}

	@Index(name = "IndexSettingsIndex_used")
	private Boolean used = false;

	public void setUsed(Boolean value) {
		this.used = value;
	}

	@Override
	public IndexSettingsIndex toIndex(Set<String> preferredProperties) {
		// When IndexUsageHandler reports statistics as enabled, the instrumented subclass is
		// built; otherwise the plain index is built.
		final IndexSettingsIndex result=IndexUsageHandler.get().isStatEnabled() ? new InstrumentedIndexSettingsIndex(getUid()) : new IndexSettingsIndex(getUid());
		try{
			// If the stored type name can't be resolved, or the cast or reference fails, the catch
			// sets the source to null and logs it, and the other fields are still filled.
			Class<? extends IndexSettings> entityType=(Class<? extends com.evtavan.xtrip.common.model.system.index.settings.IndexSettings>)XHelper.getClass(getEntityType());
			result.setSource(new EntityReference(getContainerUid(),entityType,this.getReferenceCaption()));
		}catch(Exception e){
			result.setSource(null);
			LoggerFactory.getLogger(getClass()).error("Error occured while setting source of com.evtavan.xtrip.common.model.system.index.settings.IndexSettingsIndex",e);
		}
		result.setNavigationKey(getNavigationKey());
		result.setModified(getModified());
		// An empty set means every property; for example {"used"} skips this branch and leaves the
		// result's index name as it was.
		if(preferredProperties.isEmpty()||preferredProperties.contains("indexName")){
			result.getIndexName().setStringValue(this.indexName);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("used")){
			result.setUsed(this.used==null?false:this.used);
		}
		return result;
	}
		
	@javax.persistence.Lob
	@javax.persistence.Column(length = 1073741824)
	private String aggregatedData;

	public String getAggregatedData() {
		return this.aggregatedData;
	}

	public void setAggregatedData(String aggregatedData) {
		this.aggregatedData = aggregatedData;
	}

}
