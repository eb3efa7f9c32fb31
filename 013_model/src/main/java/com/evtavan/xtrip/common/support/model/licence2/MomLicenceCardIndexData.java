/*
 * Stores the indexed columns of a licence card index row and rebuilds a MomLicenceCardIndex from
 * them. Setters for appId, licenceKey and name also feed their value to a DataAggregator when one
 * has been attached, so setAggregator must come before those setters for their values to reach it.
 * toIndex picks a plain or instrumented index by the usage-statistics switch and resolves the
 * source entity from entityType and containerUid. It then copies only the requested properties,
 * turning null flags into false.
 */
package com.evtavan.xtrip.common.support.model.licence2;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.system.config.RegionalVariation;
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

@Entity
public class MomLicenceCardIndexData extends BaseIndexData<MomLicenceCard,MomLicenceCardIndex> {

	private static final long serialVersionUID = -9217129677965458264L;
	
	/**
	 * Not mapped to a column; it stays null until setAggregator is called, and the three text
	 * setters skip aggregation while it is null.
	 */
	@Transient
	private DataAggregator aggregator=null;
	
	/**
	 * Only setters called after this point pass their values on; values set earlier are not
	 * replayed into the new aggregator.
	 */
	public void setAggregator(DataAggregator value){
		this.aggregator=value;
	}

	/**
	 * Required column; joined with the class resolved from entityType to form the index's source
	 * reference.
	 */
	@Column(nullable=false)
	@Index(name="MomLicenceCardIndex_containerUid")
	private String containerUid;
	public String getContainerUid() {
		return this.containerUid;
	}
	public void setContainerUid(String value) {
		this.containerUid = value;
	}

	/**
	 * Required column whose value XHelper.getClass must be able to resolve; otherwise the built
	 * index has a null source.
	 */
	@Column(nullable=false)
	@Index(name="MomLicenceCardIndex_entityType")
	private String entityType;
	public String getEntityType() {
		return this.entityType;
	}
	public void setEntityType(String value) {
		this.entityType = value;
	}

	@Index(name="MomLicenceCardIndex_appId")
	private String appId;
	/**
	 * The field is assigned first, then the value is handed to the aggregator exactly as given,
	 * including null.
	 */
	public void setAppId(String value) {
		this.appId = value;
		if(this.aggregator!=null){
		this.aggregator.aggregate(value);
		}
	}

	@Index(name="MomLicenceCardIndex_licenceKey")
	private String licenceKey;
	public void setLicenceKey(String value) {
		this.licenceKey = value;
		if(this.aggregator!=null){
		this.aggregator.aggregate(value);
		}
	}

	/**
	 * Flag columns start as FALSE, but their setters accept null, so a stored null is possible;
	 * toIndex reads a null flag as false.
	 */
	@Index(name="MomLicenceCardIndex_ipRestrictions")
	private Boolean ipRestrictions=Boolean.FALSE;
	public void setIpRestrictions(Boolean value) {
		this.ipRestrictions = value;
	}

	@Index(name="MomLicenceCardIndex_macRestrictions")
	private Boolean macRestrictions=Boolean.FALSE;
	public void setMacRestrictions(Boolean value) {
		this.macRestrictions = value;
	}

	@Index(name="MomLicenceCardIndex_active")
	private Boolean active=Boolean.FALSE;
	public void setActive(Boolean value) {
		this.active = value;
	}

	@Index(name="MomLicenceCardIndex_name")
	private String name;
	public void setName(String value) {
		this.name = value;
		if(this.aggregator!=null){
		this.aggregator.aggregate(value);
		}
	}

	@Temporal(javax.persistence.TemporalType.TIMESTAMP)
	@Index(name="MomLicenceCardIndex_dateOfCreation")
	private java.util.Date dateOfCreation;
	public void setDateOfCreation(java.util.Date value) {
		this.dateOfCreation = value;
	}

	@Temporal(javax.persistence.TemporalType.TIMESTAMP)
	@Index(name="MomLicenceCardIndex_dateOfLastUpdating")
	private java.util.Date dateOfLastUpdating;
	public void setDateOfLastUpdating(java.util.Date value) {
		this.dateOfLastUpdating = value;
	}

