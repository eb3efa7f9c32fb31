package com.evtavan.xtrip.common.hotels2.exception;

import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.model.Xeption;

/**
 * A synchronization of a hotel booking found a change it may not make; the reservation gets the
 * error status and the message tells the user why.
 */
public class SyncHotelBookingSetErrorStatusException extends Xeption {

    private static final long serialVersionUID = 1L;

    public SyncHotelBookingSetErrorStatusException(L10nMessage message) {
        // Only the message for the user is set; the three other arguments stay null.
        super(message, null, null, null);
    }

    /**
     * Message for the end user; {n} placeholders are filled from params.
     */
    public static SyncHotelBookingSetErrorStatusException forEndUser(String message, Object... params) {
        // The message is built by a temporary Xeption, whose end-user message is then the only
        // part used.
        return new SyncHotelBookingSetErrorStatusException(Xeption.forEndUser(message, params).getEndUserMessage());
    }
}
