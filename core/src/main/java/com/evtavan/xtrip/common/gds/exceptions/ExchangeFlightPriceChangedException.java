package com.evtavan.xtrip.common.gds.exceptions;

import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.Xeption;

/**
 * The price of the flight chosen for an exchange changed.
 */
public class ExchangeFlightPriceChangedException extends Xeption {

    private static final long serialVersionUID = 1L;

    public ExchangeFlightPriceChangedException() {
        // Takes nothing, so the message carries neither the old nor the new amount.
        super(L10nResourcesManager.createL10nMessage("Стоимость обмена изменилась"), null, null, null);
    }
}
