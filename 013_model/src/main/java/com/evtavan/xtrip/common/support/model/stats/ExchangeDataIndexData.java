/*
 * Maps one row of exchange data as a Hibernate entity, with indexed columns for the container,
 * entity type, application id, IP address, empty flag and report date, plus one large text column.
 * Callers fill the columns through the setters, and toIndex turns the row into an
 * ExchangeDataIndex. toIndex rebuilds the source reference from entityType and containerUid, and
 * copies the navigation key and modification time. Only the properties the caller asks for are
 * copied, with an empty request meaning all of them.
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
 * Бэйз для списка [ExchangeDataIndex]
 *
 */
@Entity
public class ExchangeDataIndexData extends BaseIndexData<ExchangeData,ExchangeDataIndex> {
	private static final long serialVersionUID = -6234712227419694011L;
	
	
	
	@Transient
    private DataAggregator aggregator=null;

    public void setAggregator(DataAggregator value) {
        this.aggregator = value;
    }
	
	/**
	 * UID контейнера
	 */
	
	@Column(nullable = (false))
	@org.hibernate.annotations.Index(name = "ExchangeDataIndex_containerUid")
    
	private String containerUid;
	
	/**
	 * Read by toIndex together with getEntityType to build the index's EntityReference.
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
	@org.hibernate.annotations.Index(name = "ExchangeDataIndex_entityType")
    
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
	
	@org.hibernate.annotations.Index(name = "ExchangeDataIndex_appId")
    
	private String appId;
	
	public void setAppId(String value) {
		this.appId = value;
	}
		
	/**
	 * IP-адрес
	 */
	
	@org.hibernate.annotations.Index(name = "ExchangeDataIndex_ipAddress")
    
	private String ipAddress;
	
	public void setIpAddress(String value) {
		this.ipAddress = value;
	}
		
	/**
	 * Отметка пустой записи
	 */
	
	@org.hibernate.annotations.Index(name = "ExchangeDataIndex_empty")
    
	private Boolean empty = false;
	
	/**
	 * The field starts as false, but this setter accepts null; toIndex turns a null back into
	 * false.
	 */
	public void setEmpty(Boolean value) {
		this.empty = value;
	}
		
	/**
	 * Дата отчета
	 */
	
	@Temporal(value = TemporalType.TIMESTAMP)
	@org.hibernate.annotations.Index(name = "ExchangeDataIndex_date")
    
	private Date date;
	
	public void setDate(Date value) {
		this.date = value;
	}
		
	/**
	 * The declared length is 1024*1024*1024 = 1,073,741,824 characters; toIndex does not copy this
	 * column into the index.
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
	public ExchangeDataIndex toIndex(Set<String> preferredProperties) {
		// The instrumented subclass is chosen only when IndexUsageHandler reports that statistics
		// are enabled; either way the index gets this row's uid.
		ExchangeDataIndex index=IndexUsageHandler.get().isStatEnabled() ? new InstrumentedExchangeDataIndex(getUid()): new ExchangeDataIndex(getUid());
		
		Class<? extends ExchangeData> cls;
		// Any exception while resolving the type name or building the reference is logged, and the
		// source is left null, so one bad entityType still yields an index instead of failing the
		// conversion.
		try {
		cls = XHelper.getClass(getEntityType());
		index.setSource(new EntityReference(getContainerUid(),cls,getReferenceCaption()));
		} catch (Exception e) {
		index.setSource(null);
		LoggerFactory.getLogger(getClass()).error("Error occured while setting source of com.evtavan.xtrip.common.support.model.stats.ExchangeDataIndex",e);
		}
		// Navigation key and modification time are copied whatever preferredProperties holds.
		index.setNavigationKey(getNavigationKey());
		index.setModified(getModified());
		// An empty preferredProperties set copies every property; otherwise only named ones are
		// copied, e.g. {"date"} sets only the date and leaves appId, ipAddress and empty unset.
		if(preferredProperties.isEmpty()||preferredProperties.contains("appId"))
		index.setAppId(this.appId);

		if(preferredProperties.isEmpty()||preferredProperties.contains("ipAddress"))
		index.setIpAddress(this.ipAddress);

		// A null stored flag is passed on as false, so the index never receives null here.
		if(preferredProperties.isEmpty()||preferredProperties.contains("empty"))
		index.setEmpty(this.empty==null?false:this.empty);

		if(preferredProperties.isEmpty()||preferredProperties.contains("date"))
		index.setDate(MiscUtil.cloneDate(this.date));

		return index;
	}
	
			
	
}
