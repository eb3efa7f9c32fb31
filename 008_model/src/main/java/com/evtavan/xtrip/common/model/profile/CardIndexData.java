/*
 * Persists a card's searchable values as indexed columns and rebuilds a CardIndex from them. Each
 * setter stores its value as given, and toIndex resolves the stored entityType to a class to
 * rebuild the source reference, then copies each property the caller asks for. containerUid and
 * entityType are non-nullable, so they must be set before the row is saved.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.system.CardVendor;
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

@SuppressWarnings("unused")
@Entity
public class CardIndexData extends BaseIndexData<BaseProfile,CardIndex> {

	private static final long serialVersionUID = 6328003091111938567L;

	@Transient
	private DataAggregator aggregator = null;

	public void setAggregator(DataAggregator aggregator) {
		this.aggregator = aggregator;
	}

	/** 
	 * идентификатор контейнера
	*/
	@Column(nullable = false)
	@Index(name = "CardIndex_containerUid")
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
	@Index(name = "CardIndex_entityType")
	private String entityType;
	 
	public String getEntityType() {
		return entityType;
	}

	public void setEntityType(String value) {
		entityType = value;
	}
		
	/** 
	 * номер карты
	*/
	@Index(name = "CardIndex_number")
	private String number;
	 
	public void setNumber(String number){
		this.number= number;
	}
	/** 
	 * срок окончания действия
	*/
	@Temporal(TemporalType.TIMESTAMP)
	@Index(name = "CardIndex_expiration")
	private Date expiration;
	 
	public void setExpiration(Date expiration){
		this.expiration= expiration;
	}
	/** 
	 * имя на карте
	*/
	@Index(name = "CardIndex_nameOnCard")
	private String nameOnCard;
	 
	public void setNameOnCard(String nameOnCard){
		this.nameOnCard= nameOnCard;
	}
	/** 
	 * производитель
	*/
	@Enumerated(EnumType.STRING)
	@Index(name = "CardIndex_vendor")
	private CardVendor vendor;
	 
	public void setVendor(CardVendor vendor){
		this.vendor= vendor;
	}
	/** 
	 * примечания
	*/
	@Index(name = "CardIndex_remarks")
	private String remarks;
	 
	public void setRemarks(String remarks){
		this.remarks= remarks;
	}
	/**
	 * Indexed plain string, copied to the index under the property name "cirUid".
	 */
	@Index(name = "CardIndex_cirUid")
	private String cirUid;
	 
	public void setCirUid(String cirUid){
		this.cirUid= cirUid;
	}
	/** 
	 * на удаление
	*/
	@Index(name = "CardIndex_toRemove")
	private Boolean toRemove = false;
	 
	public void setToRemove(Boolean toRemove){
		this.toRemove= toRemove;
	}
	@Override
		public CardIndex toIndex(Set<String> preferredProperties) {
		// The instrumented variant is built when usage statistics are enabled; both take the same
		// uid.
		CardIndex result = IndexUsageHandler.get().isStatEnabled() ? new InstrumentedCardIndex(getUid()) : new CardIndex(getUid());
		try{
			// If entityType cannot be resolved or the reference cannot be built, the source is
			// left null and the error logged; the remaining properties are still copied.
			@SuppressWarnings("unchecked")
			Class<BaseProfile> entityClass = (Class<BaseProfile>)XHelper.getClass(getEntityType());
			result.setSource(new EntityReference<BaseProfile>(getContainerUid(), entityClass, getReferenceCaption()));
		}catch(Exception e){
			result.setSource(null);
			org.slf4j.LoggerFactory.getLogger(getClass()).error("Error occured while setting source of com.evtavan.xtrip.common.model.profile.CardIndex", e);
		}
		// Navigation key and modification time are copied whatever preferredProperties contains.
		result.setNavigationKey(getNavigationKey());
		result.setModified(getModified());
			if (preferredProperties.isEmpty() || preferredProperties.contains("number")){
				result.setNumber(number);
			}
			if (preferredProperties.isEmpty() || preferredProperties.contains("expiration")){
				result.setExpiration(MiscUtil.cloneDate(expiration));
			}
			if (preferredProperties.isEmpty() || preferredProperties.contains("nameOnCard")){
				result.setNameOnCard(nameOnCard);
			}
			if (preferredProperties.isEmpty() || preferredProperties.contains("vendor")){
				result.setVendor(vendor);
			}
			if (preferredProperties.isEmpty() || preferredProperties.contains("remarks")){
				result.setRemarks(remarks);
			}
			if (preferredProperties.isEmpty() || preferredProperties.contains("cirUid")){
				result.setCirUid(cirUid);
			}
			if (preferredProperties.isEmpty() || preferredProperties.contains("toRemove")){
				result.setToRemove(toRemove==null?false:toRemove);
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
