/*
 * Carries one tax as an amount and a code, readable and writable either directly or by member id
 * through getValue and setValue.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.model;

import com.evtavan.xtrip.common.rest.BaseRestEntity;

import java.math.BigDecimal;

public class RestTax extends BaseRestEntity {

  @Override
  public Object getValue(String memberId) {
      if("amount".equals(memberId)) {
        return getAmount();
      }
      if("code".equals(memberId)) {
        return getCode();
      }
      // Ids other than "amount" and "code" are resolved by BaseRestEntity.
      return super.getValue(memberId);
  }
  
  @Override
  public void setValue(String memberId, Object value) {
      if("amount".equals(memberId)) {
        // The value must already be a BigDecimal, so a Double or String fails this cast instead of
        // being converted.
        setAmount((BigDecimal) value);
        return;
      }
      if("code".equals(memberId)) {
        setCode((String) value);
        return;
      }
      super.setValue(memberId, value);
  }
  
  private static final long serialVersionUID = 6832430127923352897L;
  
  /**
   * Сумма налога
   */
  private BigDecimal amount;
  
  /**
   * Код налога
   */
  private String code;
  
  
  
  public BigDecimal getAmount() {
    return amount;
  }

  public void setAmount(BigDecimal value) {
    this.amount = value;
  }

  
  
  public String getCode() {
    return code;
  }

  public void setCode(String value) {
    this.code = value;
  }

  
  
  
}
