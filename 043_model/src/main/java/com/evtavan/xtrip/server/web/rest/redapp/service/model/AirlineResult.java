/*
 * Result wrapper that holds one RestAirline as its entity. The entity is reachable by the member
 * name "entity", and every other name goes to the superclass.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.model;

public class AirlineResult
        extends EntityResult {

    private static final long serialVersionUID = 5437561036458721971L;
    private RestAirline entity;

    public RestAirline getEntity() {
        return entity;
    }

    public void setEntity(RestAirline value) {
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
            // A value that is not a RestAirline throws ClassCastException; null clears the entity.
            this.entity = (RestAirline) value;
            return;
        }
        super.setValue(memberId, value);
    }
}
