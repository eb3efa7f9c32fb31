/*
 * Persists the title, disabled flag and creation date of a questionnaire question and converts
 * them into a QuestionIndex. toIndex first restores the container reference, navigation key and
 * modification time. It then copies each of the three properties only when the caller's set names
 * it or is empty.
 */
package com.evtavan.xtrip.common.support.model.questionnaire;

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
 *Управляющий класс индекса для вопроса анкеты
 *
 */
@Entity
public class QuestionIndexData
     extends BaseIndexData<Question,QuestionIndex>{
@Transient
private DataAggregator aggregator=null;
/** 
 *Serial Version UID.
 *
 */
private static final long serialVersionUID = -5651306945045143052L;

public void setAggregator(DataAggregator value){
aggregator=value;
}
/** 
 *Идентификатор контейнера
 *
 */
@Column(nullable=false)
@Index(name="QuestionIndex_containerUid")
private String containerUid;
/** 
 *Тип сущности
 *
 */
@Column(nullable=false)
@Index(name="QuestionIndex_entityType")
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
 *Заголовок вопроса
 *
 */
@Index(name="QuestionIndex_title")
private String title;

public void setTitle(String value) {
title=value;
}
/** 
 *Признак неактивности вопроса
 *
 */
@Index(name="QuestionIndex_disabled")
private Boolean disabled;

public void setDisabled(Boolean value) {
disabled=value;
}
/** 
 *Дата добавления
 *
 */
@Temporal(TemporalType.TIMESTAMP)
@Index(name="QuestionIndex_created")
private Date created;

public void setCreated(Date value) {
created=value;
}

@Override
public QuestionIndex toIndex(Set<String>preferredProperties){
// IndexUsageHandler's statistics flag selects the instrumented or the plain index; both get this
// row's uid.
QuestionIndex ret=IndexUsageHandler.get().isStatEnabled()?
new InstrumentedQuestionIndex(getUid()):new QuestionIndex(getUid());
try{
// containerUid becomes the source's uid and entityType names its class. If the class cannot be
// resolved, the source is null and the error is logged, while title, disabled and created are
// still copied.
Class<Question>et=XHelper.getClass(getEntityType());
ret.setSource(new EntityReference(this.getContainerUid(),et,this.getReferenceCaption()));
}catch(Exception ex){
ret.setSource(null);
LoggerFactory.getLogger(getClass()).error("Error occured while setting source of com.evtavan.xtrip.common.support.model.questionnaire.QuestionIndex",ex);
}
ret.setNavigationKey(this.getNavigationKey());
ret.setModified(getModified());
// preferredProperties must not be null. An empty set copies title, disabled and created, while
// {"title"} copies the title alone.
if(preferredProperties.isEmpty()||(preferredProperties.contains("title"))){
ret.setTitle(this.title);
}
if(preferredProperties.isEmpty()||(preferredProperties.contains("disabled"))){
ret.setDisabled(this.disabled);
}
if(preferredProperties.isEmpty()||(preferredProperties.contains("created"))){
ret.setCreated(MiscUtil.cloneDate(this.created));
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
 * A LOB column with declared length 1073741824, which is 2^30. In this class it is only written
 * and read through this pair of accessors.
 */
public String getAggregatedData() {
return aggregatedData;
}

public void setAggregatedData(String value) {
aggregatedData=value;
}
}
