package com.evtavan.xtrip.common.gds.sabre;

import com.evtavan.xtrip.common.gds.sabre.model.SabreGdsAccount;
import com.evtavan.xtrip.common.model.EntityReference;

/**
 * Base of the settings of the operations that complement booked reservations with data read from
 * Sabre: the account they are read through.
 */
public abstract class BaseSabreComplementBookingHandlerSettings {

    /**
     * This class extends no entity type and writes nothing itself, so it serializes none of its
     * members.
     */
    private EntityReference<SabreGdsAccount> gdsAccount;

    public EntityReference<SabreGdsAccount> getGdsAccount() {
        return gdsAccount;
    }

    public void setGdsAccount(EntityReference<SabreGdsAccount> value) {
        gdsAccount = value;
    }
}
