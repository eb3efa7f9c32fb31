/*
 * Result that holds a list of RestCountry. getValue returns the live list for "entities", and
 * setValue passes every name to the superclass.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.model;

import java.util.ArrayList;
import java.util.List;

public class CountriesListResult
        extends EntitiesResult {

    private static final long serialVersionUID = 1796533617318489369L;
    /**
     * The list is final and starts empty, so callers add countries through getEntities.
     */
    private final ArrayList<RestCountry> entities = new ArrayList<>();

    public List<RestCountry> getEntities() {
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
