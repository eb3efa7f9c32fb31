/*
 * Enum of the kinds of object a search can target, from agency and passenger to booking, airline
 * and country. toString resolves each constant through the REST metadata registry.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.model;

import com.evtavan.xtrip.common.meta.rest.RestEnumItem;
import com.evtavan.xtrip.common.meta.rest.RestEnumType;
import com.evtavan.xtrip.common.meta.rest.RestMetaRegistry;

public enum SearchType {

  /**
   * Агентство
   */
  Agency,
  
  /**
   * Корпорант
   */
  Corporant,
  
  /**
   * Пассажир
   */
  Passenger,
  
  /**
   * Сотрудник
   */
  Agent,
  
  /**
   * Холдинг
   */
  Holding,
  
  /**
   * Контактное лицо
   */
  KeyContact,
  
  /**
   * Бронь
   */
  Booking,
  
  /**
   * Авиакомпания
   */
  Airline,
  
  /**
   * Географическая точка
   */
  GeoLocation,
  
  /**
   * Страна
   */
  Country;
  
  @Override
  public String toString() {
    // The registry lookup runs on every call. A missing enum entry or item yields name(), for
    // example "KeyContact".
    RestEnumType et=RestMetaRegistry.get().getEnums().get(this.getClass().getName());
    if (et==null)
      return this.name();
    RestEnumItem ei = et.getItems().get(this.name());
    return ei==null?this.name():ei.getDisplayName();
  }

}
