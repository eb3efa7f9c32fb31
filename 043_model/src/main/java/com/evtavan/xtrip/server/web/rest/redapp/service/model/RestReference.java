/*
 * Holds a reference to another object by uid, name and entity type. The fields can be reached
 * through typed getters and setters or through the string-keyed getValue and setValue pair. Each
 * keyed method checks the member id against its own three names first. Any other id goes to
 * BaseRestEntity, so inherited members stay reachable.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.model;

import com.evtavan.xtrip.common.rest.BaseRestEntity;

public class RestReference extends BaseRestEntity {

  @Override
  public Object getValue(String memberId) {
      if("uid".equals(memberId)) {
        return getUid();
      }
      if("name".equals(memberId)) {
        return getName();
      }
      if("entityType".equals(memberId)) {
        return getEntityType();
      }
      return super.getValue(memberId);
  }
  
  @Override
  public void setValue(String memberId, Object value) {
      if("uid".equals(memberId)) {
        // The cast makes a value of the wrong type fail here with a ClassCastException, while null
        // passes through and clears the field.
        setUid((String) value);
        return;
      }
      if("name".equals(memberId)) {
        setName((String) value);
        return;
      }
      if("entityType".equals(memberId)) {
        setEntityType((EntityType) value);
        return;
      }
      super.setValue(memberId, value);
  }
  
  private static final long serialVersionUID = 8526997786621591857L;
  
  /**
   * Уникальный идентификатор объекта
   */
  private String uid;
  
  /**
   * Наименование ссылаемого объекта
   */
  private String name;
  
  /**
   * Тип ссылаемого объекта
   */
  private EntityType entityType;
  
  
  
  public String getUid() {
    return uid;
  }

  public void setUid(String value) {
    this.uid = value;
  }

  
  
  public String getName() {
    return name;
  }

  public void setName(String value) {
    this.name = value;
  }

  
  
  public EntityType getEntityType() {
    return entityType;
  }

  public void setEntityType(EntityType value) {
    this.entityType = value;
  }

  
  
  
}
