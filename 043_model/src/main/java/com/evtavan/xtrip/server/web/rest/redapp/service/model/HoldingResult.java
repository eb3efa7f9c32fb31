/*
 * Wraps one RestHolding under the member name "entity", readable and settable by name. Other names
 * pass to EntityResult, which forwards them to BaseRestEntity.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.model;

public class HoldingResult extends EntityResult {
    private static final long serialVersionUID = 7633861232914838125L;
    
           private RestHolding entity;
           public RestHolding getEntity() {return entity;}
           public void setEntity(RestHolding value) {entity = value;}

           @Override
           public Object getValue(String memberId) {
             if ("entity".equals(memberId)) return entity;
             else return super.getValue(memberId);
           }

           @Override
           public void setValue(String memberId, Object value) {
             // Only a RestHolding or null is accepted; any other class throws ClassCastException.
             if ("entity".equals(memberId)) {entity = (RestHolding) value; return;}
             else super.setValue(memberId, value);
           }

}
