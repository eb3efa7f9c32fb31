/*
 * Breaks a price down for VAT: the fare as a RestPrice, the VAT amount and rate as BigDecimals,
 * and a list of RestTax entries. getValue exposes all four members by id, but setValue handles
 * only the three single-valued ones. The taxes list is final and is filled by adding to the list
 * that getTaxes returns.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.model;

import com.evtavan.xtrip.common.rest.BaseRestEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class RestVatDetalization extends BaseRestEntity {

  @Override
  public Object getValue(String memberId) {
      if("fare".equals(memberId)) {
        return getFare();
      }
      if("vatAmount".equals(memberId)) {
        return getVatAmount();
      }
      if("vatRate".equals(memberId)) {
        return getVatRate();
      }
      if("taxes".equals(memberId)) {
        return getTaxes();
      }
      return super.getValue(memberId);
  }
  
  @Override
  public void setValue(String memberId, Object value) {
      if("fare".equals(memberId)) {
        setFare((RestPrice) value);
        return;
      }
      if("vatAmount".equals(memberId)) {
        setVatAmount((BigDecimal) value);
        return;
      }
      if("vatRate".equals(memberId)) {
        setVatRate((BigDecimal) value);
        return;
      }
      // "taxes" reaches this line and is passed to BaseRestEntity, because the list is never
      // replaced here.
      super.setValue(memberId, value);
  }
  
  private static final long serialVersionUID = 5653474299697174116L;
  
  /**
   * Стоимость авиабилета за вычетом таксов
   */
  private RestPrice fare;
  
  /**
   * Величина НДС
   */
  private BigDecimal vatAmount;
  
  /**
   * Ставка НДС
   */
  private BigDecimal vatRate;
  
  
  
  public RestPrice getFare() {
    return fare;
  }

  public void setFare(RestPrice value) {
    this.fare = value;
  }

  
  
  public BigDecimal getVatAmount() {
    return vatAmount;
  }

  public void setVatAmount(BigDecimal value) {
    this.vatAmount = value;
  }

  
  
  public BigDecimal getVatRate() {
    return vatRate;
  }

  public void setVatRate(BigDecimal value) {
    this.vatRate = value;
  }

  
  
  
  
  private final ArrayList<RestTax> taxes=new ArrayList<RestTax>();
  
  /**
   * Returns the field itself, so additions or removals by a caller change this object's taxes.
   */
  public List<RestTax> getTaxes(){
    return this.taxes;
  }
  
}
