/*
 * Pairs an amount with a currency code string and exposes both through typed accessors and through
 * getValue and setValue, which pass any other member name to BaseEntityExport.
 */
package com.evtavan.xtrip.common.model.export.booking.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;

import java.math.BigDecimal;

public class MoneyExport extends BaseEntityExport {

  /**
   	 * Сумма
   */
  
 public BigDecimal getAmount(){return amount;}
 
 /**
  * No rounding, scale or currency check is applied, and a null amount is stored as it is.
  */
 public void setAmount(BigDecimal value){this.amount=value;}
 
 private BigDecimal amount;
  
 /** 
 * Код валюты 
 */
 public String getCurrency(){return currency;}
 
 public void setCurrency(String value){this.currency=value;}
 
 private String currency;
  
  @Override
  public Object getValue(String memberId){
   if ("amount".equals(memberId)){
   return this.amount;
}
   if ("currency".equals(memberId)){
   return this.currency;
}
   return super.getValue(memberId);
  }
  
  @Override
  public void setValue(String memberId, Object value){
   if ("amount".equals(memberId)){
   this.amount=(BigDecimal)value;
   return;}
   if ("currency".equals(memberId)){
   this.currency=(String)value;
   return;}
   super.setValue(memberId, value);
  }
}
