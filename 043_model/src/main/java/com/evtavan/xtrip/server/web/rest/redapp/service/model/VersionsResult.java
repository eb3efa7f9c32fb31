/*
 * Response holding one ServicesInfo object, read and written by the id "servicesInfo". All other
 * ids are left to BaseRestEntity.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.model;

import com.evtavan.xtrip.common.rest.BaseRestEntity;

public class VersionsResult extends BaseRestEntity {

  @Override
  public Object getValue(String memberId) {
      if("servicesInfo".equals(memberId)) {
        return getServicesInfo();
      }
      return super.getValue(memberId);
  }
  
  @Override
  public void setValue(String memberId, Object value) {
      if("servicesInfo".equals(memberId)) {
        // The whole ServicesInfo is replaced, not merged. Null clears it, and a value of another
        // type fails the cast.
        setServicesInfo((ServicesInfo) value);
        return;
      }
      super.setValue(memberId, value);
  }
  
  private static final long serialVersionUID = 351098455084875169L;
  
  /**
   * Версии сервисов
   */
  private ServicesInfo servicesInfo;
  
  
  
  public ServicesInfo getServicesInfo() {
    return servicesInfo;
  }

  public void setServicesInfo(ServicesInfo value) {
    this.servicesInfo = value;
  }

  
  
  
}
