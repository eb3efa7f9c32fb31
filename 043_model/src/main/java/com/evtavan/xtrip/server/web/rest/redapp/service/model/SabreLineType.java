/*
 * Enum of line kinds whose toString prefers a display name from the REST metadata registry.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.model;

import com.evtavan.xtrip.common.meta.rest.RestEnumItem;
import com.evtavan.xtrip.common.meta.rest.RestEnumType;
import com.evtavan.xtrip.common.meta.rest.RestMetaRegistry;

public enum SabreLineType {

  /**
   * Air Segment
   */
  A,
  
  /**
   * Reserved
   */
  N,
  
  /**
   * OpenSegmennt
   */
  O,
  
  /**
   * PNRReference
   */
  P,
  
  /**
   * Remark
   */
  R;
  
  @Override
  public String toString() {
    // Looks up by the full class name. If no entry exists, or the entry has no item for this
    // constant, the plain name such as "A" is returned.
    RestEnumType et=RestMetaRegistry.get().getEnums().get(this.getClass().getName());
    if (et==null)
      return this.name();
    RestEnumItem ei = et.getItems().get(this.name());
    return ei==null?this.name():ei.getDisplayName();
  }

}
