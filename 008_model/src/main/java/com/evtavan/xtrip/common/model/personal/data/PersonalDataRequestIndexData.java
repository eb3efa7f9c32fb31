/*
 * Stores a searchable snapshot of a personal data request as one database row and turns it back
 * into a PersonalDataRequestIndex. Callers fill the columns through the setters. toIndex later
 * rebuilds the index: it resolves the source reference from the stored entity class name and
 * container uid, and copies the type, number and status columns subject to a property filter. The
 * aggregated data text sits in a large-object column next to the indexed ones.
 */
package com.evtavan.xtrip.common.model.personal.data;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;

import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Lob;
import javax.persistence.Transient;

import org.hibernate.annotations.Index;
import org.slf4j.LoggerFactory;

@Entity
public class PersonalDataRequestIndexData extends BaseIndexData<PersonalDataRequest, PersonalDataRequestIndex> {
  private static final long serialVersionUID=6084365109907441805L;
  @Transient
  private DataAggregator aggregator=null;
	/**
	 * Uid of the entity this row describes, used by toIndex as the uid of the source reference;
	 * the column is not nullable, so it must be set before persisting.
	 */
	@Column(nullable=false)
	@Index(name="PersonalDataRequestIndex_containerUid")
	private String containerUid;
	/**
	 * Class name string that toIndex resolves with XHelper.getClass; a name that cannot be
	 * resolved leaves the index without a source instead of failing the conversion.
	 */
	@Column(nullable=false)
	@Index(name="PersonalDataRequestIndex_entityType")
	private String entityType;
	@Enumerated(EnumType.STRING)
	@Index(name="PersonalDataRequestIndex_type")
	private PersonalDataRequestType type;
	@Index(name="PersonalDataRequestIndex_number")
	private String number;
	@Enumerated(EnumType.STRING)
	@Index(name="PersonalDataRequestIndex_status")
	private PersonalDataRequestStatus status;
  @Lob
  @Column(length=1073741824)
  private String aggregatedData;
  
  public PersonalDataRequestIndexData(){
	  super();
  }
  
	public void setAggregator(DataAggregator value) {
		this.aggregator = value;
	}
	public String getContainerUid() {
		return containerUid;
	}
	public void setContainerUid(String value) {
		this.containerUid = value;
	}
	public String getEntityType() {
		return entityType;
	}
	public void setEntityType(String value) {
		this.entityType = value;
	}
  public void setType(PersonalDataRequestType value){
    this.type=value;
  }
  public void setNumber(String value){
    this.number=value;
  }
  public void setStatus(PersonalDataRequestStatus value){
    this.status=value;
  }

  @Override
  public PersonalDataRequestIndex toIndex(final Set<String> preferredProperties) {
    // Builds the instrumented subclass only while IndexUsageHandler reports statistics as enabled;
    // both variants carry this row's uid.
    final PersonalDataRequestIndex index = (IndexUsageHandler.get().isStatEnabled()) ? new InstrumentedPersonalDataRequestIndex(getUid()) : new PersonalDataRequestIndex(getUid());
    try{
      Class<PersonalDataRequest> entityClass=XHelper.getClass(this.getEntityType());
      index.setSource(new EntityReference<>(this.getContainerUid(), entityClass, this.getReferenceCaption()));
    }catch(Exception e){
		index.setSource(null);
		LoggerFactory.getLogger(getClass()).error("Error occured while setting source of com.evtavan.xtrip.common.model.personal.data.PersonalDataRequestIndex", e);
    }
    index.setNavigationKey(this.getNavigationKey());
    index.setModified(this.getModified());
    // An empty preferredProperties set copies every column; otherwise only the named ones are
    // copied, so {"number"} sets number and leaves type and status unset on the index.
    if(preferredProperties.isEmpty() || preferredProperties.contains("type"))
      index.setType(this.type);
    if(preferredProperties.isEmpty() || preferredProperties.contains("number"))
      index.setNumber(this.number);
    if(preferredProperties.isEmpty() || preferredProperties.contains("status"))
      index.setStatus(this.status);
    return index;
  }

  public String getAggregatedData() {
    return aggregatedData;
  }

  public void setAggregatedData(final String value) {
    this.aggregatedData = value;
  }
	
}
