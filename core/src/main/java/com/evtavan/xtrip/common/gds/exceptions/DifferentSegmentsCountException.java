package com.evtavan.xtrip.common.gds.exceptions;

import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.Xeption;

/**
 * The GDS gave another number of segments than the reservation holds.
 */
public class DifferentSegmentsCountException extends Xeption {

    private static final long serialVersionUID = 1L;

    public DifferentSegmentsCountException() {
        // A fixed message with no arguments, so it never says which reservation it is or how the
        // segment counts differ.
        super(L10nResourcesManager.createL10nMessage("Количество сегментов в системе бронирования отличается от количества сегментов в бронировании"), null, null, null);
    }
}
