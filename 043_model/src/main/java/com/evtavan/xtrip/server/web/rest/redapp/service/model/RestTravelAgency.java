/*
 * Adds no members to RestOrganization, and both keyed accessors only delegate, so every member id
 * resolves exactly as in the parent.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.model;

public class RestTravelAgency extends RestOrganization {

  @Override
  public Object getValue(String memberId) {
      return super.getValue(memberId);
  }
  
  @Override
  public void setValue(String memberId, Object value) {
      super.setValue(memberId, value);
  }
  
  private static final long serialVersionUID = 99989339282976L;
}
