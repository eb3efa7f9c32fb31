/*
 * Lists the code systems whose codes can be stored, and toString shows each one's registered
 * display name.
 */
package com.evtavan.xtrip.server.externalApi.extApiV2.model;

import com.evtavan.xtrip.common.meta.rest.RestEnumItem;
import com.evtavan.xtrip.common.meta.rest.RestEnumType;
import com.evtavan.xtrip.common.meta.rest.RestMetaRegistry;

public enum ExtApiV2CodeSystem {

    IATA,

    CRT,

    EXPRESS,

    ISO,

    FLY_ARYSTAN;

    /**
     * Looks up this enum's class name in RestMetaRegistry, then the constant's name. If either
     * lookup misses, it returns name(), for example "IATA".
     */
    public String toString() {
        RestEnumType et=RestMetaRegistry.get().getEnums().get(this.getClass().getName());
        if (et==null)return name();
        RestEnumItem ei=et.getItems().get(name());
        if (ei==null)return name();
        return ei.getDisplayName();
    }

}
