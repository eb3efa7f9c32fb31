/*
 * Exception whose only content is a localized message; the other three superclass constructor
 * arguments are passed as null.
 */
package com.evtavan.xtrip.common.gds.exceptions;

import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.Xeption;

/**
 * The reservation in the GDS holds no segments.
 */
public class NoSegmentsInBookingException extends Xeption {

    private static final long serialVersionUID = 1L;

    public NoSegmentsInBookingException() {
        super(L10nResourcesManager.createL10nMessage("В бронировании отсутствуют сегменты"), null, null, null);
    }
}
