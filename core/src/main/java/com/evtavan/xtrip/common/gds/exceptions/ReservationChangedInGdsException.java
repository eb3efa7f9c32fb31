package com.evtavan.xtrip.common.gds.exceptions;

import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.Xeption;

/**
 * The reservation was changed in the GDS since it was read.
 */
public class ReservationChangedInGdsException extends Xeption {

    private static final long serialVersionUID = 1L;

    public ReservationChangedInGdsException() {
        // Carries no detail of what changed in the GDS, only the fixed message.
        super(L10nResourcesManager.createL10nMessage("Бронирование было изменено в системе бронирования"), null, null, null);
    }
}
