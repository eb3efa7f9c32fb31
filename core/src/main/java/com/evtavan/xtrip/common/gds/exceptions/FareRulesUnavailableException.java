package com.evtavan.xtrip.common.gds.exceptions;

import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.Xeption;

/**
 * The fare rules of the flight cannot be had.
 */
public class FareRulesUnavailableException extends Xeption {

    private static final long serialVersionUID = 1L;

    public FareRulesUnavailableException() {
        // No arguments, so the message names neither the flight nor the fare.
        super(L10nResourcesManager.createL10nMessage("Правила тарифа недоступны"), null, null, null);
    }
}
