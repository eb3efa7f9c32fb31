package com.evtavan.xtrip.common.gds.exceptions;

import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.Xeption;

/**
 * The GDS gave no airline locator for the reservation.
 */
public class NoAirlineLocatorException extends Xeption {

    private static final long serialVersionUID = 1L;

    public NoAirlineLocatorException() {
        // Fixed message; the reservation lacking the locator is not carried with it.
        super(L10nResourcesManager.createL10nMessage("Не получен локатор авиакомпании"), null, null, null);
    }
}
