/*
 * Stores one searchable row per dictionary update item under the uid of its DictUpdateItem
 * container and rebuilds a DictUpdateItemIndex from it. Setters fill the indexed columns, with the
 * localized dictionary name flattened to its string value. toIndex resolves the source reference
 * from entityType and containerUid, then copies all columns or only the requested ones.
 */
package com.evtavan.xtrip.common.model.dict;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;

import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Enumerated;
import javax.persistence.Lob;
import javax.persistence.Transient;

import org.hibernate.annotations.Index;
import org.slf4j.LoggerFactory;

@Entity
public class DictUpdateItemIndexData extends BaseIndexData<DictUpdateItem, DictUpdateItemIndex> {

	private static final long serialVersionUID = -610183437292251134L;
	
	@Transient
	private DataAggregator aggregator = null;
	
	@Column(nullable=false)
	@Index(name="DictUpdateItemIndex_containerUid")
	private String containerUid;

	/**
	 * Must name a class that XHelper.getClass can resolve, or toIndex returns the index with no
	 * source.
	 */
	@Column(nullable=false)
	@Index(name="DictUpdateItemIndex_entityType")
	private String entityType;
	
	
	/**
	 * Holds only the plain string value of the localized name, with a declared length of 1024 *
	 * 1024 * 1024 = 1,073,741,824.
	 */
	@Lob
	@Column(length = 1024 * 1024 * 1024)
	@Index(name="DictUpdateItemIndex_dictName")
	private String dictName;
	
	
	@org.hibernate.annotations.Index(name="DictUpdateItemIndex_code")
	private String code;
	
	
	/**
	 * Persisted by constant name, so renaming a DictUpdateField constant breaks rows already
	 * stored.
	 */
	@Enumerated(javax.persistence.EnumType.STRING)
	@Index(name="DictUpdateItemIndex_field")
	private DictUpdateField field;
	
	
	@org.hibernate.annotations.Index(name="DictUpdateItemIndex_oldValue")
	private String oldValue;
	
	
	@org.hibernate.annotations.Index(name="DictUpdateItemIndex_newValue")
	private String newValue;
	
	
	/**
	 * Starts as false for new rows, but setUpdated can still store null, which toIndex maps back
	 * to false.
	 */
	@org.hibernate.annotations.Index(name="DictUpdateItemIndex_updated")
	private Boolean updated = false;
	
	
	public DictUpdateItemIndexData() {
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

	/**
	 * Keeps only getStringValue() of the localized name, so any other state of the L10nString is
	 * lost; a null argument throws NullPointerException.
	 */
	public void setDictName(com.evtavan.xtrip.common.l10n.model.L10nString value) {
		this.dictName=value.getStringValue();
	}	

	public void setCode(String value) {
		this.code=value;
	}	

	public void setField(DictUpdateField value) {
		this.field=value;
	}	

	public void setOldValue(String value) {
		this.oldValue=value;
	}	

	public void setNewValue(String value) {
		this.newValue=value;
	}	

	public void setUpdated(Boolean value) {
		this.updated=value;
	}	

	
	@SuppressWarnings("unchecked")
	@Override
	public DictUpdateItemIndex toIndex(Set<String> preferredProperties) {
		// The instrumented variant is used only while IndexUsageHandler has statistics enabled.
		DictUpdateItemIndex result = IndexUsageHandler.get().isStatEnabled()?new InstrumentedDictUpdateItemIndex(getUid()):new DictUpdateItemIndex(getUid());
		
		// Any exception while resolving the class is logged and leaves the source null, and the
		// conversion carries on.
		try {
			@SuppressWarnings("rawtypes")
			Class<DictUpdateItem> entityClass = (Class<DictUpdateItem>) XHelper.getClass(getEntityType());
			result.setSource(new EntityReference(getContainerUid(), entityClass, getReferenceCaption()));
		} catch(Exception e) {
			result.setSource(null);
			LoggerFactory.getLogger(this.getClass()).error("Error occured while setting source of com.evtavan.xtrip.common.model.dict.DictUpdateItemIndex", e);
		}
		
		result.setNavigationKey(getNavigationKey());
		result.setModified(getModified());
        
		// An empty preferredProperties selects every field. The name is written into the object
		// returned by result.getDictName() rather than through a setter, so that object must
		// already exist on the freshly built index.
		if(preferredProperties.isEmpty() || preferredProperties.contains("dictName")) 
            result.getDictName().setStringValue(dictName);
            
		if(preferredProperties.isEmpty() || preferredProperties.contains("code")) 
			result.setCode(code);
            
		if(preferredProperties.isEmpty() || preferredProperties.contains("field")) 
			result.setField(field);
            
		if(preferredProperties.isEmpty() || preferredProperties.contains("oldValue")) 
			result.setOldValue(oldValue);
            
		if(preferredProperties.isEmpty() || preferredProperties.contains("newValue")) 
			result.setNewValue(newValue);
            
		// A null stored flag is reported as false, so the index never carries null for updated.
		if(preferredProperties.isEmpty() || preferredProperties.contains("updated")) 
			result.setUpdated(updated==null?false:updated);
		return result;
	}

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
