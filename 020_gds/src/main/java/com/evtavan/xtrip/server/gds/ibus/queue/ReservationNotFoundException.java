/*
 * Exception raised when no reservation has the given PNR record locator; its localized message
 * inserts the locator, for example ABC123, at the {0} placeholder.
 */
package com.evtavan.xtrip.server.gds.ibus.queue;

import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.Xeption;

public class ReservationNotFoundException extends Xeption {
    public ReservationNotFoundException(String recordLocator) {
        super(null, 
                L10nResourcesManager.createL10nMessage("Не найдено бронирований с pnr {0}", recordLocator),
                null,
                null
        );
    }

}
