/*
 * Stores an event notification's searchable fields as indexed columns and rebuilds an
 * EntityEventNotificationIndex from them (the class is marked deprecated). The setters, the
 * eventEntity reference handling and the preferredProperties filter in toIndex follow the same
 * pattern as the billing transaction index data. The logins collection is flattened into one
 * pipe-delimited string on write and split back into the index's logins list on read.
 */
package com.evtavan.xtrip.common.model.system;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;

import java.util.Collection;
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
 * Индекс извещения о событии
 */
@Deprecated
@Entity
public class EntityEventNotificationIndexData extends BaseIndexData<EntityEventNotification, EntityEventNotificationIndex>
{
@Transient
private DataAggregator aggregator=null;
public void setAggregator(DataAggregator value)
{
aggregator=value;
}
private static final long serialVersionUID = 4110651970809390025L;
/**
 * Контейнер-источник
 */
@Column(nullable = false)
@Index(name = "EntityEventNotificationIndex_containerUid")
private String containerUid;
/**
 * Контейнер-источник
 */
public String getContainerUid() {
return containerUid;
}
/**
 * Контейнер-источник
 */
public void setContainerUid(String value) {
this.containerUid = value;
}
/**
 * Сущность-источник
 */
@Column(nullable = false)
@Index(name = "EntityEventNotificationIndex_entityType")
private String entityType;
/**
 * Сущность-источник
 */
public String getEntityType() {
return entityType;
}
/**
 * Сущность-источник
 */
public void setEntityType(String value) {
this.entityType = value;
}
/**
 * Дата совершения события
 */
@Temporal(TemporalType.TIMESTAMP)
@Index(name = "EntityEventNotificationIndex_eventDate")
private Date eventDate;
/**
 * Дата совершения события
 */
public void setEventDate(Date value)
{
this.eventDate = value;
}
/**
 * Дата оповещения
 */
@Temporal(TemporalType.TIMESTAMP)
@Index(name = "EntityEventNotificationIndex_alarmDate")
private Date alarmDate;
/**
 * Дата оповещения
 */
public void setAlarmDate(Date value)
{
this.alarmDate = value;
}
/**
 * Активное
 */
@Index(name = "EntityEventNotificationIndex_active")
private Boolean active=false;
/**
 * Активное
 */
public void setActive(Boolean value)
{
this.active = value;
}
/**
 * Необходимость уведомления по e-mail
 */
@Index(name = "EntityEventNotificationIndex_needEmail")
private Boolean needEmail=false;
/**
 * Необходимость уведомления по e-mail
 */
public void setNeedEmail(Boolean value)
{
this.needEmail = value;
}
/**
 * Извещение
 */
@Index(name = "EntityEventNotificationIndex_title")
private String title;
/**
 * Извещение
 */
public void setTitle(String value)
{
this.title = value;
}
/**
 * Сущность, событие по которой зафиксировано
 */
@Index(name = "EntityEventNotificationIndex_eventEntity")
private String eventEntity;
private String eventEntityEntityClassName;
private String eventEntityReferenceCaption;
/**
 * Сущность, событие по которой зафиксировано
 */
public void setEventEntity(EntityReference<? extends BaseEntity> value)
{
// A null reference clears uid, class name and caption together, so toIndex yields a null
// eventEntity.
eventEntity = value!=null?value.getUid():null;
eventEntityEntityClassName = value!=null?value.getType().getName():null;
eventEntityReferenceCaption = value!=null?value.toString():null;
}
/**
 * Сотрудники для оповещения
 */
@Lob
@Column(length = 1073741824)
@Index(name = "EntityEventNotificationIndex_logins")
private String logins;
/**
 * Сотрудники для оповещения
 */
public void setLogins(Collection<String> value)
{
// The collection must not be null, since isEmpty is called on it directly. An empty collection is
// stored as an empty string.
if(value.isEmpty()) {
this.logins="";
return;
}
// Each login is wrapped with '|' on both sides. For example, ["u1", "u2"] becomes "|u1|u2|". A
// login that itself contains '|' comes back split into several entries.
StringBuilder buf=new StringBuilder();
for(String item:value){
buf.append('|');
buf.append(item);
}
buf.append('|');
this.logins=buf.toString();
}
@Override
public EntityEventNotificationIndex toIndex(Set<String> preferredProperties) {
// When usage statistics are enabled, the instrumented subclass is created, with this row's uid.
EntityEventNotificationIndex index=IndexUsageHandler.get().isStatEnabled()?new InstrumentedEntityEventNotificationIndex(getUid()):new EntityEventNotificationIndex(getUid());
try {
Class<EntityEventNotification> entityClass=XHelper.<EntityEventNotification>getClass(getEntityType());
index.setSource(new EntityReference<>(getContainerUid(),entityClass,getReferenceCaption()));
} catch (Exception e) {
index.setSource(null);
LoggerFactory.getLogger(getClass()).error("Error occured while setting source of "+EntityEventNotificationIndex.class.getName(),e);
}
index.setNavigationKey(getNavigationKey());
index.setModified(getModified());
if(preferredProperties.isEmpty()||preferredProperties.contains("eventDate")) {
index.setEventDate(MiscUtil.cloneDate(eventDate));
}
if(preferredProperties.isEmpty()||preferredProperties.contains("alarmDate")) {
index.setAlarmDate(MiscUtil.cloneDate(alarmDate));
}
if(preferredProperties.isEmpty()||preferredProperties.contains("active")){
// Stored null flags are copied as false.
index.setActive(this.active==null?false:this.active);
}
if(preferredProperties.isEmpty()||preferredProperties.contains("needEmail")){
index.setNeedEmail(this.needEmail==null?false:this.needEmail);
}
if(preferredProperties.isEmpty()||preferredProperties.contains("title")) {
index.setTitle(title);
}
if(preferredProperties.isEmpty()||preferredProperties.contains("eventEntity")){
try{
if(eventEntity!=null){
String className=eventEntityEntityClassName;
Class<BaseEntity> etType=XHelper.getClass(className);
index.setEventEntity(new EntityReference<>(eventEntity,etType ,eventEntityReferenceCaption));
} else {
index.setEventEntity(null);
}
}catch (Exception e){
index.setEventEntity(null);
LoggerFactory.getLogger(getClass()).error("error occured while setting property eventEntity",e);
}
}
// The list is cleared before the filter is checked. So when logins is not requested, or is blank,
// the index ends up with an empty list.
index.getLogins().clear();
if((preferredProperties.isEmpty()||preferredProperties.contains("logins")) && TextUtil.nonBlank(logins)){
// Splitting "|u1|u2|" gives "", "u1" and "u2", because Java's split drops trailing empty strings.
// The blank check then skips the leading empty token.
for(String item:logins.split("\\|")){
if(TextUtil.nonBlank(item)){
index.getLogins().add(item);
}
}
}
return index;
}
/**
 * This large-object column is not part of the index. toIndex never reads it.
 */
@Lob
@Column(length = 1073741824)
private String aggregatedData;
public String getAggregatedData() {
return this.aggregatedData;
}
public void setAggregatedData(String value) {
this.aggregatedData = value;
}
}
