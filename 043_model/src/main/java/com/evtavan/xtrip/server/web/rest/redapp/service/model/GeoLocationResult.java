/*
 * Wraps one RestGeoLocation under the member name "entity", readable and writable by name. Other
 * names go to EntityResult and then to BaseRestEntity.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.model;

public class GeoLocationResult extends EntityResult {
    private static final long serialVersionUID = -1221046991402813693L;
    
           private RestGeoLocation entity;
           public RestGeoLocation getEntity() {return entity;}
           public void setEntity(RestGeoLocation value) {entity = value;}

           @Override
           public Object getValue(String memberId) {
             if ("entity".equals(memberId)) return entity;
             else return super.getValue(memberId);
           }

           @Override
           public void setValue(String memberId, Object value) {
             // An object that is not a RestGeoLocation throws ClassCastException before the field
             // changes.
             if ("entity".equals(memberId)) {entity = (RestGeoLocation) value; return;}
             else super.setValue(memberId, value);
           }

}
