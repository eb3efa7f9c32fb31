/*
 * Wraps one RestHotel under the name "entity", with the same name-keyed access as the other
 * single-entity results. Unknown names go through EntityResult to BaseRestEntity.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.model;

public class HotelResult extends EntityResult {
    private static final long serialVersionUID = 8030868357806502079L;
    
           private RestHotel entity;
           public RestHotel getEntity() {return entity;}
           public void setEntity(RestHotel value) {entity = value;}

           @Override
           public Object getValue(String memberId) {
             if ("entity".equals(memberId)) return entity;
             else return super.getValue(memberId);
           }

           @Override
           public void setValue(String memberId, Object value) {
             // A value of the wrong class throws ClassCastException, while null clears the field.
             if ("entity".equals(memberId)) {entity = (RestHotel) value; return;}
             else super.setValue(memberId, value);
           }

}
