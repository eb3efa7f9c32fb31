/*
 * Result wrapper that holds one RestCurrency as its entity. The entity is reachable by the member
 * name "entity", and every other name goes to the superclass.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.model;

public class CurrencyResult
        extends EntityResult {

    private static final long serialVersionUID = 6202586703802843813L;
    private RestCurrency entity;

    public RestCurrency getEntity() {
        return entity;
    }

    public void setEntity(RestCurrency value) {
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
            this.entity = (RestCurrency) value;
            return;
        }
        super.setValue(memberId, value);
    }
}
