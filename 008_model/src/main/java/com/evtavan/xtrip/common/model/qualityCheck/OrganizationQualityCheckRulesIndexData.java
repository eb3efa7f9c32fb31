/*
 * Stores the searchable values of an OrganizationQualityCheckRules entity as indexed columns and
 * rebuilds an OrganizationQualityCheckRulesIndex from them. toIndex restores the source reference
 * from containerUid and entityType, copies the navigation key and modified value, and copies name
 * only when preferredProperties is empty or contains "name".
 */
package com.evtavan.xtrip.common.model.qualityCheck;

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

/**
 * The type arguments tie this row to OrganizationQualityCheckRules as its source and to
 * OrganizationQualityCheckRulesIndex as its index.
 */
@Entity
public class OrganizationQualityCheckRulesIndexData extends BaseIndexData<OrganizationQualityCheckRules,OrganizationQualityCheckRulesIndex> {

	private static final long serialVersionUID=3393444671432236954L;

	@Transient
	private DataAggregator aggregator = null;
	/**
	 * Uid of the source entity; it is not nullable and becomes the uid of the source reference in
	 * toIndex.
	 */
	@Column(nullable=false) 
	@Index(name="OrganizationQualityCheckRulesIndex_containerUid")
	private String containerUid;
	@Column(nullable=false) 
	@Index(name="OrganizationQualityCheckRulesIndex_entityType")
	private String entityType;
	@Index(name="OrganizationQualityCheckRulesIndex_name")
	private String name;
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
	/**
	  Наименование
	*/
	public void setName(String name) {
	    this.name=name;
	}
	/**
	 * If the source class cannot be resolved, the source is set to null and logged, and the
	 * conversion still goes on.
	 */
	@Override
	public OrganizationQualityCheckRulesIndex toIndex(Set<String> preferredProperties) {
	    // The instrumented index is used only while IndexUsageHandler reports statistics as
	    // enabled.
	    OrganizationQualityCheckRulesIndex index= IndexUsageHandler.get().isStatEnabled()? new InstrumentedOrganizationQualityCheckRulesIndex(getUid()):new OrganizationQualityCheckRulesIndex(getUid());
	    //source
	    try {
	        Class<OrganizationQualityCheckRules> entityClass = XHelper.getClass(getEntityType());
	        index.setSource(new EntityReference<OrganizationQualityCheckRules>(getContainerUid(),entityClass,getReferenceCaption()));
	    }
	    catch (Exception e) {
	        index.setSource(null);
	        LoggerFactory.getLogger(this.getClass()).error("Error occured while setting source of "+OrganizationQualityCheckRulesIndex.class.getName(),e);
	    }
	    index.setNavigationKey(getNavigationKey());
	    index.setModified(getModified());
	    // With a non-empty preferredProperties that lacks "name", the index keeps its default
	    // name.
	    if(preferredProperties.isEmpty()||preferredProperties.contains("name")){
	        index.setName(name);
	    }
	    return index;
	}

	/**
	 * The declared length is 1024*1024*1024, that is 1,073,741,824.
	 */
	@Lob
	@Column(length = 1024*1024*1024) 
	private String aggregatedData;
	public String getAggregatedData() {
		return aggregatedData;
	}
	public void setAggregatedData(String aggregatedData) {
		this.aggregatedData = aggregatedData;
	}

}
