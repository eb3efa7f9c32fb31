/*
 * Result wrapper holding a list of RestRoomSize entries. getValue serves "entities" from the final
 * list, and setValue leaves every id, "entities" included, to EntitiesResult.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.model;

import java.util.ArrayList;
import java.util.List;

public class RoomTypeListResult extends EntitiesResult {

  @Override
  public Object getValue(String memberId) {
      if("entities".equals(memberId)) {
        return getEntities();
      }
      return super.getValue(memberId);
  }
  
  @Override
  public void setValue(String memberId, Object value) {
      super.setValue(memberId, value);
  }
  
  private static final long serialVersionUID = 5369718439254015092L;
  
  
  
  private final ArrayList<RestRoomSize> entities=new ArrayList<RestRoomSize>();
  
  /**
   * Callers fill the result by adding to this returned list.
   */
  public List<RestRoomSize> getEntities(){
    return this.entities;
  }
  
}
