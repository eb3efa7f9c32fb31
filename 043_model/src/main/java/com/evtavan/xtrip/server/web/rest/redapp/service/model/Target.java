/*
 * Enum of two target environments, CERT for testing and RES for regular use. It is displayed
 * through the REST metadata registry when an entry exists.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.model;

import com.evtavan.xtrip.common.meta.rest.RestEnumItem;
import com.evtavan.xtrip.common.meta.rest.RestEnumType;
import com.evtavan.xtrip.common.meta.rest.RestMetaRegistry;

public enum Target {

  /**
   * Тестовая версия
   */
  CERT,
  
  /**
   * Версия для использования
   */
  RES;
  
  @Override
  public String toString() {
    RestEnumType et=RestMetaRegistry.get().getEnums().get(this.getClass().getName());
    if (et==null)
      return this.name();
    RestEnumItem ei = et.getItems().get(this.name());
    // If the item is absent, the constant name "CERT" or "RES" is returned.
    return ei==null?this.name():ei.getDisplayName();
  }

}
