/*
 * Stores per-traveller seat, fare basis and baggage details as plain strings. getValue and
 * setValue map them under the ids "seat", "farebasis" and "baggage".
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.model;

public class RestTravellerData extends RestEntity {

  @Override
  public Object getValue(String memberId) {
      if("seat".equals(memberId)) {
        return getSeat();
      }
      // The id is all lower case, "farebasis", the same as the field name, so "fareBasis" would
      // not match and would go to RestEntity.
      if("farebasis".equals(memberId)) {
        return getFarebasis();
      }
      if("baggage".equals(memberId)) {
        return getBaggage();
      }
      return super.getValue(memberId);
  }
  
  @Override
  public void setValue(String memberId, Object value) {
      if("seat".equals(memberId)) {
        setSeat((String) value);
        return;
      }
      if("farebasis".equals(memberId)) {
        setFarebasis((String) value);
        return;
      }
      if("baggage".equals(memberId)) {
        setBaggage((String) value);
        return;
      }
      // Any id not listed above, including unknown ones, is handled by RestEntity.setValue.
      super.setValue(memberId, value);
  }
  
  private static final long serialVersionUID = -7714454924278889337L;
  
  /**
   * Информация по месту
   */
  private String seat;
  
  /**
   * Информация по тарифу
   */
  private String farebasis;
  
  /**
   * Информация по багажу
   */
  private String baggage;
  
  
  
  public String getSeat() {
    return seat;
  }

  public void setSeat(String value) {
    this.seat = value;
  }

  
  
  public String getFarebasis() {
    return farebasis;
  }

  public void setFarebasis(String value) {
    this.farebasis = value;
  }

  
  
  public String getBaggage() {
    return baggage;
  }

  public void setBaggage(String value) {
    this.baggage = value;
  }

  
  
  
}
