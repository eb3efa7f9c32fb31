/*
 * Result that holds a list of RestBooking. getValue returns the live list for "entities", and
 * setValue passes every name to the superclass.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.model;

import java.util.ArrayList;
import java.util.List;

public class BookingsListResult
        extends EntitiesResult {

    private static final long serialVersionUID = -2658661573548165158L;
    /**
     * The list is final and starts empty, so callers add bookings through getEntities.
     */
    private final ArrayList<RestBooking> entities = new ArrayList<>();

    public List<RestBooking> getEntities() {
        return entities;
    }

    @Override
    public Object getValue(String memberId) {
        if ("entities".equals(memberId)) {
            return this.entities;
        }
        return super.getValue(memberId);
    }

    @Override
    public void setValue(String memberId, Object value) {
        super.setValue(memberId, value);
    }
}
