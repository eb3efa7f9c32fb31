package com.evtavan.xtrip.common.hotels2.exception;

import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.model.Xeption;

/**
 * The rate of the offer can no longer be had; the message tells the user.
 */
public class RateIsUnavailableException extends Xeption {

    private static final long serialVersionUID = 1L;

    public RateIsUnavailableException(L10nMessage message) {
        // Carries only the end-user message; the three other arguments are null.
        super(message, null, null, null);
    }

    /**
     * Message for the end user; {n} placeholders are filled from params.
     */
    public static RateIsUnavailableException forEndUser(String message, Object... params) {
        // Built through Xeption.forEndUser so the placeholders are filled, then only the message
        // is kept.
        return new RateIsUnavailableException(Xeption.forEndUser(message, params).getEndUserMessage());
    }
}
