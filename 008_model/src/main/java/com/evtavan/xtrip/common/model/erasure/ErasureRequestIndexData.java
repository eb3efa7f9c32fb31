/*
 * Stores one searchable row per erasure request under the uid of its ErasureRequest container and
 * rebuilds an ErasureRequestIndex from it. Setters fill the number, status, creation time and
 * active task columns. toIndex resolves the source from entityType and containerUid, always copies
 * the navigation key and modified time, and copies the rest only when requested or when no
 * preference is given.
 */
package com.evtavan.xtrip.common.model.erasure;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;

import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Enumerated;
import javax.persistence.Lob;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import org.hibernate.annotations.Index;
import org.slf4j.LoggerFactory;

@Entity
public class ErasureRequestIndexData extends BaseIndexData<ErasureRequest, ErasureRequestIndex> {

	private static final long serialVersionUID = -507359700682923079L;
	
	@Transient
	private DataAggregator aggregator = null;
	
	@Column(nullable=false)
	@Index(name="ErasureRequestIndex_containerUid")
	private String containerUid;

	/**
	 * Holds the class name resolved by XHelper.getClass in toIndex; if resolution fails, the index
	 * has no source.
	 */
	@Column(nullable=false)
	@Index(name="ErasureRequestIndex_entityType")
	private String entityType;
	
	
	@org.hibernate.annotations.Index(name="ErasureRequestIndex_number")
	private String number;
	
	
	/**
	 * Stored by constant name, so renaming an ErasureRequestStatus constant breaks existing rows.
	 */
	@Enumerated(javax.persistence.EnumType.STRING)
	@Index(name="ErasureRequestIndex_status")
	private ErasureRequestStatus status;
	
	
	/**
	 * The TIMESTAMP mapping keeps the time of day as well as the date.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Index(name="ErasureRequestIndex_created")
	private java.util.Date created;
	
	
	@org.hibernate.annotations.Index(name="ErasureRequestIndex_activeTask")
	private String activeTask;
	
	
	public ErasureRequestIndexData() {
	}

	public void setAggregator(DataAggregator value) {
		this.aggregator = value;
	}
		
	public String getContainerUid() {
		return this.containerUid;
	}

	public void setContainerUid(String value) {
		this.containerUid = value;
	}	

	public String getEntityType() {
		return this.entityType;
	}

	public void setEntityType(String value) {
		this.entityType = value;
	}	

	public void setNumber(String value) {
		this.number=value;
	}	

	public void setStatus(ErasureRequestStatus value) {
		this.status=value;
	}	

	public void setCreated(java.util.Date value) {
		this.created=value;
	}	

	public void setActiveTask(String value) {
		this.activeTask=value;
	}	

	
	@SuppressWarnings("unchecked")
	@Override
	public ErasureRequestIndex toIndex(Set<String> preferredProperties) {
		// The instrumented index type is used only while IndexUsageHandler reports statistics
		// enabled.
		ErasureRequestIndex result = IndexUsageHandler.get().isStatEnabled()?new InstrumentedErasureRequestIndex(getUid()):new ErasureRequestIndex(getUid());
		
		// Resolution errors are logged and leave the source null, and the remaining fields are
		// still copied.
		try {
			@SuppressWarnings("rawtypes")
			Class<ErasureRequest> entityClass = (Class<ErasureRequest>) XHelper.getClass(getEntityType());
			result.setSource(new EntityReference(getContainerUid(), entityClass, getReferenceCaption()));
		} catch(Exception e) {
			result.setSource(null);
			LoggerFactory.getLogger(this.getClass()).error("Error occured while setting source of com.evtavan.xtrip.common.model.erasure.ErasureRequestIndex", e);
		}
		
		result.setNavigationKey(getNavigationKey());
		result.setModified(getModified());
        
		// An empty preferredProperties copies all four fields. For example, {"number", "status"}
		// leaves created and activeTask unset, and a null set throws at isEmpty.
		if(preferredProperties.isEmpty() || preferredProperties.contains("number")) 
			result.setNumber(number);
            
		if(preferredProperties.isEmpty() || preferredProperties.contains("status")) 
			result.setStatus(status);
            
		// The creation date is passed through MiscUtil.cloneDate rather than handing the field
		// itself to the index.
		if(preferredProperties.isEmpty() || preferredProperties.contains("created")) 
			result.setCreated(MiscUtil.cloneDate(created));
            
		if(preferredProperties.isEmpty() || preferredProperties.contains("activeTask")) 
			result.setActiveTask(activeTask);
		return result;
	}

	/**
	 * Large persisted text column, with a declared length of 1,073,741,824, that toIndex does not
	 * use.
	 */
	@Lob
	@Column(length = 1024 * 1024 * 1024)
	private String aggregatedData;
	
	public String getAggregatedData() {
		return this.aggregatedData;
	}

	public void setAggregatedData(String value) {
		this.aggregatedData=value;
	}
}
