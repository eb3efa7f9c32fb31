/*
 * Result wrapper that holds one RestBooking as its entity. The entity is reachable by the member
 * name "entity", and every other name goes to the superclass.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.model;

public class BookingResult
        extends EntityResult {

    private static final long serialVersionUID = 4376084994243851833L;
    private RestBooking entity;

    public RestBooking getEntity() {
        return entity;
    }

    public void setEntity(RestBooking value) {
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
            // A value that is not a RestBooking throws ClassCastException; null clears the entity.
            this.entity = (RestBooking) value;
            return;
        }
        super.setValue(memberId, value);
    }
}
