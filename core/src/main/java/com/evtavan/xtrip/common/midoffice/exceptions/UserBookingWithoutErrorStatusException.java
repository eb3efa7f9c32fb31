package com.evtavan.xtrip.common.midoffice.exceptions;

import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.model.Xeption;

/**
 * The operation the user asked for was not done, but the booking is in order (its reservation
 * does not get the error status); the message tells the user why.
 */
public class UserBookingWithoutErrorStatusException extends Xeption {

    private static final long serialVersionUID = 4218009310297554102L;

    public UserBookingWithoutErrorStatusException(L10nMessage message) {
        // The message is the only content; the other constructor arguments stay null.
        super(message, null, null, null);
    }
}
