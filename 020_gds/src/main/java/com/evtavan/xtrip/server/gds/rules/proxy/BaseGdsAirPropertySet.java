/*
 * Extends the base air rule property set with a reference to the GDS account. The reference is
 * stored exactly as given through a plain getter and setter, and it stays null until something
 * sets it.
 */
package com.evtavan.xtrip.server.gds.rules.proxy;

import com.evtavan.xtrip.common.gds.model.BaseGdsAccount;
import com.evtavan.xtrip.common.gds.rules.GdsPropertiesProvider;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.server.model.handlers.BaseAirPropertySet;

public class BaseGdsAirPropertySet
        extends BaseAirPropertySet implements GdsPropertiesProvider {
    private static final long serialVersionUID = -9184206158036538124L;

    private EntityReference<? extends BaseGdsAccount> gdsAccount;

    public EntityReference<? extends BaseGdsAccount> getGdsAccount() {
        return gdsAccount;
    }

    public void setGdsAccount(EntityReference<? extends BaseGdsAccount> gdsAccount) {
        this.gdsAccount = gdsAccount;
    }
}
