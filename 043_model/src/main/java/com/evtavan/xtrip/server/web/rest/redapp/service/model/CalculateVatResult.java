/*
 * Result that holds a list of RestVatDetalization items. getValue returns the live list for
 * "vatComponents", and setValue hands every name to BaseRestEntity.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.model;

import com.evtavan.xtrip.common.rest.BaseRestEntity;

import java.util.ArrayList;
import java.util.List;

public class CalculateVatResult
        extends BaseRestEntity {

    private static final long serialVersionUID = -891736086286203701L;
    /**
     * The list is final and starts empty, so callers add components through getVatComponents.
     */
    private final ArrayList<RestVatDetalization> vatComponents = new ArrayList<>();

    public List<RestVatDetalization> getVatComponents() {
        return vatComponents;
    }

    @Override
    public Object getValue(String memberId) {
        if ("vatComponents".equals(memberId)) {
            return this.vatComponents;
        }
        return super.getValue(memberId);
    }

    @Override
    public void setValue(String memberId, Object value) {
        super.setValue(memberId, value);
    }
}
