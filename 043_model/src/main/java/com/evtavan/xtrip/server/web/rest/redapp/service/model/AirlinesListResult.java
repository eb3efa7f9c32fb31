/*
 * Result that holds a list of RestAirline. getValue returns the live list for "entities", and
 * setValue passes every name to the superclass.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.model;

import java.util.ArrayList;
import java.util.List;

public class AirlinesListResult
        extends EntitiesResult {

    private static final long serialVersionUID = 9218865617650620756L;
    /**
     * The list is final and starts empty, so callers add airlines through getEntities.
     */
    private final ArrayList<RestAirline> entities = new ArrayList<>();

    public List<RestAirline> getEntities() {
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
