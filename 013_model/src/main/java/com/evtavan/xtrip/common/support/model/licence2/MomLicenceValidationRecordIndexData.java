/*
 * Persists the searchable columns of one licence validation record and turns them back into a
 * MomLicenceValidationRecordIndex. Setters fill the fields. The setters for the licence reference,
 * application id, licence key, IP address and MAC address also pass each incoming value to the
 * DataAggregator when one is set, so setAggregator must be called before them for their values to
 * reach it. toIndex builds the index object from the stored columns and resolves the stored class
 * names back into EntityReference types. It copies only the properties the caller asks for.
 */
package com.evtavan.xtrip.common.support.model.licence2;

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

import org.hibernate.annotations.Index;
import org.slf4j.LoggerFactory;

/** 
 *Управляющий класс индекса для записи одной проверки лицензии
 *
 */
@Entity
public class MomLicenceValidationRecordIndexData
     extends BaseIndexData<MomLicenceValidationRecord,MomLicenceValidationRecordIndex>{
/**
 * Transient, so it is never stored. After loading it stays null until setAggregator is called
 * again, and while it is null the setters only assign.
 */
@Transient
private DataAggregator aggregator=null;
/** 
 *Serial Version UID.
 *
 */
private static final long serialVersionUID = -8948644358247146806L;

public void setAggregator(DataAggregator value){
aggregator=value;
}
/** 
 *Идентификатор контейнера
 *
 */
@Column(nullable=false)
@Index(name="MomLicenceValidationRecordIndex_containerUid")
private String containerUid;
/** 
 *Тип сущности
 *
 */
@Column(nullable=false)
@Index(name="MomLicenceValidationRecordIndex_entityType")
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
 *Лицензионная карта
 *
 */
@Index(name="MomLicenceValidationRecordIndex_licence")
private String licence;
/**
 * The licence reference is split over three columns: its uid in licence, its class name here and
 * its caption below. toIndex joins them back into an EntityReference.
 */
private String licenceEntityClassName;
private String licenceReferenceCaption;

/**
 * A null reference clears all three columns at once. The aggregator receives the reference itself,
 * null included, and the caption is whatever the reference's toString returned at this moment.
 */
public void setLicence(EntityReference<MomLicenceCard> value){
licence=value!=null?value.getUid():null;
licenceEntityClassName=value!=null?value.getType().getName():null;
licenceReferenceCaption=value!=null?value.toString():null;
if(aggregator!=null){
aggregator.aggregate(value);
}
}
/** 
 *Идентификатор внешнего приложения
 *
 */
@Index(name="MomLicenceValidationRecordIndex_appId")
private String appId;

public void setAppId(String value) {
appId=value;
if(aggregator!=null){
aggregator.aggregate(value);
}
}
/** 
 *Ключ лицензии
 *
 */
@Index(name="MomLicenceValidationRecordIndex_licenceKey")
private String licenceKey;

public void setLicenceKey(String value) {
licenceKey=value;
if(aggregator!=null){
aggregator.aggregate(value);
}
}
/** 
 *IP-адрес открывшей приложение машины
 *
 */
@Index(name="MomLicenceValidationRecordIndex_ipAddress")
private String ipAddress;

public void setIpAddress(String value) {
ipAddress=value;
if(aggregator!=null){
aggregator.aggregate(value);
}
}
/** 
 *MAC-адрес открывшей приложение машины
 *
 */
@Index(name="MomLicenceValidationRecordIndex_macAddress")
private String macAddress;

public void setMacAddress(String value) {
macAddress=value;
if(aggregator!=null){
aggregator.aggregate(value);
}
}
/** 
 *Дата валидации
 *
 */
@Temporal(TemporalType.TIMESTAMP)
@Index(name="MomLicenceValidationRecordIndex_timestamp")
private Date timestamp;

public void setTimestamp(Date value) {
timestamp=value;
}
/** 
 *Счетчик за день
 *
 */
@Index(name="MomLicenceValidationRecordIndex_counter")
private long counter;

public void setCounter(long value) {
counter=value;
}

@Override
public MomLicenceValidationRecordIndex toIndex(Set<String>preferredProperties){
// The instrumented subclass is chosen whenever IndexUsageHandler reports statistics as enabled;
// either variant is built with this row's uid.
MomLicenceValidationRecordIndex ret=IndexUsageHandler.get().isStatEnabled()?
new InstrumentedMomLicenceValidationRecordIndex(getUid()):new MomLicenceValidationRecordIndex(getUid());
try{
// The source reference points at the container: its uid is containerUid, not this row's uid, and
// its type is resolved from the stored entityType name. If resolution fails, the source is left
// null, the error is logged and building continues.
Class<MomLicenceValidationRecord>et=XHelper.getClass(getEntityType());
ret.setSource(new EntityReference(this.getContainerUid(),et,this.getReferenceCaption()));
}catch(Exception ex){
ret.setSource(null);
LoggerFactory.getLogger(getClass()).error("Error occured while setting source of com.evtavan.xtrip.common.support.model.licence2.MomLicenceValidationRecordIndex",ex);
}
ret.setNavigationKey(this.getNavigationKey());
ret.setModified(getModified());
// An empty preferredProperties means copy everything; otherwise only the named properties are
// filled. For example, {"appId","counter"} copies just those two and skips the licence class
// lookup entirely. The set must not be null, since isEmpty is called on it.
if(preferredProperties.isEmpty()||(preferredProperties.contains("licence"))){
try{
// A null licence uid yields a null reference without any class lookup. A stored class name that
// XHelper cannot resolve also ends as null, with the error logged instead of aborting the
// conversion.
if(this.licence!=null){
String className=licenceEntityClassName;
Class<MomLicenceCard>etType=XHelper.getClass(className);
ret.setLicence(new EntityReference(this.licence,etType,this.licenceReferenceCaption));
}else{
ret.setLicence(null);
}
}catch(Exception ex){
ret.setLicence(null);
LoggerFactory.getLogger(getClass()).error("error occured while setting property licence",ex);
}
}
if(preferredProperties.isEmpty()||(preferredProperties.contains("appId"))){
ret.setAppId(this.appId);
}
if(preferredProperties.isEmpty()||(preferredProperties.contains("licenceKey"))){
ret.setLicenceKey(this.licenceKey);
}
if(preferredProperties.isEmpty()||(preferredProperties.contains("ipAddress"))){
ret.setIpAddress(this.ipAddress);
}
if(preferredProperties.isEmpty()||(preferredProperties.contains("macAddress"))){
ret.setMacAddress(this.macAddress);
}
if(preferredProperties.isEmpty()||(preferredProperties.contains("timestamp"))){
ret.setTimestamp(MiscUtil.cloneDate(this.timestamp));
}
if(preferredProperties.isEmpty()||(preferredProperties.contains("counter"))){
ret.setCounter(this.counter);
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

/**
 * aggregatedData is a LOB column with declared length 1073741824, that is 2^30. In this class it
 * is written and read only through this pair of accessors.
 */
public String getAggregatedData() {
return aggregatedData;
}

public void setAggregatedData(String value) {
aggregatedData=value;
}
}
