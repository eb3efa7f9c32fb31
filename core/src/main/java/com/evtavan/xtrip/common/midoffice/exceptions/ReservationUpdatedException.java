package com.evtavan.xtrip.common.midoffice.exceptions;

import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.Xeption;

/**
 * The reservation changed in the supplier's system while the operation ran; it is to be
 * refreshed before the operation is repeated.
 */
public class ReservationUpdatedException extends Xeption {

    private static final long serialVersionUID = -3358302773160785414L;

    public ReservationUpdatedException() {
        // No arguments: the message is fixed text made localizable, so every occurrence reads the
        // same.
        super(L10nResourcesManager.createL10nMessage("Бронирование изменилось, обновите его и повторите операцию"), null, null, null);
    }
}
