/*
 * Persists the searchable columns of a licence card and rebuilds a RedAppsLicenceCardIndex from
 * them. The licence key and company name setters also hand their value to the DataAggregator when
 * one is set, while the activity flag and application count are only stored. toIndex restores the
 * container reference, navigation key and modification time. It then copies whichever card
 * properties the caller requested.
 */
package com.evtavan.xtrip.common.support.model.licence2;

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
import org.slf4j.LoggerFactory;

/** 
 *Управляющий класс индекса для ограниченной лицензионной карты
 *
 */
@Entity
public class RedAppsLicenceCardIndexData
     extends BaseIndexData<RedAppsLicenceCard,RedAppsLicenceCardIndex>{
/**
 * Not persisted; until setAggregator supplies an aggregator, the setters just assign.
 */
@Transient
private DataAggregator aggregator=null;
/** 
 *Serial Version UID.
 *
 */
private static final long serialVersionUID = -6308480178261493300L;

public void setAggregator(DataAggregator value){
aggregator=value;
}
/** 
 *Идентификатор контейнера
 *
 */
@Column(nullable=false)
@Index(name="RedAppsLicenceCardIndex_containerUid")
private String containerUid;
/** 
 *Тип сущности
 *
 */
@Column(nullable=false)
@Index(name="RedAppsLicenceCardIndex_entityType")
private String entityType;

public String getContainerUid() {
return containerUid;
}

public void setContainerUid(String value) {
containerUid=value;
}

public String getEntityType() {
return entityType;
}

public void setEntityType(String value) {
entityType=value;
}
/** 
 *Ключ лицензии
 *
 */
@Index(name="RedAppsLicenceCardIndex_licenceKey")
private String licenceKey;

public void setLicenceKey(String value) {
licenceKey=value;
if(aggregator!=null){
aggregator.aggregate(value);
}
}
/** 
 *Признак активности лицензии
 *
 */
@Index(name="RedAppsLicenceCardIndex_active")
private Boolean active=Boolean.FALSE;

/**
 * A null passed here replaces the FALSE default; toIndex later reads that null as false.
 */
public void setActive(Boolean value) {
active=value;
}
/** 
 *Наименование компании
 *
 */
@Index(name="RedAppsLicenceCardIndex_name")
private String name;

public void setName(String value) {
name=value;
if(aggregator!=null){
aggregator.aggregate(value);
}
}
/** 
 *Число лицензируемых приложений
 *
 */
@Index(name="RedAppsLicenceCardIndex_appsNumber")
private int appsNumber;

public void setAppsNumber(int value) {
appsNumber=value;
}

@Override
public RedAppsLicenceCardIndex toIndex(Set<String>preferredProperties){
// The statistics flag decides between the instrumented and the plain index class; either one gets
// this row's uid.
RedAppsLicenceCardIndex ret=IndexUsageHandler.get().isStatEnabled()?
new InstrumentedRedAppsLicenceCardIndex(getUid()):new RedAppsLicenceCardIndex(getUid());
try{
// The source uses containerUid as its uid and the class named by entityType. A failed lookup logs
// the error and leaves the source null without stopping the rest of the copy.
Class<RedAppsLicenceCard>et=XHelper.getClass(getEntityType());
ret.setSource(new EntityReference(this.getContainerUid(),et,this.getReferenceCaption()));
}catch(Exception ex){
ret.setSource(null);
LoggerFactory.getLogger(getClass()).error("Error occured while setting source of com.evtavan.xtrip.common.support.model.licence2.RedAppsLicenceCardIndex",ex);
}
ret.setNavigationKey(this.getNavigationKey());
ret.setModified(getModified());
// An empty set copies all four properties. A set such as {"name"} copies only the name and leaves
// the others unset on the returned index.
if(preferredProperties.isEmpty()||(preferredProperties.contains("licenceKey"))){
ret.setLicenceKey(this.licenceKey);
}
if(preferredProperties.isEmpty()||(preferredProperties.contains("active"))){
// Null maps to false, so a stored null and a stored FALSE look the same in the index.
ret.setActive(this.active==null?false:this.active.booleanValue());
}
if(preferredProperties.isEmpty()||(preferredProperties.contains("name"))){
ret.setName(this.name);
}
if(preferredProperties.isEmpty()||(preferredProperties.contains("appsNumber"))){
ret.setAppsNumber(this.appsNumber);
}
return ret;
}
/** 
 *Агрегированные данные в виде строки
 *
 */
@Lob
@Column(length=1073741824)
private String aggregatedData;

public String getAggregatedData() {
return aggregatedData;
}

public void setAggregatedData(String value) {
aggregatedData=value;
}
}
