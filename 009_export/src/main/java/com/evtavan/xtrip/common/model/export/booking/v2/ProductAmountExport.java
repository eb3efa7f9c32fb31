/*
 * Carries the amount, VAT, addCollect and currency of a product as separate values. Each can be
 * read and written through typed accessors or by name through getValue and setValue, which pass
 * unknown names to BaseEntityExport.
 */
package com.evtavan.xtrip.common.model.export.booking.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;

import java.math.BigDecimal;

/**
 * Содержит информацию о сумме продукта, НДС, списании, валюте
 */
public class ProductAmountExport extends BaseEntityExport {

  /**
   	 * Сумма продукта
   */
  
 public BigDecimal getAmount(){return amount;}
 
 /**
  * amount, vat and addCollect are independent fields: nothing here derives one from the others or
  * checks them against the currency field.
  */
 public void setAmount(BigDecimal value){this.amount=value;}
 
 private BigDecimal amount;
  
 /** 
 * Сумма НДС
 */
 public BigDecimal getVat(){return vat;}
 
 public void setVat(BigDecimal value){this.vat=value;}
 
 private BigDecimal vat;
  
 /** 
 * Сумма списания
 */
 public BigDecimal getAddCollect(){return addCollect;}
 
 public void setAddCollect(BigDecimal value){this.addCollect=value;}
 
 private BigDecimal addCollect;
  
 /**
  * Валюта покупки (валюта с которой происходит взаиморасчет)
  **/
 public String getCurrency(){return currency;}
 
 public void setCurrency(String value){this.currency=value;}
 
 private String currency;
  
  @Override
  public Object getValue(String memberId){
   if ("amount".equals(memberId)){
   return this.amount;
}
   if ("vat".equals(memberId)){
   return this.vat;
}
   if ("addCollect".equals(memberId)){
   return this.addCollect;
}
   if ("currency".equals(memberId)){
   return this.currency;
}
   return super.getValue(memberId);
  }
  
  @Override
  public void setValue(String memberId, Object value){
   // For example, setValue("vat", new BigDecimal("20.00")) stores that value, while
   // setValue("vat", 20) throws ClassCastException because an Integer is not a BigDecimal.
   if ("amount".equals(memberId)){
   this.amount=(BigDecimal)value;
   return;}
   if ("vat".equals(memberId)){
   this.vat=(BigDecimal)value;
   return;}
   if ("addCollect".equals(memberId)){
   this.addCollect=(BigDecimal)value;
   return;}
   if ("currency".equals(memberId)){
   this.currency=(String)value;
   return;}
   super.setValue(memberId, value);
  }
}
