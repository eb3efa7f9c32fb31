/*
 * Persists the searchable columns of a licence document index row and rebuilds a
 * LicenceDocumentIndex from them. Setters fill the indexed columns. toIndex then resolves the
 * source entity class from entityType, pairs it with containerUid, and copies only the properties
 * the caller asks for.
 */
package com.evtavan.xtrip.common.support.model.licence;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.system.LicenceDocumentStatus;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;

import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Lob;
import javax.persistence.Temporal;
import javax.persistence.Transient;

import org.hibernate.annotations.Index;

/**
 * Each indexed field carries its own named database index, so queries can filter on any one of
 * them.
 */
@Entity
public class LicenceDocumentIndexData extends BaseIndexData<LicenceDocument,LicenceDocumentIndex> {

	private static final long serialVersionUID = -1707188459676935496L;
	
	@Transient
	private DataAggregator aggregator=null;
	
	public void setAggregator(DataAggregator value){
		this.aggregator=value;
	}

	/**
	 * Required column; toIndex pairs it with the class resolved from entityType to build the
	 * source reference.
	 */
	@Column(nullable=false)
	@Index(name="LicenceDocumentIndex_containerUid")
	private String containerUid;
	public String getContainerUid() {
		return this.containerUid;
	}
	public void setContainerUid(String value) {
		this.containerUid = value;
	}

	/**
	 * Required column holding the name that XHelper.getClass resolves into the entity class; a
	 * name it cannot resolve leaves the built index without a source.
	 */
	@Column(nullable=false)
	@Index(name="LicenceDocumentIndex_entityType")
	private String entityType;
	public String getEntityType() {
		return this.entityType;
	}
	public void setEntityType(String value) {
		this.entityType = value;
	}

	/**
	 * Stored by constant name rather than ordinal, so reordering LicenceDocumentStatus constants
	 * does not change what stored rows mean.
	 */
	@Enumerated(EnumType.STRING)
	@Index(name="LicenceDocumentIndex_status")
	private LicenceDocumentStatus status;
	public void setStatus(LicenceDocumentStatus value) {
		this.status = value;
	}

	@Temporal(javax.persistence.TemporalType.TIMESTAMP)
	@Index(name="LicenceDocumentIndex_licenceLastDateUpdated")
	private java.util.Date licenceLastDateUpdated;
	public void setLicenceLastDateUpdated(java.util.Date value) {
		this.licenceLastDateUpdated = value;
	}

	@Temporal(javax.persistence.TemporalType.TIMESTAMP)
	@Index(name="LicenceDocumentIndex_installationLastDateUpdated")
	private java.util.Date installationLastDateUpdated;
	public void setInstallationLastDateUpdated(java.util.Date value) {
		this.installationLastDateUpdated = value;
	}

	@Index(name="LicenceDocumentIndex_note")
	private String note;
	public void setNote(String value) {
		this.note = value;
	}

	@Index(name="LicenceDocumentIndex_appId")
	private String appId;
	public void setAppId(String value) {
		this.appId = value;
	}

	@Override
	public LicenceDocumentIndex toIndex(Set<String> preferredProperties){
		LicenceDocumentIndex rslt;
		// When usage statistics are enabled the instrumented subclass is built; either way the
		// result has this row's uid.
		if(IndexUsageHandler.get().isStatEnabled()){
			rslt=new InstrumentedLicenceDocumentIndex(this.getUid());
		}else{
			rslt=new LicenceDocumentIndex(this.getUid());
		}
		// Any failure while resolving the class or building the reference is logged and leaves
		// source null, so the index is still returned with its other properties.
		try {
			Class<LicenceDocument> cls = XHelper.getClass(this.getEntityType());
			rslt.setSource(new EntityReference(getContainerUid(), cls, getReferenceCaption()));
		}catch (Exception e) {
		    rslt.setSource(null);
			org.slf4j.LoggerFactory.getLogger(this.getClass()).error("Error occured while setting source of com.evtavan.xtrip.common.support.model.licence.LicenceDocumentIndex",e);
		}
		// Navigation key and modified are copied on every call, whatever preferredProperties
		// holds.
		rslt.setNavigationKey(this.getNavigationKey());
		rslt.setModified(this.getModified());
        // An empty set means copy everything; otherwise only named properties are copied. For
        // example, {"note"} sets just the note and leaves status and both dates unset on the
        // result. The set must not be null, since isEmpty is called on it.
        if(preferredProperties.isEmpty() || preferredProperties.contains("status")){
		  rslt.setStatus(this.status);
		}
        if(preferredProperties.isEmpty() || preferredProperties.contains("licenceLastDateUpdated")){
		  // Dates are passed through MiscUtil.cloneDate rather than handed over directly.
		  rslt.setLicenceLastDateUpdated(MiscUtil.cloneDate(this.licenceLastDateUpdated));
		}
        if(preferredProperties.isEmpty() || preferredProperties.contains("installationLastDateUpdated")){
		  rslt.setInstallationLastDateUpdated(MiscUtil.cloneDate(this.installationLastDateUpdated));
		}
        if(preferredProperties.isEmpty() || preferredProperties.contains("note")){
		  rslt.setNote(this.note);
		}
        if(preferredProperties.isEmpty() || preferredProperties.contains("appId")){
		  rslt.setAppId(this.appId);
		}
		return rslt;
	}

	/**
	 * Large text column with no database index, kept apart from the indexed columns and never
	 * touched by toIndex.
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
