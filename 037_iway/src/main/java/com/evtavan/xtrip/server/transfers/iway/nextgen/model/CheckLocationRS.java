/*
 * Maps the answer to a location check: the inherited error plus a result with a Boolean flag and a
 * message. Either part is null when the answer leaves its key out.
 */
package com.evtavan.xtrip.server.transfers.iway.nextgen.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Answer of a location check: whether the point lies in the places' areas, and why not.
 */
public class CheckLocationRS extends ErrorRS {
    @JsonProperty("result")
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result {
        /**
         * Null when the key is absent, and unboxing a null Boolean into a boolean throws
         * NullPointerException, so check for null first.
         */
        @JsonProperty("from_polygons")
        private Boolean fromPolygons;
        @JsonProperty("message")
        private String message;

        public Boolean getFromPolygons() {
            return fromPolygons;
        }

        public void setFromPolygons(Boolean fromPolygons) {
            this.fromPolygons = fromPolygons;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
