package com.evtavan.xtrip.server.transfers.iway.nextgen.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Error of an iway answer; the other answers extend it, an error set in place of the result.
 */
public class ErrorRS {
    /**
     * Null when the answer has no "error" key. Test it before reading a subclass's result.
     */
    @JsonProperty("error")
    private Error error;

    public Error getError() {
        return error;
    }

    public void setError(Error error) {
        this.error = error;
    }

    /**
     * Only the message of the error object is bound.
     */
    public static class Error {
        @JsonProperty("message")
        private String message;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
