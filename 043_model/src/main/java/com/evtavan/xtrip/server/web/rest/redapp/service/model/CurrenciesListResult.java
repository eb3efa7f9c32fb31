/*
 * Result that holds a list of RestCurrency. getValue returns the live list for "entities", and
 * setValue passes every name, including "entities", to the superclass.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.model;

import java.util.ArrayList;
import java.util.List;

public class CurrenciesListResult
        extends EntitiesResult {

    private static final long serialVersionUID = -1471370707716904667L;
    /**
     * The list is final and starts empty, so callers add currencies through getEntities.
     */
    private final ArrayList<RestCurrency> entities = new ArrayList<>();

    public List<RestCurrency> getEntities() {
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
