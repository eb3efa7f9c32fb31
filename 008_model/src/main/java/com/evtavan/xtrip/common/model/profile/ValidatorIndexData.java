/*
 * Stores a validator's searchable values as flat, indexed database columns and rebuilds a
 * ValidatorIndex from them. Each reference setter splits an EntityReference into three string
 * columns: the uid, the entity class name and a caption; a null reference clears all three.
 * toIndex reverses this. It restores the source reference from containerUid and entityType, then
 * copies each property only when preferredProperties allows it. When one reference cannot be
 * rebuilt, the error is logged and only that property is left null, so the rest of the conversion
 * still runs.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.meta.MetaRegistry;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.AirlineReference;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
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

import org.hibernate.annotations.Index;
import org.slf4j.LoggerFactory;

/**
 * The type arguments tie this row to SalesPoint as its source entity and to ValidatorIndex as what
 * toIndex produces.
 */
@Entity
public class ValidatorIndexData extends BaseIndexData<SalesPoint,ValidatorIndex> {

	private static final long serialVersionUID=2529794813293429919L;

	/**
	 * Because this field is transient it is not stored with the row, and it stays null until
	 * setAggregator is called.
	 */
	@Transient
	private DataAggregator aggregator = null;
	/**
	 * Uid of the source entity; toIndex uses it as the uid of the rebuilt source reference, so it
	 * must be set before the row is saved.
	 */
	@Column(nullable=false) 
	@Index(name="ValidatorIndex_containerUid")
	private String containerUid;
	/**
	 * Class name of the source entity, which toIndex resolves with XHelper.getClass; if it cannot
	 * be resolved, the index gets a null source instead of failing.
	 */
	@Column(nullable=false) 
	@Index(name="ValidatorIndex_entityType")
	private String entityType;
	/**
	  Владелец бланков
	*/
	@Index(name="ValidatorIndex_blankOwner")
	private String blankOwner;
	/**
	 * Kept next to blankOwner so toIndex can rebuild the reference with its concrete class; before
	 * loading, the name is passed through the organization renamer when one is registered.
	 */
	private String blankOwnerEntityClassName;
	/**
	 * Holds val.toString() taken at set time, so the rebuilt reference has display text without
	 * loading the organization.
	 */
	private String blankOwnerReferenceCaption;
	/**
	  Агентство
	*/
	@Index(name="ValidatorIndex_agency")
	private String agency;
	private String agencyEntityClassName;
	private String agencyReferenceCaption;
	/**
	  Поставщик
	*/
	@Index(name="ValidatorIndex_supplier")
	private String supplier;
	private String supplierEntityClassName;
	private String supplierReferenceCaption;
	/**
	  Точка продаж
	*/
	@Index(name="ValidatorIndex_salesPoint")
	private String salesPoint;
	private String salesPointEntityClassName;
	private String salesPointReferenceCaption;
	public void setAggregator(DataAggregator aggregator) {
		this.aggregator = aggregator;
	}
	public String getContainerUid() {
		return containerUid;
	}
	public void setContainerUid(String containerUid) {
		this.containerUid = containerUid;
	}
	public String getEntityType() {
		return entityType;
	}
	public void setEntityType(String entityType) {
		this.entityType = entityType;
	}
	/**
	 * All three columns are written together, so they stay consistent: a null argument clears uid,
	 * class name and caption, and toIndex then yields a null blankOwner.
	 */
	public void setBlankOwner(EntityReference<Organization> val) {
	    this.blankOwner=val!=null?val.getUid():null;
	    this.blankOwnerEntityClassName=val!=null?val.getType().getName():null;
	    this.blankOwnerReferenceCaption=val!=null?val.toString():null;
	}
	public void setAgency(EntityReference<Organization> val) {
	    this.agency=val!=null?val.getUid():null;
	    this.agencyEntityClassName=val!=null?val.getType().getName():null;
	    this.agencyReferenceCaption=val!=null?val.toString():null;
	}
	public void setSupplier(EntityReference<Organization> val) {
	    this.supplier=val!=null?val.getUid():null;
	    this.supplierEntityClassName=val!=null?val.getType().getName():null;
	    this.supplierReferenceCaption=val!=null?val.toString():null;
	}
	/**
	 * Same split as the organization setters, but toIndex loads salesPointEntityClassName as
	 * stored, without any renamer.
	 */
	public void setSalesPoint(EntityReference<SalesPoint> val) {
	    this.salesPoint=val!=null?val.getUid():null;
	    this.salesPointEntityClassName=val!=null?val.getType().getName():null;
	    this.salesPointReferenceCaption=val!=null?val.toString():null;
	}	/**
	  Отключен
	*/
	@Index(name="ValidatorIndex_disabled")
	private Boolean disabled=Boolean.FALSE;
	/**
	  Номер
	*/
	@Index(name="ValidatorIndex_number")
	private String number;
	/**
	  Дата открытия
	*/
	@Temporal(TemporalType.TIMESTAMP)
	@Index(name="ValidatorIndex_opened")
	private Date opened;
	/**
	  Дата закрытия
	*/
	@Temporal(TemporalType.TIMESTAMP)
	@Index(name="ValidatorIndex_closed")
	private Date closed;
	/**
	  Субагент
	*/
	@Index(name="ValidatorIndex_subagency")
	private String subagency;
	/**
	 * Like the other organization class names, this one goes through the organization renamer in
	 * toIndex before the class is loaded.
	 */
	private String subagencyEntityClassName;
	private String subagencyReferenceCaption;
	/**
	  PCC
	*/
	@Index(name="ValidatorIndex_pcc")
	private String pcc;
	/**
	  Код перевозчика-владельца бланков
	*/
	@Index(name="ValidatorIndex_blankOwnerAirline")
	private String blankOwnerAirline;
	/**
	 * Null is accepted here; toIndex turns a null disabled into false.
	 */
	public void setDisabled(Boolean disabled) {
	    this.disabled=disabled;
	}
	public void setNumber(String number) {
	    this.number=number;
	}
	/**
	 * The Date is stored as given; toIndex passes it through MiscUtil.cloneDate before handing it
	 * to the index.
	 */
	public void setOpened(Date opened) {
	    this.opened=opened;
	}
	public void setClosed(Date closed) {
	    this.closed=closed;
	}
	public void setSubagency(EntityReference<Organization> val) {
	    this.subagency=val!=null?val.getUid():null;
	    this.subagencyEntityClassName=val!=null?val.getType().getName():null;
	    this.subagencyReferenceCaption=val!=null?val.toString():null;
	}
	public void setPcc(String pcc) {
	    this.pcc=pcc;
	}
	/**
	 * Only the airline code is kept, with no class name or caption; toIndex rebuilds the reference
	 * as an AirlineReference from this code alone.
	 */
	public void setBlankOwnerAirline(DictionaryReference<Airline> val) {
	    this.blankOwnerAirline=val!=null?val.getCode():null;
	}
	/**
	 * Source, navigation key and modified are always copied; every other property is copied only
	 * if preferredProperties is empty or contains its name. For example, {"number"} gives an index
	 * with number and those three values, and the other properties stay at the new object's
	 * defaults.
	 */
	@Override
	public ValidatorIndex toIndex(Set<String> preferredProperties) {
	    // The instrumented variant is chosen only while usage statistics are enabled; both
	    // variants carry this row's uid.
	    ValidatorIndex index= IndexUsageHandler.get().isStatEnabled()? new InstrumentedValidatorIndex(getUid()):new ValidatorIndex(getUid());
	    //source
	    try {
	        // If the class cannot be resolved, the catch below sets a null source and logs the
	        // error, and the remaining properties are still filled.
	        Class<SalesPoint> entityClass = XHelper.getClass(getEntityType());
	        index.setSource(new EntityReference<SalesPoint>(getContainerUid(),entityClass,getReferenceCaption()));
	    }
	    catch (Exception e) {
	        index.setSource(null);
	        LoggerFactory.getLogger(this.getClass()).error("Error occured while setting source of "+ValidatorIndex.class.getName(),e);
	    }
	    index.setNavigationKey(getNavigationKey());
	    index.setModified(getModified());
	    //blankOwner
	    if(preferredProperties.isEmpty()||preferredProperties.contains("blankOwner")){
	         try {
	             if(blankOwner!=null){
	                 String className=blankOwnerEntityClassName;
	                 // The renamer is looked up by name twice, once to test for it and once to use
	                 // it; with no renamer registered, the stored class name is loaded unchanged.
	                 if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer") != null) {
	                     className=MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
	                 }

	                 // Throws if the stored or renamed class name cannot be loaded; the catch
	                 // turns that into a null blankOwner rather than aborting toIndex.
	                 Class<Organization> etType=XHelper.getClass(className);
	                 index.setBlankOwner(new EntityReference<Organization>(blankOwner,etType,blankOwnerReferenceCaption));
	             }
	             else{
	                 index.setBlankOwner(null);
	             }

	        }
	         catch (Exception e) {
	             index.setBlankOwner(null);
	             LoggerFactory.getLogger(this.getClass()).error("error occured while setting property blankOwner",e);
	         }
	    }
	    //agency
	    if(preferredProperties.isEmpty()||preferredProperties.contains("agency")){
	         try {
	             if(agency!=null){
	                 String className=agencyEntityClassName;
	                 if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer") != null) {
	                     className=MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
	                 }

	                 Class<Organization> etType=XHelper.getClass(className);
	                 index.setAgency(new EntityReference<Organization>(agency,etType,agencyReferenceCaption));
	             }
	             else{
	                 index.setAgency(null);
	             }

	        }
	         catch (Exception e) {
	             index.setAgency(null);
	             LoggerFactory.getLogger(this.getClass()).error("error occured while setting property agency",e);
	         }
	    }
	    //supplier
	    if(preferredProperties.isEmpty()||preferredProperties.contains("supplier")){
	         try {
	             if(supplier!=null){
	                 String className=supplierEntityClassName;
	                 if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer") != null) {
	                     className=MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
	                 }

	                 Class<Organization> etType=XHelper.getClass(className);
	                 index.setSupplier(new EntityReference<Organization>(supplier,etType,supplierReferenceCaption));
	             }
	             else{
	                 index.setSupplier(null);
	             }

	        }
	         catch (Exception e) {
	             index.setSupplier(null);
	             LoggerFactory.getLogger(this.getClass()).error("error occured while setting property supplier",e);
	         }
	    }
	    //salesPoint
	    if(preferredProperties.isEmpty()||preferredProperties.contains("salesPoint")){
	         try {
	             if(salesPoint!=null){
	                 // Unlike the organization references, this class name is not passed through
	                 // any renamer.
	                 String className=salesPointEntityClassName;

	                 Class<SalesPoint> etType=XHelper.getClass(className);
	                 index.setSalesPoint(new EntityReference<SalesPoint>(salesPoint,etType,salesPointReferenceCaption));
	             }
	             else{
	                 index.setSalesPoint(null);
	             }

	        }
	         catch (Exception e) {
	             index.setSalesPoint(null);
	             LoggerFactory.getLogger(this.getClass()).error("error occured while setting property salesPoint",e);
	         }
	    }
	    if(preferredProperties.isEmpty()||preferredProperties.contains("disabled")){
	        // A null stored value maps to false, so the index never gets a null disabled flag.
	        index.setDisabled(disabled==null?false:disabled);
	    }
	    if(preferredProperties.isEmpty()||preferredProperties.contains("number")){
	        index.setNumber(number);
	    }
	    if(preferredProperties.isEmpty()||preferredProperties.contains("opened")){
	        // The stored Date goes through MiscUtil.cloneDate instead of being handed to the index
	        // directly.
	        index.setOpened(MiscUtil.cloneDate(opened));
	    }
	    if(preferredProperties.isEmpty()||preferredProperties.contains("closed")){
	        index.setClosed(MiscUtil.cloneDate(closed));
	    }
	    //subagency
	    if(preferredProperties.isEmpty()||preferredProperties.contains("subagency")){
	         try {
	             if(subagency!=null){
	                 String className=subagencyEntityClassName;
	                 if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer") != null) {
	                     className=MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
	                 }

	                 Class<Organization> etType=XHelper.getClass(className);
	                 index.setSubagency(new EntityReference<Organization>(subagency,etType,subagencyReferenceCaption));
	             }
	             else{
	                 index.setSubagency(null);
	             }

	        }
	         catch (Exception e) {
	             index.setSubagency(null);
	             LoggerFactory.getLogger(this.getClass()).error("error occured while setting property subagency",e);
	         }
	    }
	    if(preferredProperties.isEmpty()||preferredProperties.contains("pcc")){
	        index.setPcc(pcc);
	    }
	    //blankOwnerAirline
	    if(preferredProperties.isEmpty()||preferredProperties.contains("blankOwnerAirline")){
	         // The caption and type are not stored, so the reference is recreated from the code
	         // alone; a null code gives a null reference.
	         index.setBlankOwnerAirline(blankOwnerAirline!=null?new AirlineReference(blankOwnerAirline):null);
	    }
	    return index;
	}

	/**
	 * 1024*1024*1024 gives a declared column length of 1,073,741,824.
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

}
