/*
 * Persists a cash register's searchable values as indexed columns and rebuilds a CashRegisterIndex
 * from them. Plain values are stored as given, while the sales point reference is split by its
 * setter into a uid, a class name and a caption. toIndex resolves the stored class names back to
 * classes, rebuilds the source and sales point references, and copies only the requested
 * properties, or all when none are named. containerUid and entityType are non-nullable and must be
 * set before saving.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;

import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Lob;
import javax.persistence.Transient;

import org.hibernate.annotations.Index;

@SuppressWarnings("unused")
@Entity
public class CashRegisterIndexData extends BaseIndexData<CashRegister,CashRegisterIndex> {

	private static final long serialVersionUID = -5863111135561213555L;

	@Transient
	private DataAggregator aggregator = null;

	public void setAggregator(DataAggregator aggregator) {
		this.aggregator = aggregator;
	}

	/** 
	 * идентификатор контейнера
	*/
	@Column(nullable = false)
	@Index(name = "CashRegisterIndex_containerUid")
	private String containerUid;
	 
	public String getContainerUid() {
		return containerUid;
	}

	public void setContainerUid(String value) {
		containerUid = value;
	}
		
	/** 
	 * тип данных
	*/
	@Column(nullable = false)
	@Index(name = "CashRegisterIndex_entityType")
	private String entityType;
	 
	public String getEntityType() {
		return entityType;
	}

	public void setEntityType(String value) {
		entityType = value;
	}
		
	/**
	 * New rows start as false, and toIndex turns a stored null into false.
	 */
	@Index(name = "CashRegisterIndex_disabled")
	private Boolean disabled = false;
	 
	public void setDisabled(Boolean disabled){
		this.disabled= disabled;
	}
	/** 
	 * имя
	*/
	@Index(name = "CashRegisterIndex_name")
	private String name;
	 
	public void setName(String name){
		this.name= name;
	}
	/** 
	 * модель
	*/
	@Index(name = "CashRegisterIndex_model")
	private String model;
	 
	public void setModel(String model){
		this.model= model;
	}
	/** 
	 * заводской №
	*/
	@Index(name = "CashRegisterIndex_number")
	private String number;
	 
	public void setNumber(String number){
		this.number= number;
	}
	/** 
	 * регистрационный №
	*/
	@Index(name = "CashRegisterIndex_registryNumber")
	private String registryNumber;
	 
	public void setRegistryNumber(String registryNumber){
		this.registryNumber= registryNumber;
	}
	/** 
	 * точка продаж
	*/
	@Index(name = "CashRegisterIndex_salesPoint")
	private String salesPoint;
	/**
	 * Class name and caption kept beside the sales point uid so the reference can be rebuilt
	 * without loading the sales point.
	 */
	private String salesPointEntityClassName;
	private String salesPointReferenceCaption;
	 
	/**
	 * A null reference clears all three columns together; otherwise the uid, the type's fully
	 * qualified name and the reference's toString are stored.
	 */
	public void setSalesPoint(EntityReference< SalesPoint> salesPoint){
		this.salesPoint= salesPoint!=null ? salesPoint.getUid() : null;
		this.salesPointEntityClassName= salesPoint!=null ? salesPoint.getType().getName() : null;
		this.salesPointReferenceCaption=salesPoint!=null ? salesPoint.toString() : null;
	}
	@Override
		public CashRegisterIndex toIndex(Set<String> preferredProperties) {
		// The instrumented variant is built when usage statistics are enabled; both take the same
		// uid.
		CashRegisterIndex result = IndexUsageHandler.get().isStatEnabled() ? new InstrumentedCashRegisterIndex(getUid()) : new CashRegisterIndex(getUid());
		// If entityType cannot be resolved or the reference cannot be built, the source is left
		// null and the error logged; the other properties are still copied.
		try{
			@SuppressWarnings("unchecked")
			Class<CashRegister> entityClass = (Class<CashRegister>)XHelper.getClass(getEntityType());
			result.setSource(new EntityReference<CashRegister>(getContainerUid(), entityClass, getReferenceCaption()));
		}catch(Exception e){
			result.setSource(null);
			org.slf4j.LoggerFactory.getLogger(getClass()).error("Error occured while setting source of com.evtavan.xtrip.common.model.profile.CashRegisterIndex", e);
		}
		// Navigation key and modification time are copied whatever preferredProperties contains.
		result.setNavigationKey(getNavigationKey());
		result.setModified(getModified());
			if (preferredProperties.isEmpty() || preferredProperties.contains("disabled")){
				result.setDisabled(disabled==null?false:disabled);
			}
			if (preferredProperties.isEmpty() || preferredProperties.contains("name")){
				result.setName(name);
			}
			if (preferredProperties.isEmpty() || preferredProperties.contains("model")){
				result.setModel(model);
			}
			if (preferredProperties.isEmpty() || preferredProperties.contains("number")){
				result.setNumber(number);
			}
			if (preferredProperties.isEmpty() || preferredProperties.contains("registryNumber")){
				result.setRegistryNumber(registryNumber);
			}
			if (preferredProperties.isEmpty() || preferredProperties.contains("salesPoint")){
				try{
					if (salesPoint!=null){
						// Unlike the organization references of the other index classes, this
						// stored class name goes to XHelper without any renamer lookup.
						String className=salesPointEntityClassName;
						@SuppressWarnings("unchecked")
						Class<SalesPoint> etType = (Class<SalesPoint>)XHelper.getClass(className);
						result.setSalesPoint(new EntityReference<>(salesPoint, etType, salesPointReferenceCaption));
					}else
						result.setSalesPoint(null);
				}catch(Exception e){
					// A failure while resolving or building leaves salesPoint null instead of
					// aborting the conversion.
					result.setSalesPoint(null);
					org.slf4j.LoggerFactory.getLogger(getClass()).error("error occured while setting property salesPoint",e);
				}
			}
		return result;
		}
	/**
	 * Large-object column kept apart from the indexed property columns.
	 */
	@Lob
	@Column(length = 1073741824)
	private String aggregatedData;
	 
	public String getAggregatedData() {
		return aggregatedData;
	}

	public void setAggregatedData(String value) {
		aggregatedData = value;
	}
	
}
