/*
 * Request parameters naming a target environment in a single "type" string, on top of
 * BaseParameters.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.model;

public class VersionsParameters extends BaseParameters {

  @Override
  public Object getValue(String memberId) {
      if("type".equals(memberId)) {
        return getType();
      }
      return super.getValue(memberId);
  }
  
  @Override
  public void setValue(String memberId, Object value) {
      if("type".equals(memberId)) {
        // The type is kept as a String, not as the Target enum, so its value is not checked here.
        setType((String) value);
        return;
      }
      super.setValue(memberId, value);
  }
  
  private static final long serialVersionUID = -3279735575885853072L;
  
  /**
   * Целевая среда
   */
  private String type;
  
  
  
  public String getType() {
    return type;
  }

  public void setType(String value) {
    this.type = value;
  }

  
  
  
}
