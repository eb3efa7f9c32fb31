package com.evtavan.xtrip.common.gds.sirena2000.model;

import com.evtavan.xtrip.common.model.EntityReference;

/**
 * Base of the settings of the operations that complement booked reservations with data read from
 * Sirena: the account they are read through.
 */
public abstract class BaseSirenaComplementBookingHandlerSettings {

    /**
     * Held as a reference to the entity, not as the account itself, and null until set.
     */
    private EntityReference<SirenaGdsAccount> gdsAccount;

    public EntityReference<SirenaGdsAccount> getGdsAccount() {
        return gdsAccount;
    }

    public void setGdsAccount(EntityReference<SirenaGdsAccount> value) {
        gdsAccount = value;
    }
}