	@Index(name="MomLicenceCardIndex_offlineLicence")
	private Boolean offlineLicence=Boolean.FALSE;
	public void setOfflineLicence(Boolean value) {
		this.offlineLicence = value;
	}

	@Index(name="MomLicenceCardIndex_ibeEnabled")
	private Boolean ibeEnabled=Boolean.FALSE;
	public void setIbeEnabled(Boolean value) {
		this.ibeEnabled = value;
	}

	/**
	 * Persisted by constant name, so stored text stays tied to RegionalVariation constant names
	 * rather than their order.
	 */
	@Enumerated(EnumType.STRING)
	@Index(name="MomLicenceCardIndex_regionalVariation")
	private RegionalVariation regionalVariation;
	public void setRegionalVariation(RegionalVariation value) {
		this.regionalVariation = value;
	}

	@Index(name="MomLicenceCardIndex_onlineGdsEnabled")
	private Boolean onlineGdsEnabled=Boolean.FALSE;
	public void setOnlineGdsEnabled(Boolean value) {
		this.onlineGdsEnabled = value;
	}

	@Index(name="MomLicenceCardIndex_statisticEnabled")
	private Boolean statisticEnabled=Boolean.FALSE;
	public void setStatisticEnabled(Boolean value) {
		this.statisticEnabled = value;
	}

	@Index(name="MomLicenceCardIndex_restrictedStorage")
	private Boolean restrictedStorage=Boolean.FALSE;
	public void setRestrictedStorage(Boolean value) {
		this.restrictedStorage = value;
	}

	@Index(name="MomLicenceCardIndex_showTuiReports")
	private Boolean showTuiReports=Boolean.FALSE;
	public void setShowTuiReports(Boolean value) {
		this.showTuiReports = value;
	}

	@Index(name="MomLicenceCardIndex_travelPolicyAuthEnabled")
	private Boolean travelPolicyAuthEnabled=Boolean.FALSE;
	public void setTravelPolicyAuthEnabled(Boolean value) {
		this.travelPolicyAuthEnabled = value;
	}

	@Index(name="MomLicenceCardIndex_collectTechnicalFee")
	private Boolean collectTechnicalFee=Boolean.FALSE;
	public void setCollectTechnicalFee(Boolean value) {
		this.collectTechnicalFee = value;
	}

	@Temporal(javax.persistence.TemporalType.TIMESTAMP)
	@Index(name="MomLicenceCardIndex_collectTechnicalFeeBeginDate")
	private java.util.Date collectTechnicalFeeBeginDate;
	public void setCollectTechnicalFeeBeginDate(java.util.Date value) {
		this.collectTechnicalFeeBeginDate = value;
	}

