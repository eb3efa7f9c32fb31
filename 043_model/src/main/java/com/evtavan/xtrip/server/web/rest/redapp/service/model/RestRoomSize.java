/*
 * Describes a room type by code and name on top of RestEntity. getValue and setValue map the ids
 * "code" and "name" to these fields and pass every other id to RestEntity.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.model;

public class RestRoomSize extends RestEntity {

  @Override
  public Object getValue(String memberId) {
      if("code".equals(memberId)) {
        return getCode();
      }
      if("name".equals(memberId)) {
        return getName();
      }
      return super.getValue(memberId);
  }
  
  @Override
  public void setValue(String memberId, Object value) {
      // Returning right after the setter keeps a matched id from also reaching the superclass
      // setValue.
      if("code".equals(memberId)) {
        setCode((String) value);
        return;
      }
      if("name".equals(memberId)) {
        setName((String) value);
        return;
      }
      super.setValue(memberId, value);
  }
  
  private static final long serialVersionUID = -2112000625694425155L;
  
  /**
   * Код типа номера
   */
  private String code;
  
  /**
   * Наименование типа номера
   */
  private String name;
  
  
  
  public String getCode() {
    return code;
  }

  public void setCode(String value) {
    this.code = value;
  }

  
  
  public String getName() {
    return name;
  }

  public void setName(String value) {
    this.name = value;
  }

  
  
  
}
