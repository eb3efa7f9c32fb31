/*
 * Exception with one fixed localized message, built through L10nResourcesManager and passed to
 * RethrowException; since the constructor takes no arguments, every instance carries the same
 * text.
 */
package com.evtavan.xtrip.server.gds.ibus.exception;

import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.midoffice.exceptions.RethrowException;

public class NumberOfSeatsDoesNotEqualNumberOfPartiesInSegmentException extends RethrowException {

    public NumberOfSeatsDoesNotEqualNumberOfPartiesInSegmentException() {
        super(L10nResourcesManager.createL10nMessage("Перевозчик предоставляет услугу выбора мест только для ВСЕХ пассажиров на сегменте. Частичная отмена уже выбранных мест не допускается. При необходимости отмены мест, отмените ВСЕ места на сегменте."));
    }

}
