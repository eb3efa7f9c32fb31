/*
 * Lists the external systems that can be named. toString returns the display name registered in
 * RestMetaRegistry, or name() when none is found.
 */
package com.evtavan.xtrip.server.externalApi.extApiV2.model;

import com.evtavan.xtrip.common.meta.rest.RestEnumItem;
import com.evtavan.xtrip.common.meta.rest.RestEnumType;
import com.evtavan.xtrip.common.meta.rest.RestMetaRegistry;

public enum ExtApiV2ExternalSystem {

    KDS,

    ION,

    CONCUR,

    ISUITE,

    CONNECT_PROFILE,

    GET_THERE,

    RAKETA,

    PORTBILET,

    COMPANY_1C;

    /**
     * Two lookups, by enum class name and then by constant name. A miss at either step gives the
     * raw name, for example "COMPANY_1C".
     */
    public String toString() {
        RestEnumType et=RestMetaRegistry.get().getEnums().get(this.getClass().getName());
        if (et==null)return name();
        RestEnumItem ei=et.getItems().get(name());
        if (ei==null)return name();
        return ei.getDisplayName();
    }

}
