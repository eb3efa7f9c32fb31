/*
 * Maps one row of tripartite-contract usage info as a Hibernate entity, with indexed columns for
 * the container, entity type, application id, agency names, two Boolean flags and report date,
 * plus one large text column. Callers fill the columns through the setters, and toIndex turns the
 * row into a TripartiteContractUsageInfoIndex. toIndex resolves the source reference from
 * entityType and containerUid, always copies the navigation key and modification time, and copies
 * the other fields only when preferredProperties names them or is empty. A null Boolean column
 * reaches the index as false.
 */
package com.evtavan.xtrip.common.support.model.stats;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;

import java.util.Date;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Lob;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import org.slf4j.LoggerFactory;

/**
 * Бэйз для списка [TripartiteContractUsageInfoIndex]
 *
 */
@Entity
public class TripartiteContractUsageInfoIndexData extends BaseIndexData<TripartiteContractUsageInfo,TripartiteContractUsageInfoIndex> {
	private static final long serialVersionUID = -8909729923563412695L;
	
	
	
	@Transient
    private DataAggregator aggregator=null;

    public void setAggregator(DataAggregator value) {
        this.aggregator = value;
    }
	
	/**
	 * UID контейнера
	 */
	
	@Column(nullable = (false))
	@org.hibernate.annotations.Index(name = "TripartiteContractUsageInfoIndex_containerUid")
    
	private String containerUid;
	
	/**
	 * Paired with getEntityType in toIndex to form the EntityReference; both columns are declared
	 * non-nullable.
	 */
	public String getContainerUid() {
		return containerUid;
	}
	
	public void setContainerUid(String value) {
		this.containerUid = value;
	}
		
	/**
	 * Тип информационного объекта
	 */
	
	@Column(nullable = (false))
	@org.hibernate.annotations.Index(name = "TripartiteContractUsageInfoIndex_entityType")
    
	private String entityType;
	
	public String getEntityType() {
		return entityType;
	}
	
	public void setEntityType(String value) {
		this.entityType = value;
	}
		
	/**
	 * Идентификатор приложения
	 */
	
	@org.hibernate.annotations.Index(name = "TripartiteContractUsageInfoIndex_appId")
    
	private String appId;
	
	public void setAppId(String value) {
		this.appId = value;
	}
		
	/**
	 * Наименования аненств(Tripartite contract)
	 */
	
	@org.hibernate.annotations.Index(name = "TripartiteContractUsageInfoIndex_agenciesNames")
    
	private String agenciesNames;
	
	public void setAgenciesNames(String value) {
		this.agenciesNames = value;
	}
		
	/**
	 * Отметка наличия хотя бы одного трехстороннего договора
	 */
	
	@org.hibernate.annotations.Index(name = "TripartiteContractUsageInfoIndex_hasAtLeastOneTripartiteContract")
    
	private Boolean hasAtLeastOneTripartiteContract = false;
	
	/**
	 * Accepts null even though the field defaults to false; toIndex maps null to false on the way
	 * out.
	 */
	public void setHasAtLeastOneTripartiteContract(Boolean value) {
		this.hasAtLeastOneTripartiteContract = value;
	}
		
	/**
	 * Отметка наличия клиента с настройками(Tripartite contract)
	 */
	
	@org.hibernate.annotations.Index(name = "TripartiteContractUsageInfoIndex_hasAnyClientsSetting")
    
	private Boolean hasAnyClientsSetting = false;
	
	public void setHasAnyClientsSetting(Boolean value) {
		this.hasAnyClientsSetting = value;
	}
		
	/**
	 * Дата отчета
	 */
	
	@Temporal(value = TemporalType.TIMESTAMP)
	@org.hibernate.annotations.Index(name = "TripartiteContractUsageInfoIndex_date")
    
	private Date date;
	
	public void setDate(Date value) {
		this.date = value;
	}
		
	/**
	 * The declared length works out to 1,073,741,824 characters; this text is stored but toIndex
	 * does not copy it into the index.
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

	@Override
	public TripartiteContractUsageInfoIndex toIndex(Set<String> preferredProperties) {
		// Statistics being enabled in IndexUsageHandler selects the instrumented subclass; both
		// variants are created with this row's uid.
		TripartiteContractUsageInfoIndex index=IndexUsageHandler.get().isStatEnabled() ? new InstrumentedTripartiteContractUsageInfoIndex(getUid()): new TripartiteContractUsageInfoIndex(getUid());
		
		Class<? extends TripartiteContractUsageInfo> cls;
		// If the type name cannot be resolved or the reference cannot be built, the error is
		// logged and the source set to null. The method still goes on to fill the remaining
		// fields.
		try {
		cls = XHelper.getClass(getEntityType());
		index.setSource(new EntityReference(getContainerUid(),cls,getReferenceCaption()));
		} catch (Exception e) {
		index.setSource(null);
		LoggerFactory.getLogger(getClass()).error("Error occured while setting source of com.evtavan.xtrip.common.support.model.stats.TripartiteContractUsageInfoIndex",e);
		}
		// These two values are copied unconditionally, unlike the filtered properties below.
		index.setNavigationKey(getNavigationKey());
		index.setModified(getModified());
		// Each property below follows the same test: an empty set means copy everything, so
		// {"agenciesNames"} copies only the agency names and leaves the flags and date unset.
		if(preferredProperties.isEmpty()||preferredProperties.contains("appId"))
		index.setAppId(this.appId);

		if(preferredProperties.isEmpty()||preferredProperties.contains("agenciesNames"))
		index.setAgenciesNames(this.agenciesNames);

		// A null flag becomes false so the index never receives null; the same mapping applies to
		// hasAnyClientsSetting.
		if(preferredProperties.isEmpty()||preferredProperties.contains("hasAtLeastOneTripartiteContract"))
		index.setHasAtLeastOneTripartiteContract(this.hasAtLeastOneTripartiteContract==null?false:this.hasAtLeastOneTripartiteContract);

		if(preferredProperties.isEmpty()||preferredProperties.contains("hasAnyClientsSetting"))
		index.setHasAnyClientsSetting(this.hasAnyClientsSetting==null?false:this.hasAnyClientsSetting);

		if(preferredProperties.isEmpty()||preferredProperties.contains("date"))
		index.setDate(MiscUtil.cloneDate(this.date));

		return index;
	}
	
			
	
}
