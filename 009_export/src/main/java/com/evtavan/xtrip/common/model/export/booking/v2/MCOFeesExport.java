/*
 * Holds one record with scalar fields, references to other export objects and two child lists.
 * Every field can be read and written through typed getters and setters, or by name through
 * getValue and setValue. The by-name methods compare the member name against each field name in
 * turn and fall back to BaseEntityExport for any name they do not own, so members declared in the
 * parent stay reachable through the same calls. The two lists are created with the object and
 * never replaced; callers fill them through the list the getter returns. The sources list holds
 * MCOFeesSourceExport entries, and statisticalData points to a StatisticalDataExport.
 */
package com.evtavan.xtrip.common.model.export.booking.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;
import com.evtavan.xtrip.common.model.export.ObjectReferenceExport;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Содержит информацию по созданию/изменению МСО/ФСБО
 */
public class MCOFeesExport extends BaseEntityExport {

  /**
   	 * Идентификатор продукта
   */
  
 public String getUid(){return uid;}
 
 public void setUid(String value){this.uid=value;}
 
 /**
  * Stored exactly as given: neither the setter nor setValue checks the format or rejects null.
  */
 private String uid;
  
 /** 
 * Тип бланка/строгой отчетности 
 */
 public ObjectReferenceExport getBlankType(){return blankType;}
 
 public void setBlankType(ObjectReferenceExport value){this.blankType=value;}
 
 private ObjectReferenceExport blankType;
  
 /** 
 * Признак рахнородности исходной (минимальной) суммы возвратов, расчитанной системой и сумму предложенную к возврату
 */
 public Boolean getChecked(){return checked;}
 
 /**
  * This is a boxed Boolean, so null is a third state distinct from false, and a caller that
  * unboxes it without a check gets a NullPointerException.
  */
 public void setChecked(Boolean value){this.checked=value;}
 
 private Boolean checked;
  
 /**
  * Признак того, что продажа выполнена
  **/
 public Boolean getCompleted(){return completed;}
 
 public void setCompleted(Boolean value){this.completed=value;}
 
 private Boolean completed;
  
 /** 
 * Дата действия документа 
 */
 public Date getIssueDate(){return issueDate;}
 
 /**
  * The Date instance is kept by reference, so changing it after this call, or changing the object
  * returned by getIssueDate, alters this record as well.
  */
 public void setIssueDate(Date value){this.issueDate=value;}
 
 private Date issueDate;
  
 /** 
 * Статус документа 
 */
 public ObjectReferenceExport getStatus(){return status;}
 
 public void setStatus(ObjectReferenceExport value){this.status=value;}
 
 private ObjectReferenceExport status;
  
 /** 
 * Сумма возврата 
 */
 public BigDecimal getTotal(){return total;}
 
 /**
  * The BigDecimal keeps the scale it was given; nothing here rounds it or checks its sign.
  */
 public void setTotal(BigDecimal value){this.total=value;}
 
 private BigDecimal total;
  
 /**
  * Тип МСО
  **/
 public ObjectReferenceExport getType(){return type;}
 
 public void setType(ObjectReferenceExport value){this.type=value;}
 
 private ObjectReferenceExport type;
  
 /**
  * Cотрудник, создавший продукт
  **/
 public ObjectReferenceExport getAgent(){return agent;}
 
 public void setAgent(ObjectReferenceExport value){this.agent=value;}
 
 private ObjectReferenceExport agent;
  
 /**
  * Цель поездки - назначение/проект
  **/
 public String getPurpose(){return purpose;}
 
 public void setPurpose(String value){this.purpose=value;}
 
 private String purpose;
  
 /**
  * Примечания
  **/
 public String getRemarks(){return remarks;}
 
 public void setRemarks(String value){this.remarks=value;}
 
 private String remarks;
  
 /**
  * Идентификатор путешественника
  **/
 public String getTravellerUid(){return travellerUid;}
 
 public void setTravellerUid(String value){this.travellerUid=value;}
 
 private String travellerUid;
  
 /**
  * Имя путешественника для оплат по типу "Физ.Лицо"
  **/
 public String getClientName(){return clientName;}
 
