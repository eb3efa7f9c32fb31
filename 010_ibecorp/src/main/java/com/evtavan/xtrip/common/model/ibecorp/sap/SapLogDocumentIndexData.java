/*
 * Persistent, indexed projection of a SapLogDocument: its searchable properties sit in separate
 * indexed columns, and toIndex rebuilds a SapLogDocumentIndex from one stored row. The setters
 * fill the columns when the row is written. toIndex resolves the source reference from
 * containerUid and entityType, then copies the simple properties, either all of them or only a
 * requested subset.
 */
package com.evtavan.xtrip.common.model.ibecorp.sap;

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
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Lob;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import org.hibernate.annotations.Index;
import org.slf4j.LoggerFactory;

@Entity
public class SapLogDocumentIndexData extends BaseIndexData<SapLogDocument, SapLogDocumentIndex> {

	private static final long serialVersionUID = -4559556009986278701L;
	
	@Transient
	private DataAggregator aggregator=null;
	
	/**
	 * Required column. Together with entityType it rebuilds the source reference in toIndex, so it
	 * must be set before the row is persisted.
	 */
	@Column(nullable = false)
	@Index(name="SapLogDocumentIndex_containerUid") 
	private String containerUid;

	@Column(nullable = false)
	@Index(name="SapLogDocumentIndex_entityType")
	private String entityType;

	/**
	 * Stored as the enum constant name, not its ordinal. Reordering SapLogDocumentType constants
	 * is therefore harmless, but renaming one leaves old rows holding a name that no longer
	 * matches.
	 */
	@Enumerated(EnumType.STRING)
	@Index(name="SapLogDocumentIndex_type")
	private SapLogDocumentType type;

	@Enumerated(EnumType.STRING)
	@Index(name="SapLogDocumentIndex_status")
	private SapLogDocumentStatus status;

	@Index(name="SapLogDocumentIndex_idComplexReserve")
	private Integer idComplexReserve;

	@Index(name="SapLogDocumentIndex_idReserve")
	private Integer idReserve;

	@Temporal(TemporalType.TIMESTAMP)
	@Index(name="SapLogDocumentIndex_dateLastLogContent")
	private Date dateLastLogContent;

	/**
	 * 1073741824 is 1024 cubed, so the large-object column allows about a billion characters.
	 */
	@Lob
	@Column(length=1073741824)
	private String aggregatedData;

	
	public void setAggregator(DataAggregator value){
		this.aggregator=value;
	}	


	public String getContainerUid(){
		return containerUid;
	}
	
	public void setContainerUid(String value){
		this.containerUid=value;
	}

	public String getEntityType(){
		return entityType;
	}
	
	public void setEntityType(String value){
		this.entityType=value;
	}

	public void setType(SapLogDocumentType value){
		this.type=value;
	}
	public void setStatus(SapLogDocumentStatus value){
		this.status=value;
	}
	public void setIdComplexReserve(Integer value){
		this.idComplexReserve=value;
	}
	public void setIdReserve(Integer value){
		this.idReserve=value;
	}
	public void setDateLastLogContent(Date value){
		this.dateLastLogContent=value;
	}

	
	
	@Override
	public SapLogDocumentIndex toIndex(Set<String> preferredProperties) {
		// The instrumented variant is created only when usage statistics are enabled. Both
		// variants carry the same uid.
		SapLogDocumentIndex index=IndexUsageHandler.get().isStatEnabled()?new InstrumentedSapLogDocumentIndex(getUid()):new SapLogDocumentIndex(getUid());
		//setting source
		try {
			// The entity class is resolved from the stored entityType name. Any exception here,
			// such as an unknown class name, leaves the index without a source and is only logged,
			// so the conversion still returns an index.
			Class<SapLogDocument> entityClass= XHelper.getClass(getEntityType());
			index.setSource(new EntityReference<SapLogDocument>(getContainerUid(), entityClass, getReferenceCaption()));
		}catch (Exception e) {
			index.setSource(null);
			LoggerFactory.getLogger(getClass()).error("Error occured while setting source of com.evtavan.xtrip.common.model.ibecorp.sap.SapLogDocumentIndex", e);
		}
		//setting navigation key
		index.setNavigationKey(getNavigationKey());
		index.setModified(getModified());
		//copying simple properties
		if(preferredProperties.isEmpty()||preferredProperties.contains("type")){
			// An empty preferredProperties set means every property is copied; otherwise only the
			// named ones are. For example, {"status"} copies just status and leaves type, the ids
			// and the date unset. The set must not be null, because isEmpty is called on it.
			index.setType(type);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("status")){
			index.setStatus(status);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("idComplexReserve")){
			index.setIdComplexReserve(idComplexReserve);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("idReserve")){
			index.setIdReserve(idReserve);
		}
		if(preferredProperties.isEmpty()||preferredProperties.contains("dateLastLogContent")){
			// The date goes through MiscUtil.cloneDate instead of handing the entity's own Date
			// field to the index.
			index.setDateLastLogContent(MiscUtil.cloneDate(dateLastLogContent));
		}
		return index;
	}

	public String getAggregatedData() {
		return aggregatedData;
	}

	public void setAggregatedData(String value) {
		this.aggregatedData = value;
	}


	
	
}
