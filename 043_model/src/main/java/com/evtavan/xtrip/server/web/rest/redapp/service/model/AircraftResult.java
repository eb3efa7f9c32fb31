/*
 * Result wrapper that holds one RestAircraft as its entity. The entity is reachable by the member
 * name "entity", and every other name goes to the superclass.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.model;

public class AircraftResult
        extends EntityResult {

    private static final long serialVersionUID = -7981391147490372769L;
    private RestAircraft entity;

    public RestAircraft getEntity() {
        return entity;
    }

    public void setEntity(RestAircraft value) {
        this.entity = value;
    }

    @Override
    public Object getValue(String memberId) {
        if ("entity".equals(memberId)) {
            return this.entity;
        }
        return super.getValue(memberId);
    }

    @Override
    public void setValue(String memberId, Object value) {
        if ("entity".equals(memberId)) {
            // A value of any other type throws ClassCastException here; null clears the entity.
            this.entity = (RestAircraft) value;
            return;
        }
        super.setValue(memberId, value);
    }
}
