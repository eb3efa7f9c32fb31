/*
 * Stores a personal data restricted entity data record as an indexed row and rebuilds a
 * PersonalDataRestrictedEntityDataIndex from it. The nested origin reference cannot be kept as one
 * column, so setOrigin flattens it into three strings and toIndex parses them back. The name
 * column is copied directly. As with the source reference, any failure while rebuilding origin is
 * logged and leaves that property null rather than aborting the conversion.
 */
package com.evtavan.xtrip.common.model.personal.data;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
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
import org.slf4j.LoggerFactory;

@Entity
public class PersonalDataRestrictedEntityDataIndexData extends BaseIndexData<PersonalDataRestrictedEntityData,PersonalDataRestrictedEntityDataIndex> {
  private static final long serialVersionUID=1785256609657722616L;
	@Transient
	private DataAggregator aggregator=null;
	/**
	 * Uid of the owning record, used as the source reference uid in toIndex; not nullable, so it
	 * must be set before persisting.
	 */
	@Column(nullable=false)
	@Index(name="PersonalDataRestrictedEntityDataIndex_containerUid")
	private String containerUid;
	@Column(nullable=false)
	@Index(name="PersonalDataRestrictedEntityDataIndex_entityType")
	private String entityType;
	@Index(name="PersonalDataRestrictedEntityDataIndex_origin")
	private String origin;
    /**
     * Companions to origin: the nested type and outer type class names joined by "||", and the
     * reference's display text; only toIndex reads them.
     */
    private String originEntityClassName;
    private String originReferenceCaption;
	@Index(name="PersonalDataRestrictedEntityDataIndex_name")
	private String name;
  @Lob
  @Column(length=1073741824)
  private String aggregatedData;
  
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
  public void setOrigin(NestedEntityReference<BaseEntity, BaseEntity> value){
    // Encodes the nested uid first and the outer uid second, e.g. nested "n1" and uid "u1" give
    // "n1||u1"; the class name column follows the same order, which toIndex relies on when
    // splitting.
    this.origin=value!=null?value.getNestedEntityUid()+"||"+value.getUid():null;
    this.originEntityClassName=value!=null?value.getNestedEntityType().getName()+"||"+value.getType().getName():null;
    this.originReferenceCaption=value!=null?value.toString():null;
  }
  public void setName(String value){
    this.name=value;
  }

  @Override
  public PersonalDataRestrictedEntityDataIndex toIndex(final Set<String> preferredProperties) {
    final PersonalDataRestrictedEntityDataIndex index = (IndexUsageHandler.get().isStatEnabled()) ? new InstrumentedPersonalDataRestrictedEntityDataIndex(getUid()) : new PersonalDataRestrictedEntityDataIndex(getUid());
    try{
      // If the class name cannot be resolved, the catch below sets the source to null and the
      // index is still returned.
      Class<PersonalDataRestrictedEntityData> entityClass=XHelper.getClass(this.getEntityType());
      index.setSource(new EntityReference<>(this.getContainerUid(), entityClass, this.getReferenceCaption()));
    }catch(Exception e){
		index.setSource(null);
		LoggerFactory.getLogger(getClass()).error("Error occured while setting source of com.evtavan.xtrip.common.model.personal.data.PersonalDataRestrictedEntityDataIndex", e);
    }
    index.setNavigationKey(this.getNavigationKey());
    index.setModified(this.getModified());
    // This condition has no braces, so it governs the whole try/catch; origin is rebuilt only when
    // requested by name or when the filter is empty.
    if(preferredProperties.isEmpty() || preferredProperties.contains("origin"))
       try{
           if(origin!=null){
             // The pattern matches exactly two pipes, so "n1||u1" splits into ["n1","u1"]; a value
             // lacking the separator makes uids[1] throw, and the catch clears origin.
             String[] uids=origin.split("[|]{2}");
             String[] classNames=originEntityClassName.split("[|]{2}");
             final String nestedEntityUid=uids[0], uid=uids[1];
             Class<BaseEntity> nestedEntityType=XHelper.getClass(classNames[0]);
             Class<BaseEntity> etType=XHelper.getClass(classNames[1]);
             // The inner reference gets no caption; the stored caption is attached to the outer
             // nested reference instead.
             index.setOrigin(new NestedEntityReference<>(new EntityReference<>(uid, etType, null), nestedEntityUid, nestedEntityType, originReferenceCaption));
          }else{
		     index.setOrigin(null);
          }
       }catch(Exception e){
          index.setOrigin(null);
          LoggerFactory.getLogger(getClass()).error("error occured while setting property origin",e);
       }
    if(preferredProperties.isEmpty() || preferredProperties.contains("name"))
      index.setName(this.name);
    return index;
  }

  public String getAggregatedData() {
    return aggregatedData;
  }

  public void setAggregatedData(final String value) {
    this.aggregatedData = value;
  }
	
}
