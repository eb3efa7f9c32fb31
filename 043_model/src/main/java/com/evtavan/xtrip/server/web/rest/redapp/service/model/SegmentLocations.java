/*
 * Holds the departure and arrival codes of a travel segment as strings. They can be reached
 * through typed getters and setters or by the ids "departure" and "arrival".
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.model;

import com.evtavan.xtrip.common.rest.BaseRestEntity;

public class SegmentLocations extends BaseRestEntity {

  @Override
  public Object getValue(String memberId) {
      if("departure".equals(memberId)) {
        return getDeparture();
      }
      if("arrival".equals(memberId)) {
        return getArrival();
      }
      return super.getValue(memberId);
  }
  
  @Override
  public void setValue(String memberId, Object value) {
      if("departure".equals(memberId)) {
        // Codes are stored as given, with no length or format check here, so any String is
        // accepted, even an empty one.
        setDeparture((String) value);
        return;
      }
      if("arrival".equals(memberId)) {
        setArrival((String) value);
        return;
      }
      // Other ids fall back to BaseRestEntity.
      super.setValue(memberId, value);
  }
  
  private static final long serialVersionUID = -6720767786322686561L;
  
  /**
   * Код аэропорта/города вылета
   */
  private String departure;
  
  /**
   * Код аэропорта/города прилета
   */
  private String arrival;
  
  
  
  public String getDeparture() {
    return departure;
  }

  public void setDeparture(String value) {
    this.departure = value;
  }

  
  
  public String getArrival() {
    return arrival;
  }

  public void setArrival(String value) {
    this.arrival = value;
  }

  
  
  
}
