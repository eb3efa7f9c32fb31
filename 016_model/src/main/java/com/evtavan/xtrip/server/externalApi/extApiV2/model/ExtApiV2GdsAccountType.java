/*
 * Has a single account type, HOTEL. toString returns its registered display name, or "HOTEL" if
 * the registry has no entry.
 */
package com.evtavan.xtrip.server.externalApi.extApiV2.model;

import com.evtavan.xtrip.common.meta.rest.RestEnumItem;
import com.evtavan.xtrip.common.meta.rest.RestEnumType;
import com.evtavan.xtrip.common.meta.rest.RestMetaRegistry;

public enum ExtApiV2GdsAccountType {

    HOTEL;

    /**
     * If either registry lookup returns null, the method returns name() instead of a display name.
     */
    public String toString() {
        RestEnumType et=RestMetaRegistry.get().getEnums().get(this.getClass().getName());
        if (et==null)return name();
        RestEnumItem ei=et.getItems().get(name());
        if (ei==null)return name();
        return ei.getDisplayName();
    }

}
