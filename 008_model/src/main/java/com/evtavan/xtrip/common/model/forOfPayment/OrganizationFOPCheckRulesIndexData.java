/*
 * Persists a searchable copy of organization form-of-payment check rules, keeping the container
 * uid, the entity type and a name. toIndex turns the row into an OrganizationFOPCheckRulesIndex.
 * It rebuilds the source reference from the container uid and the resolved entity class, and it
 * copies the name only when preferredProperties is empty or contains "name". No setter in this
 * class uses the aggregator field.
 */
package com.evtavan.xtrip.common.model.forOfPayment;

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
public class OrganizationFOPCheckRulesIndexData extends
		BaseIndexData<OrganizationFOPCheckRules, OrganizationFOPCheckRulesIndex> {
	private static final long	serialVersionUID	= 3393615217797967709L;
	@Transient
	private DataAggregator aggregator=null;

	public void setAggregator(DataAggregator value){
		this.aggregator = value;
	}

	@Column(nullable = false)
	@Index(name = "OrganizationFOPCheckRulesIndex_containerUid")
	private String	containerUid;


	public String getContainerUid() {
		return this.containerUid;
	}

	public void setContainerUid(String value) {
		this.containerUid = value;
	}

	@Column(nullable = false)
	@Index(name = "OrganizationFOPCheckRulesIndex_entityType")
	private String	entityType;


	public String getEntityType() {
		return this.entityType;
	}

	public void setEntityType(String value) {
		this.entityType = value;
	}

	@Index(name = "OrganizationFOPCheckRulesIndex_name")
	private String	name;


	public void setName(String value) {
		this.name = value;
	}

	@Override
    public OrganizationFOPCheckRulesIndex toIndex(Set<String> preferredProperties) {
		// The instrumented index is chosen when usage statistics are enabled. Either variant takes
		// this row's uid.
		OrganizationFOPCheckRulesIndex index = (IndexUsageHandler.get().isStatEnabled()
				? new InstrumentedOrganizationFOPCheckRulesIndex(getUid())
				: new OrganizationFOPCheckRulesIndex(getUid()));
		// If the stored entity type cannot be resolved to a class, the source is set to null and
		// the error is logged. The navigation key, modified date and name are still set.
		try {
			Class<OrganizationFOPCheckRules> entityClass = XHelper.getClass(getEntityType());
			index.setSource(new EntityReference<>(getContainerUid(), entityClass, getReferenceCaption()));
		} catch (Exception e) {
			index.setSource(null);
			LoggerFactory.getLogger(getClass()).error("Error occured while setting source of com.evtavan.xtrip.common.model.forOfPayment.OrganizationFOPCheckRulesIndex", e);
		}
	    index.setNavigationKey(getNavigationKey());
		index.setModified(getModified());
		// An empty preferredProperties set means every property is wanted. With {"other"}, the
		// name is left unset on the index.
		if(preferredProperties.isEmpty()||preferredProperties.contains("name")){
    	    	index.setName(this.name);
	    }
		return index;
    }
	
	/**
	 * Stored as a large object and only read or written through its accessors. It plays no part in
	 * toIndex.
	 */
	@Lob
	@Column(length = 1024 * 1024 * 1024)
	private String	aggregatedData;


	public String getAggregatedData() {
		return this.aggregatedData;
	}

	public void setAggregatedData(String value) {
		this.aggregatedData = value;
	}


	
}
