/*
 * Maps the indexed columns of a licence key record index row and rebuilds a LicenceKeyRecordIndex
 * from them. toIndex chooses a plain or instrumented index by the usage-statistics switch. It then
 * resolves the source entity class from entityType, links it to containerUid, and copies appId and
 * lastDateUsed when the caller's property set is empty or names them.
 */
package com.evtavan.xtrip.common.support.model.licence;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;

import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Lob;
import javax.persistence.Temporal;
import javax.persistence.Transient;

import org.hibernate.annotations.Index;

@Entity
public class LicenceKeyRecordIndexData extends BaseIndexData<LicenceKeyRecord,LicenceKeyRecordIndex> {

	private static final long serialVersionUID = 6782016707776578953L;
	
	@Transient
	private DataAggregator aggregator=null;
	
	public void setAggregator(DataAggregator value){
		this.aggregator=value;
	}

	/**
	 * Must be set before the row is saved, as the column is not nullable; it becomes the container
	 * of the source reference.
	 */
	@Column(nullable=false)
	@Index(name="LicenceKeyRecordIndex_containerUid")
	private String containerUid;
	public String getContainerUid() {
		return this.containerUid;
	}
	public void setContainerUid(String value) {
		this.containerUid = value;
	}

	/**
	 * Not nullable; toIndex resolves this name to a class through XHelper, and on failure the
	 * index gets a null source.
	 */
	@Column(nullable=false)
	@Index(name="LicenceKeyRecordIndex_entityType")
	private String entityType;
	public String getEntityType() {
		return this.entityType;
	}
	public void setEntityType(String value) {
		this.entityType = value;
	}

	@Index(name="LicenceKeyRecordIndex_appId")
	private String appId;
	public void setAppId(String value) {
		this.appId = value;
	}

	@Temporal(javax.persistence.TemporalType.TIMESTAMP)
	@Index(name="LicenceKeyRecordIndex_lastDateUsed")
	private java.util.Date lastDateUsed;
	public void setLastDateUsed(java.util.Date value) {
		this.lastDateUsed = value;
	}

	@Override
	public LicenceKeyRecordIndex toIndex(Set<String> preferredProperties){
		LicenceKeyRecordIndex rslt;
		// The instrumented subclass is chosen only while IndexUsageHandler reports statistics
		// enabled.
		if(IndexUsageHandler.get().isStatEnabled()){
			rslt=new InstrumentedLicenceKeyRecordIndex(this.getUid());
		}else{
			rslt=new LicenceKeyRecordIndex(this.getUid());
		}
		// The catch covers every exception, so a bad entityType never stops toIndex; the error is
		// logged under this class's logger.
		try {
			Class<LicenceKeyRecord> cls = XHelper.getClass(this.getEntityType());
			rslt.setSource(new EntityReference(getContainerUid(), cls, getReferenceCaption()));
		}catch (Exception e) {
		    rslt.setSource(null);
			org.slf4j.LoggerFactory.getLogger(this.getClass()).error("Error occured while setting source of com.evtavan.xtrip.common.support.model.licence.LicenceKeyRecordIndex",e);
		}
		// These two are copied on every call, regardless of preferredProperties.
		rslt.setNavigationKey(this.getNavigationKey());
		rslt.setModified(this.getModified());
        // With preferredProperties {"lastDateUsed"}, appId is skipped and only the date is set,
        // while an empty set copies both. A null set throws at isEmpty.
        if(preferredProperties.isEmpty() || preferredProperties.contains("appId")){
		  rslt.setAppId(this.appId);
		}
        if(preferredProperties.isEmpty() || preferredProperties.contains("lastDateUsed")){
		  rslt.setLastDateUsed(MiscUtil.cloneDate(this.lastDateUsed));
		}
		return rslt;
	}

	/**
	 * Large text column without a database index; toIndex does not read it.
	 */
	@Lob
	@Column(length = 1073741824)
	private String aggregatedData;
	public String getAggregatedData() {
		return this.aggregatedData;
	}

	public void setAggregatedData(String value) {
		this.aggregatedData = value;
	}

}
