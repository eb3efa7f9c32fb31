/*
 * JPA index row for travel policy minimal-price properties, built on BaseIndexData, with indexed
 * columns for container uid, entity type, name and travel subject, plus a large aggregated-data
 * text column. Setters fill the columns. toIndex turns the row into an index object, choosing an
 * instrumented variant when usage statistics are enabled and resolving its source from entityType
 * and containerUid.
 */
package com.evtavan.xtrip.common.model.ibecorp.travelPolicy;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.TravelSubject;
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
public class TravelPolicyMinimalPricePropertiesIndexData extends BaseIndexData<BaseTravelPolicyMinimalPriceProperties, TravelPolicyMinimalPricePropertiesIndex>{
	private static final long serialVersionUID = -4163548907022400277L;
	@Transient
	private DataAggregator aggregator=null;

	@Column(nullable = false)
	@Index(name="TravelPolicyMinimalPricePropertiesIndex_containerUid")
	private String containerUid;
	@Column(nullable = false)
	@Index(name="TravelPolicyMinimalPricePropertiesIndex_entityType")
	private String entityType;
	@Index(name="TravelPolicyMinimalPricePropertiesIndex_name")
	private String name;
	/**
	 * The value is stored as the enum constant's name rather than its ordinal, so renaming a
	 * constant changes which stored rows match.
	 */
	@Enumerated (EnumType.STRING)
	@Index(name="TravelPolicyMinimalPricePropertiesIndex_travelSubject")
	private TravelSubject travelSubject;
	public void setAggregator(DataAggregator value){
		aggregator=value;
	}

	public String getContainerUid() {
		return containerUid;
	}
	public void setContainerUid(String value) {
		containerUid = value;
	}
	public String getEntityType() {
		return entityType;
	}
	public void setEntityType(String value) {
		entityType = value;
	}
	public void setName(String value) {
		name = value;
	}
	public void setTravelSubject(TravelSubject value) {
		travelSubject = value;
	}


	@Override
	public TravelPolicyMinimalPricePropertiesIndex toIndex(Set<String> preferredProperties) {
		TravelPolicyMinimalPricePropertiesIndex index = IndexUsageHandler.get().isStatEnabled() ? new InstrumentedTravelPolicyMinimalPricePropertiesIndex(getUid()) : new TravelPolicyMinimalPricePropertiesIndex(getUid());
		// If resolving the entity class or building the reference fails, the error is logged and
		// the index keeps a null source instead of aborting the conversion.
		try{
	        Class<BaseTravelPolicyMinimalPriceProperties> entityClass=XHelper.getClass(getEntityType());
	        index.setSource(new EntityReference(getContainerUid(),entityClass,getReferenceCaption()));
        } catch (Exception e) {
        	index.setSource(null);
        	LoggerFactory.getLogger(this.getClass()).error("Error occured while setting source of com.evtavan.xtrip.common.model.ibecorp.travelPolicy.TravelPolicyMinimalPricePropertiesIndex",e);
        }
		index.setNavigationKey(getNavigationKey());
		index.setModified(getModified());
		// An empty preferredProperties set means all properties: with {} both name and
		// travelSubject are copied, and with {"name"} only name is.
		if(preferredProperties.isEmpty()||preferredProperties.contains("name"))  index.setName(name);
		if(preferredProperties.isEmpty()||preferredProperties.contains("travelSubject"))  index.setTravelSubject(travelSubject);
		return index;
	}

	/**
	 * The length is 1024*1024*1024 = 1,073,741,824, given to the schema for this large-object
	 * column.
	 */
	@Lob
	@Column(length = 1024 * 1024 * 1024)
	private String aggregatedData;

	public String getAggregatedData() {
		return aggregatedData;
	}

	public void setAggregatedData(String value) {
		aggregatedData = value;
	}

}
