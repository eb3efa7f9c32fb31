package com.evtavan.xtrip.common.gds.exceptions;

import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.Xeption;

/**
 * The flight chosen for an exchange is no longer offered.
 */
public class ExchangeFlightNotFoundException extends Xeption {

    private static final long serialVersionUID = 1L;

    public ExchangeFlightNotFoundException() {
        // Takes nothing, so the message cannot name the flight that was sought.
        super(L10nResourcesManager.createL10nMessage("Рейс для обмена не найден"), null, null, null);
    }
}
