/*
 * Describes one entry of the sources list in MCOFeesExport: a fare held as a MoneyExport, plus
 * ticket, product and flag fields. As in the other export classes, getValue and setValue map each
 * field name to its field and hand any other name to BaseEntityExport, with setValue casting the
 * value to the field's type.
 */
package com.evtavan.xtrip.common.model.export.booking.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;

/**
 * Содержит информацию об услуге из заказа, по которой происходит расчет стоимости возврата
 */
public class MCOFeesSourceExport extends BaseEntityExport {

  /**
   	 * Стоимость
   */
  
 public MoneyExport getFare(){return fare;}
 
 /**
  * The MoneyExport is stored by reference, so later changes to its amount or currency show through
  * both getFare and getValue("fare").
  */
 public void setFare(MoneyExport value){this.fare=value;}
 
 private MoneyExport fare;
  
 /** 
 * Номер билета
 */
 public String getTicketNumber(){return ticketNumber;}
 
 public void setTicketNumber(String value){this.ticketNumber=value;}
 
 private String ticketNumber;
  
 /**
  * Описание услуги
  **/
 public String getDescription(){return description;}
 
 public void setDescription(String value){this.description=value;}
 
 private String description;
  
 /**
  * Идентификатор продукта
  **/
 public String getProductUid(){return productUid;}
 
 public void setProductUid(String value){this.productUid=value;}
 
 private String productUid;
  
 /**
  * Признак доступности к редактированию
  **/
 public Boolean getActive(){return active;}
 
 public void setActive(Boolean value){this.active=value;}
 
 private Boolean active;
  
 /**
  * Признак того что сумма возвратов рассчитывается на основе общей стоимости
  **/
 public Boolean getIsTotalSum(){return isTotalSum;}
 
 public void setIsTotalSum(Boolean value){this.isTotalSum=value;}
 
 private Boolean isTotalSum;
  
  /**
   * For example, getValue("isTotalSum") returns the Boolean passed to setIsTotalSum, which is null
   * if it was never set.
   */
  @Override
  public Object getValue(String memberId){
   if ("fare".equals(memberId)){
   return this.fare;
}
   if ("ticketNumber".equals(memberId)){
   return this.ticketNumber;
}
   if ("description".equals(memberId)){
   return this.description;
}
   if ("productUid".equals(memberId)){
   return this.productUid;
}
   if ("active".equals(memberId)){
   return this.active;
}
   if ("isTotalSum".equals(memberId)){
   return this.isTotalSum;
}
   return super.getValue(memberId);
  }
  
  /**
   * A value of the wrong type, such as a BigDecimal for fare instead of a MoneyExport, throws
   * ClassCastException before the field is touched.
   */
  @Override
  public void setValue(String memberId, Object value){
   if ("fare".equals(memberId)){
   this.fare=(MoneyExport)value;
   return;}
   if ("ticketNumber".equals(memberId)){
   this.ticketNumber=(String)value;
   return;}
   if ("description".equals(memberId)){
   this.description=(String)value;
   return;}
   if ("productUid".equals(memberId)){
   this.productUid=(String)value;
   return;}
   if ("active".equals(memberId)){
   this.active=(Boolean)value;
   return;}
   if ("isTotalSum".equals(memberId)){
   this.isTotalSum=(Boolean)value;
   return;}
   // Any name other than these six fields goes to the parent implementation.
   super.setValue(memberId, value);
  }
}