 public void setClientName(String value){this.clientName=value;}
 
 private String clientName;
  
 /**
  * Номер заказа оплаты
  **/
 public String getPaymentOrderNumber(){return paymentOrderNumber;}
 
 public void setPaymentOrderNumber(String value){this.paymentOrderNumber=value;}
 
 private String paymentOrderNumber;
  
 /**
  * Кассовая точка продажи
  **/
 public ObjectReferenceExport getSalesPoint(){return salesPoint;}
 
 public void setSalesPoint(ObjectReferenceExport value){this.salesPoint=value;}
 
 private ObjectReferenceExport salesPoint;
  
 /**
  * Агенство
  **/
 public ObjectReferenceExport getAgency(){return agency;}
 
 public void setAgency(ObjectReferenceExport value){this.agency=value;}
 
 private ObjectReferenceExport agency;
  
 /**
  * SCN
  **/
 public String getScn(){return scn;}
 
 public void setScn(String value){this.scn=value;}
 
 private String scn;
  
 /**
  * Тип оплаты для взаиморасчетов
  **/
 public ObjectReferenceExport getPaymentType(){return paymentType;}
 
 public void setPaymentType(ObjectReferenceExport value){this.paymentType=value;}
 
 private ObjectReferenceExport paymentType;
  
 /**
  * Статистические данные по оплате
  **/
 public StatisticalDataExport getStatisticalData(){return statisticalData;}
 
 public void setStatisticalData(StatisticalDataExport value){this.statisticalData=value;}
 
 private StatisticalDataExport statisticalData;
  
 /**
  * Комментарии
  **/
 public String getComments(){return comments;}
 
 public void setComments(String value){this.comments=value;}
 
 private String comments;
  
 /**
  * Идентификатор платежа, с которого продается услуга
  **/
 public String getPaymentCode(){return paymentCode;}
 
 public void setPaymentCode(String value){this.paymentCode=value;}
 
 private String paymentCode;
  
 /**
  * Признак модификации на клиенте (содержимое пересчитано или изменено)
  **/
 public Boolean getModified(){return modified;}
 
 public void setModified(Boolean value){this.modified=value;}
 
 private Boolean modified;
  
 /** 
 * UIDs связанных продуктов 
 */
 public List<StringItemExport> getRelatedProductsUids(){return relatedProductsUids;}
 
  /**
   * The list is final and starts empty, so getRelatedProductsUids never returns null. There is no
   * setter, and the getter returns the field itself, so adding to the returned list changes this
   * record.
   */
  private final List<StringItemExport> relatedProductsUids = new ArrayList<StringItemExport>();
  
 /** 
 * Услуги, по которым рассчитывается сумма 
 */
 public List<MCOFeesSourceExport> getSources(){return sources;}
 
  /**
   * Works like relatedProductsUids: the list is final, empty at construction and has no setter,
   * and the getter returns the list itself for callers to fill with MCOFeesSourceExport items.
   */
  private final List<MCOFeesSourceExport> sources = new ArrayList<MCOFeesSourceExport>();
  
