/*
 * Result that holds a list of RestAircraft. getValue returns the live list for "entities", and
 * setValue hands every name, including "entities", to the superclass.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.model;

import java.util.ArrayList;
import java.util.List;

public class AircraftsListResult
        extends EntitiesResult {

    private static final long serialVersionUID = -6134132025923991216L;
    /**
     * The list is final and starts empty; callers add items through getEntities.
     */
    private final ArrayList<RestAircraft> entities = new ArrayList<>();

    public List<RestAircraft> getEntities() {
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
