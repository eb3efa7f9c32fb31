/*
 * Lists the kinds of dictionary an entry can belong to. toString shows the registered display name
 * and falls back to the constant name.
 */
package com.evtavan.xtrip.server.externalApi.extApiV2.model;

import com.evtavan.xtrip.common.meta.rest.RestEnumItem;
import com.evtavan.xtrip.common.meta.rest.RestEnumType;
import com.evtavan.xtrip.common.meta.rest.RestMetaRegistry;

public enum ExtApiV2DictionaryType {

    AIRLINE,

    GEOLOCATION,

    COUNTRY,

    RAILWAY_STATION,

    PASSENGER_TYPE;

    /**
     * Looks up the enum class in RestMetaRegistry, then this constant's name. For example,
     * RAILWAY_STATION with no registry entry prints as "RAILWAY_STATION".
     */
    public String toString() {
        RestEnumType et=RestMetaRegistry.get().getEnums().get(this.getClass().getName());
        if (et==null)return name();
        RestEnumItem ei=et.getItems().get(name());
        if (ei==null)return name();
        return ei.getDisplayName();
    }

}