  /**
   * Looks up a field by its exact, case-sensitive name through a fixed chain of comparisons. The
   * literal is the receiver of equals, so a null memberId matches nothing and goes to the parent.
   * For example, getValue("total") returns the same BigDecimal as getTotal(), while
   * getValue("Total") falls through to super.
   */
  @Override
  public Object getValue(String memberId){
   if ("uid".equals(memberId)){
   return this.uid;
}
   if ("blankType".equals(memberId)){
   return this.blankType;
}
   if ("checked".equals(memberId)){
   return this.checked;
}
   if ("completed".equals(memberId)){
   return this.completed;
}
   if ("issueDate".equals(memberId)){
   return this.issueDate;
}
   if ("status".equals(memberId)){
   return this.status;
}
   if ("total".equals(memberId)){
   return this.total;
}
   if ("type".equals(memberId)){
   return this.type;
}
   if ("agent".equals(memberId)){
   return this.agent;
}
   if ("purpose".equals(memberId)){
   return this.purpose;
}
   if ("remarks".equals(memberId)){
   return this.remarks;
}
   if ("travellerUid".equals(memberId)){
   return this.travellerUid;
}
   if ("clientName".equals(memberId)){
   return this.clientName;
}
   if ("paymentOrderNumber".equals(memberId)){
   return this.paymentOrderNumber;
}
   if ("salesPoint".equals(memberId)){
   return this.salesPoint;
}
   if ("agency".equals(memberId)){
   return this.agency;
}
   if ("scn".equals(memberId)){
   return this.scn;
}
   if ("paymentType".equals(memberId)){
   return this.paymentType;
}
   if ("statisticalData".equals(memberId)){
   return this.statisticalData;
}
   if ("comments".equals(memberId)){
   return this.comments;
}
   if ("paymentCode".equals(memberId)){
   return this.paymentCode;
}
   if ("modified".equals(memberId)){
   return this.modified;
}
   // Returns the live list, so a caller using the by-name interface can add items even though
   // setValue has no branch for this name.
   if ("relatedProductsUids".equals(memberId)){
   return this.relatedProductsUids;
}
   if ("sources".equals(memberId)){
   return this.sources;
}
   // Names not matched above, including those declared only in BaseEntityExport, are resolved by
   // the parent, which also decides what happens to an unknown name.
   return super.getValue(memberId);
  }
  
  /**
   * Casts the value to the field's declared type before assigning it. A value of another type
   * throws ClassCastException and leaves the field unchanged, while null is accepted and clears
   * the field. For example, setValue("checked", "true") fails because a String is not a Boolean,
   * but setValue("checked", Boolean.TRUE) works.
   */
  @Override
  public void setValue(String memberId, Object value){
   if ("uid".equals(memberId)){
   this.uid=(String)value;
   // Each branch returns at once, so the parent setValue is not also called for a name this class
   // owns.
   return;}
   if ("blankType".equals(memberId)){
   this.blankType=(ObjectReferenceExport)value;
   return;}
   if ("checked".equals(memberId)){
   this.checked=(Boolean)value;
   return;}
   if ("completed".equals(memberId)){
   this.completed=(Boolean)value;
   return;}
   if ("issueDate".equals(memberId)){
   this.issueDate=(Date)value;
   return;}
   if ("status".equals(memberId)){
   this.status=(ObjectReferenceExport)value;
   return;}
   if ("total".equals(memberId)){
   this.total=(BigDecimal)value;
   return;}
   if ("type".equals(memberId)){
   this.type=(ObjectReferenceExport)value;
   return;}
   if ("agent".equals(memberId)){
   this.agent=(ObjectReferenceExport)value;
   return;}
   if ("purpose".equals(memberId)){
   this.purpose=(String)value;
   return;}
   if ("remarks".equals(memberId)){
   this.remarks=(String)value;
   return;}
   if ("travellerUid".equals(memberId)){
   this.travellerUid=(String)value;
   return;}
   if ("clientName".equals(memberId)){
   this.clientName=(String)value;
   return;}
   if ("paymentOrderNumber".equals(memberId)){
   this.paymentOrderNumber=(String)value;
   return;}
   if ("salesPoint".equals(memberId)){
   this.salesPoint=(ObjectReferenceExport)value;
   return;}
   if ("agency".equals(memberId)){
   this.agency=(ObjectReferenceExport)value;
   return;}
   if ("scn".equals(memberId)){
   this.scn=(String)value;
   return;}
   if ("paymentType".equals(memberId)){
   this.paymentType=(ObjectReferenceExport)value;
   return;}
   if ("statisticalData".equals(memberId)){
   this.statisticalData=(StatisticalDataExport)value;
   return;}
   if ("comments".equals(memberId)){
   this.comments=(String)value;
   return;}
   if ("paymentCode".equals(memberId)){
   this.paymentCode=(String)value;
   return;}
   if ("modified".equals(memberId)){
   this.modified=(Boolean)value;
   return;}
   // relatedProductsUids and sources have no branch above, so those names reach the parent
   // setValue like any unknown name; their contents change only through the list the getter
   // returns.
   super.setValue(memberId, value);
  }
}
