/*
 * Result wrapper for a single room type. The "entity" id is read and written as a RestRoomSize,
 * and any other id goes to EntityResult.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.model;

public class RoomTypeResult extends EntityResult {

  @Override
  public Object getValue(String memberId) {
      if("entity".equals(memberId)) {
        return getEntity();
      }
      return super.getValue(memberId);
  }
  
  @Override
  public void setValue(String memberId, Object value) {
      if("entity".equals(memberId)) {
        // Any non-null value other than a RestRoomSize fails this cast.
        setEntity((RestRoomSize) value);
        return;
      }
      super.setValue(memberId, value);
  }
  
  private static final long serialVersionUID = 4456746305797114588L;
  
  /**
   * Тип номера
   */
  private RestRoomSize entity;
  
  
  
  public RestRoomSize getEntity() {
    return entity;
  }

  public void setEntity(RestRoomSize value) {
    this.entity = value;
  }

  
  
  
}
