/*
 * Holds a string-to-string version map in a final HashMap, exposed as "versions" by getValue.
 * setValue has no case for it, so entries are added through the map that getVersions returns.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.model;

import com.evtavan.xtrip.common.rest.BaseRestEntity;

import java.util.HashMap;
import java.util.Map;

public class ServicesInfo extends BaseRestEntity {

  @Override
  public Object getValue(String memberId) {
      if("versions".equals(memberId)) {
        return getVersions();
      }
      return super.getValue(memberId);
  }
  
  @Override
  public void setValue(String memberId, Object value) {
      super.setValue(memberId, value);
  }
  
  private static final long serialVersionUID = -1876252784980346362L;
  
  
  
  private final HashMap<String,String> versions=new HashMap<String,String>();
  
  public Map<String, String> getVersions(){
    return this.versions;
  }
  
}