	@Override
	public MomLicenceCardIndex toIndex(Set<String> preferredProperties){
		MomLicenceCardIndex rslt;
		// The instrumented subclass is chosen only when IndexUsageHandler reports statistics
		// enabled; both variants carry this row's uid.
		if(IndexUsageHandler.get().isStatEnabled()){
			rslt=new InstrumentedMomLicenceCardIndex(this.getUid());
		}else{
			rslt=new MomLicenceCardIndex(this.getUid());
		}
		// Failure to resolve the class or build the reference is logged and leaves source null
		// rather than aborting the conversion.
		try {
			Class<MomLicenceCard> cls = XHelper.getClass(this.getEntityType());
			rslt.setSource(new EntityReference(getContainerUid(), cls, getReferenceCaption()));
		}catch (Exception e) {
		    rslt.setSource(null);
			org.slf4j.LoggerFactory.getLogger(this.getClass()).error("Error occured while setting source of com.evtavan.xtrip.common.support.model.licence2.MomLicenceCardIndex",e);
		}
		// These two are copied on every call, whatever preferredProperties holds.
		rslt.setNavigationKey(this.getNavigationKey());
		rslt.setModified(this.getModified());
        // Each block copies one property when preferredProperties is empty or contains its exact
        // name, and the set must be non-null. With {"name","active"}, only those two are set, and
        // every other property keeps whatever the new index starts with.
        if(preferredProperties.isEmpty() || preferredProperties.contains("appId")){
		  rslt.setAppId(this.appId);
		}
        if(preferredProperties.isEmpty() || preferredProperties.contains("licenceKey")){
		  rslt.setLicenceKey(this.licenceKey);
		}
        if(preferredProperties.isEmpty() || preferredProperties.contains("ipRestrictions")){
		  // Null-safe unboxing: after setIpRestrictions(null), this passes false instead of
		  // throwing a NullPointerException.
		  rslt.setIpRestrictions(this.ipRestrictions==null?false:this.ipRestrictions.booleanValue());
		}
        if(preferredProperties.isEmpty() || preferredProperties.contains("macRestrictions")){
		  rslt.setMacRestrictions(this.macRestrictions==null?false:this.macRestrictions.booleanValue());
		}
        if(preferredProperties.isEmpty() || preferredProperties.contains("active")){
		  rslt.setActive(this.active==null?false:this.active.booleanValue());
		}
        if(preferredProperties.isEmpty() || preferredProperties.contains("name")){
		  rslt.setName(this.name);
		}
        if(preferredProperties.isEmpty() || preferredProperties.contains("dateOfCreation")){
		  // Dates are passed through MiscUtil.cloneDate rather than handed over directly, the same
		  // as the other two date properties below.
		  rslt.setDateOfCreation(MiscUtil.cloneDate(this.dateOfCreation));
		}
        if(preferredProperties.isEmpty() || preferredProperties.contains("dateOfLastUpdating")){
		  rslt.setDateOfLastUpdating(MiscUtil.cloneDate(this.dateOfLastUpdating));
		}
        if(preferredProperties.isEmpty() || preferredProperties.contains("offlineLicence")){
		  rslt.setOfflineLicence(this.offlineLicence==null?false:this.offlineLicence.booleanValue());
		}
        if(preferredProperties.isEmpty() || preferredProperties.contains("ibeEnabled")){
		  rslt.setIbeEnabled(this.ibeEnabled==null?false:this.ibeEnabled.booleanValue());
		}
        if(preferredProperties.isEmpty() || preferredProperties.contains("regionalVariation")){
		  // The enum is passed through unchanged, so a null regionalVariation stays null on the
		  // index, unlike the flags, which fall back to false.
		  rslt.setRegionalVariation(this.regionalVariation);
		}
        if(preferredProperties.isEmpty() || preferredProperties.contains("onlineGdsEnabled")){
		  rslt.setOnlineGdsEnabled(this.onlineGdsEnabled==null?false:this.onlineGdsEnabled.booleanValue());
		}
        if(preferredProperties.isEmpty() || preferredProperties.contains("statisticEnabled")){
		  rslt.setStatisticEnabled(this.statisticEnabled==null?false:this.statisticEnabled.booleanValue());
		}
        if(preferredProperties.isEmpty() || preferredProperties.contains("restrictedStorage")){
		  rslt.setRestrictedStorage(this.restrictedStorage==null?false:this.restrictedStorage.booleanValue());
		}
        if(preferredProperties.isEmpty() || preferredProperties.contains("showTuiReports")){
		  rslt.setShowTuiReports(this.showTuiReports==null?false:this.showTuiReports.booleanValue());
		}
        if(preferredProperties.isEmpty() || preferredProperties.contains("travelPolicyAuthEnabled")){
		  rslt.setTravelPolicyAuthEnabled(this.travelPolicyAuthEnabled==null?false:this.travelPolicyAuthEnabled.booleanValue());
		}
        if(preferredProperties.isEmpty() || preferredProperties.contains("collectTechnicalFee")){
		  rslt.setCollectTechnicalFee(this.collectTechnicalFee==null?false:this.collectTechnicalFee.booleanValue());
		}
        if(preferredProperties.isEmpty() || preferredProperties.contains("collectTechnicalFeeBeginDate")){
		  rslt.setCollectTechnicalFeeBeginDate(MiscUtil.cloneDate(this.collectTechnicalFeeBeginDate));
		}
		return rslt;
	}

	/**
	 * Large text column without a database index; toIndex does not read it, and it is reached only
	 * through its accessors.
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
