package com.evtavan.xtrip.common.hotels2.exception;

import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.model.Xeption;

/**
 * The imported booking is not to be saved (the order is unknown to the aggregator or access to it
 * is denied); the message tells the user why.
 */
public class NotSaveImportedBookingException extends Xeption {

    private static final long serialVersionUID = 1L;

    public NotSaveImportedBookingException(L10nMessage message) {
        // Only the end-user message is passed; the three other arguments are null.
        super(message, null, null, null);
    }

    /**
     * Message for the end user; {n} placeholders are filled from params.
     */
    public static NotSaveImportedBookingException forEndUser(String message, Object... params) {
        // A temporary Xeption fills in the placeholders; only its end-user message is kept.
        return new NotSaveImportedBookingException(Xeption.forEndUser(message, params).getEndUserMessage());
    }
}
