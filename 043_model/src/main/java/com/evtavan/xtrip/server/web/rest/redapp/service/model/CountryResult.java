/*
 * Result wrapper that holds one RestCountry as its entity. The entity is reachable by the member
 * name "entity", and every other name goes to the superclass.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.model;

public class CountryResult
        extends EntityResult {

    private static final long serialVersionUID = 3953513911813536739L;
    private RestCountry entity;

    public RestCountry getEntity() {
        return entity;
    }

    public void setEntity(RestCountry value) {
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
            // A value that is not a RestCountry throws ClassCastException; null clears the entity.
            this.entity = (RestCountry) value;
            return;
        }
        super.setValue(memberId, value);
    }
}
