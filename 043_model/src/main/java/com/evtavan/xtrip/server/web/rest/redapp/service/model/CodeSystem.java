/*
 * Enum of two code systems whose toString shows a display name from the REST metadata registry
 * when one is registered, and otherwise the constant name.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.model;

import com.evtavan.xtrip.common.meta.rest.RestEnumItem;
import com.evtavan.xtrip.common.meta.rest.RestEnumType;
import com.evtavan.xtrip.common.meta.rest.RestMetaRegistry;

/**
 * Коды авиакомпании
 */
public enum CodeSystem {
    IATA,
    CRT;

    @Override
    public String toString() {
        // Looks up the enum by its fully qualified class name. If there is no entry, or no item
        // for this constant, toString falls back to name(); for example, CRT with no item gives
        // "CRT".
        RestEnumType et = RestMetaRegistry.get().getEnums().get(getClass().getName());
        if (et == null) {
            return name();
        }
        RestEnumItem ei = et.getItems().get(name());
        return ei == null ? name() : ei.getDisplayName();
    }
}
