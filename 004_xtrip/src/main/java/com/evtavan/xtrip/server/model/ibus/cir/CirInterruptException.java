/*
 * Checked exception that the CIR processors throw to stop processing. It carries the HTTP status
 * code and body text that CirServletAdvice writes back to the caller. Both constructors check the
 * response message with TextUtil.requireNonBlank.
 */
package com.evtavan.xtrip.server.model.ibus.cir;

import com.evtavan.xtrip.common.util.TextUtil;

class CirInterruptException extends Exception{
    private final int responseCode;
    private final String responseMessage;

    CirInterruptException(String message, int responseCode, String responseMessage) {
        super(message);
        this.responseCode = responseCode;
        this.responseMessage = TextUtil.requireNonBlank(responseMessage, "message is blank");
    }

    CirInterruptException(String message, Throwable cause, int responseCode, String responseMessage) {
        super(message, cause);
        this.responseCode = responseCode;
        this.responseMessage = TextUtil.requireNonBlank(responseMessage, "message is blank");
    }

    int getResponseCode() {
        return responseCode;
    }

    String getResponseMessage() {
        return responseMessage;
    }
}
