package com.evtavan.xtrip.common.gds.exceptions;

import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.Xeption;

/**
 * The GDS found no reservation of the record locator.
 */
public class PnrNotFoundException extends Xeption {

    private static final long serialVersionUID = 1L;

    public PnrNotFoundException() {
        // The record locator that was searched for is not kept, so the message cannot name it.
        super(L10nResourcesManager.createL10nMessage("Бронирование не найдено в системе бронирования"), null, null, null);
    }
}
