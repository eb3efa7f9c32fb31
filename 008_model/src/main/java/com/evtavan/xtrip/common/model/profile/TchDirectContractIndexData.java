/*
 * Persists a flattened, searchable copy of a contract, with airline, direct contract number and
 * name, and rebuilds a TchDirectContractIndex from it. Setters fill the columns, storing only the
 * airline's dictionary code. toIndex creates the index object and resolves its source from the
 * stored container uid and entity type name. containerUid and entityType are non-null columns and
 * must be set before saving. toIndex's preferredProperties set limits which of the three data
 * columns are copied; an empty set copies all of them.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;

import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Lob;
import javax.persistence.Transient;

import org.slf4j.LoggerFactory;

@Entity
public class TchDirectContractIndexData extends BaseIndexData<Contract, TchDirectContractIndex> {

	private static final long serialVersionUID = 106100014659385021L;

	@Transient
	private DataAggregator aggregator = null; 

	public void setAggregator(DataAggregator value){
		this.aggregator = value;
	}

	public String getContainerUid() {
		return this.containerUid;
	}
	
	/**
	 * Uid of the indexed contract. toIndex pairs it with entityType to rebuild the index source
	 * reference.
	 */
	@Column(nullable=false)
	@org.hibernate.annotations.Index(name="TchDirectContractIndex_containerUid")
	private String containerUid;
	
	public void setContainerUid(String value) {
		this.containerUid= value;
	}

	public String getEntityType() {
		return this.entityType;
	}
	
	/**
	 * Class name resolved by XHelper.getClass in toIndex. An unresolvable name leaves the source
	 * null.
	 */
	@Column(nullable=false)
	@org.hibernate.annotations.Index(name="TchDirectContractIndex_entityType")
	private String entityType;
	
	public void setEntityType(String value) {
		this.entityType= value;
	}
	
	@org.hibernate.annotations.Index(name="TchDirectContractIndex_airline")
	private String airline;
	
	/**
	 * Only the airline code is stored, and a null reference stores null. toIndex turns the code
	 * back into an AirlineReference.
	 */
	public void setAirline(DictionaryReference<Airline> value) {
		this.airline = value!=null ? value.getCode() : null;
	}
	
	@org.hibernate.annotations.Index(name="TchDirectContractIndex_directContractNumber")
	private String directContractNumber;
	
	public void setDirectContractNumber(String value) {
		this.directContractNumber = value;
	}
	
	@org.hibernate.annotations.Index(name="TchDirectContractIndex_contractName")
	private String contractName;
	
	public void setContractName(String value) {
		this.contractName = value;
	}
	
	@Override
	public TchDirectContractIndex toIndex(Set<String> preferredProperties) {
		// The instrumented subclass is used when index usage statistics are enabled. Either way
		// the index gets this row's uid.
		TchDirectContractIndex index= IndexUsageHandler.get().isStatEnabled()?new InstrumentedTchDirectContractIndex(getUid()):new TchDirectContractIndex(getUid());
		// Failure to resolve the entity class is logged and gives a null source. The remaining
		// fields are still copied.
		try {
			Class<Contract> entityClass= XHelper.getClass(getEntityType());
			index.setSource(new EntityReference<Contract>(getContainerUid(),entityClass, getReferenceCaption()));
		}catch (Exception e) {
			index.setSource(null);
			LoggerFactory.getLogger(getClass()).error("Error occured while setting source of com.evtavan.xtrip.common.model.profile.TchDirectContractIndex",e);
		}
		// Navigation key and modification time come from the base class and are copied whatever
		// properties were requested.
		index.setNavigationKey(getNavigationKey());
		index.setModified(getModified());
		// An empty preferredProperties set copies all three properties. Otherwise, for example,
		// {"airline"} copies only the airline.
		if(preferredProperties.isEmpty()||preferredProperties.contains("airline")) 
			index.setAirline(airline!=null ? new com.evtavan.xtrip.common.model.dict.AirlineReference(airline) : null);
		if(preferredProperties.isEmpty()||preferredProperties.contains("directContractNumber")) 
			index.setDirectContractNumber(this.directContractNumber);
		if(preferredProperties.isEmpty()||preferredProperties.contains("contractName")) 
			index.setContractName(this.contractName);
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
