/*
 * Persists the searchable columns of one answer to a question and converts them back into an
 * AnswerIndex. The question reference is stored as a uid, a class name and a caption, and is
 * rejoined on conversion. The answer itself is kept as a boolean and as text, alongside the
 * application id and the answer date. toIndex fills only the properties the caller names, or all
 * of them when the set is empty.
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
 *Управляющий класс индекса для ответа на отдельно взятый вопрос
 *
 */
@Entity
public class AnswerIndexData
     extends BaseIndexData<Answer,AnswerIndex>{
@Transient
private DataAggregator aggregator=null;
/** 
 *Serial Version UID.
 *
 */
private static final long serialVersionUID = 2356919401174313384L;

public void setAggregator(DataAggregator value){
aggregator=value;
}
/** 
 *Идентификатор контейнера
 *
 */
@Column(nullable=false)
@Index(name="AnswerIndex_containerUid")
private String containerUid;
/** 
 *Тип сущности
 *
 */
@Column(nullable=false)
@Index(name="AnswerIndex_entityType")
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
 *Идентификатор внешнего приложения
 *
 */
@Index(name="AnswerIndex_appId")
private String appId;

public void setAppId(String value) {
appId=value;
}
/** 
 *Вопрос
 *
 */
@Index(name="AnswerIndex_question")
private String question;
/**
 * Together with question, these two fields hold the split EntityReference. The class name comes
 * from the reference's type, and the caption from its toString at the time of setting.
 */
private String questionEntityClassName;
private String questionReferenceCaption;

/**
 * A null reference clears all three columns at once, so toIndex later sees a null uid and sets a
 * null question.
 */
public void setQuestion(EntityReference<Question> value){
question=value!=null?value.getUid():null;
questionEntityClassName=value!=null?value.getType().getName():null;
questionReferenceCaption=value!=null?value.toString():null;
}
/** 
 *Ответ (логический тип)
 *
 */
@Index(name="AnswerIndex_booleanAnswer")
private Boolean booleanAnswer=Boolean.FALSE;

/**
 * Accepts null, which overrides the FALSE default; toIndex converts that null to false.
 */
public void setBooleanAnswer(Boolean value) {
booleanAnswer=value;
}
/** 
 *Ответ (текстовый тип)
 *
 */
@Index(name="AnswerIndex_textAnswer")
private String textAnswer;

public void setTextAnswer(String value) {
textAnswer=value;
}
/** 
 *Дата ответа
 *
 */
@Temporal(TemporalType.TIMESTAMP)
@Index(name="AnswerIndex_date")
private Date date;

public void setDate(Date value) {
date=value;
}

@Override
public AnswerIndex toIndex(Set<String>preferredProperties){
// Statistics mode picks the instrumented index; both variants carry this row's uid.
AnswerIndex ret=IndexUsageHandler.get().isStatEnabled()?
new InstrumentedAnswerIndex(getUid()):new AnswerIndex(getUid());
try{
// The source's uid is containerUid, typed by the class named in entityType. On a lookup failure
// the source stays null, the error is logged and the remaining properties are still copied.
Class<Answer>et=XHelper.getClass(getEntityType());
ret.setSource(new EntityReference(this.getContainerUid(),et,this.getReferenceCaption()));
}catch(Exception ex){
ret.setSource(null);
LoggerFactory.getLogger(getClass()).error("Error occured while setting source of com.evtavan.xtrip.common.support.model.questionnaire.AnswerIndex",ex);
}
ret.setNavigationKey(this.getNavigationKey());
ret.setModified(getModified());
// With an empty set every property is copied; with {"question"} only the question reference is
// rebuilt. preferredProperties must not be null.
if(preferredProperties.isEmpty()||(preferredProperties.contains("appId"))){
ret.setAppId(this.appId);
}
if(preferredProperties.isEmpty()||(preferredProperties.contains("question"))){
try{
if(this.question!=null){
String className=questionEntityClassName;
// If the stored class name cannot be resolved, the exception is caught below and the question
// becomes null rather than failing the whole conversion.
Class<Question>etType=XHelper.getClass(className);
ret.setQuestion(new EntityReference(this.question,etType,this.questionReferenceCaption));
}else{
ret.setQuestion(null);
}
}catch(Exception ex){
ret.setQuestion(null);
LoggerFactory.getLogger(getClass()).error("error occured while setting property question",ex);
}
}
if(preferredProperties.isEmpty()||(preferredProperties.contains("booleanAnswer"))){
ret.setBooleanAnswer(this.booleanAnswer==null?false:this.booleanAnswer.booleanValue());
}
if(preferredProperties.isEmpty()||(preferredProperties.contains("textAnswer"))){
ret.setTextAnswer(this.textAnswer);
}
if(preferredProperties.isEmpty()||(preferredProperties.contains("date"))){
ret.setDate(MiscUtil.cloneDate(this.date));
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
