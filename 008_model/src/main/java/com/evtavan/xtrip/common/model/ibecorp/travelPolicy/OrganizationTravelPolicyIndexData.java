/*
 * Holds the persisted, flat index row for an organization travel policy and rebuilds an
 * OrganizationTravelPolicyIndex from it. The setters only store column values. toIndex creates the
 * index for this row's uid, resolves the source reference from containerUid and the stored
 * entityType class name, copies the inherited navigation key and modification time, and copies
 * name only when asked.
 */
package com.evtavan.xtrip.common.model.ibecorp.travelPolicy;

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
public class OrganizationTravelPolicyIndexData extends BaseIndexData<OrganizationTravelPolicy, OrganizationTravelPolicyIndex> {
	private static final long serialVersionUID = 3393427535814244571L;
	/**
	 * Transient, so it is not part of the stored row and is null after loading.
	 */
	@Transient
	private DataAggregator aggregator=null;
	/**
	 * This column and entityType are required because toIndex uses them to rebuild the source
	 * reference.
	 */
	@Column(nullable = false)
	@Index(name = "OrganizationTravelPolicyIndex_containerUid")
	private String containerUid;
	@Column(nullable = false)
	@Index(name = "OrganizationTravelPolicyIndex_entityType")
	private String entityType;
	@Index(name = "OrganizationTravelPolicyIndex_name")
	private String name;
	public void setAggregator(DataAggregator aggregator){this.aggregator = aggregator;}
	public String getContainerUid() {return containerUid;}
	public void setContainerUid(String containerUid) {this.containerUid = containerUid;}
	public String getEntityType() {return entityType;}
	public void setEntityType(String entityType) {this.entityType = entityType;}
	public void setName(String name) {
		this.name = name;
	}
@Override
public OrganizationTravelPolicyIndex toIndex(Set<String> preferredProperties) {
	OrganizationTravelPolicyIndex index;
	// With usage statistics enabled, an instrumented subclass is built instead; callers see the
	// same type.
	if(IndexUsageHandler.get().isStatEnabled())
		index=new InstrumentedOrganizationTravelPolicyIndex(getUid());
	else index=new OrganizationTravelPolicyIndex(getUid());
	// Any exception here is caught and logged with source set to null, so toIndex still returns an
	// index with the remaining fields.
	try {
		Class<OrganizationTravelPolicy>entityClass=XHelper.getClass(getEntityType());
		index.setSource(new EntityReference<OrganizationTravelPolicy>(getContainerUid(), entityClass, getReferenceCaption()));
	} catch (Exception e) {
		index.setSource(null);
		LoggerFactory.getLogger(getClass()).error("Error occured while setting source of "+OrganizationTravelPolicyIndex.class.getName(),e);
	}
	index.setNavigationKey(getNavigationKey());
	index.setModified(getModified());
	// An empty preferredProperties copies name, and a null set throws NullPointerException. A set
	// without "name", such as {"modified"}, leaves it unset.
	if (preferredProperties.isEmpty()||preferredProperties.contains("name")) {
		index.setName(name);
	}
	return index;
}
	/**
	 * Large-object column declared with length 1073741824, which is 2^30.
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
