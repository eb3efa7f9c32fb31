/*
 * Response to a time check: it inherits whatever ErrorRS declares and adds one nested result
 * object, which Jackson fills from the result key. Result holds three Boolean flags, a notice and
 * two time limits, all boxed or string values, so any key missing from the response leaves its
 * field null.
 */
package com.evtavan.xtrip.server.transfers.iway.nextgen.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class CheckTimeRS extends ErrorRS {
    /**
     * Null when the response has no result key, so callers must check it before calling any Result
     * getter.
     */
    @JsonProperty("result")
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result {
        @JsonProperty("allow_booking")
        private Boolean allowBooking;

        @JsonProperty("notice")
        private String notice;

        /**
         * Boolean, not boolean: null means the key was absent, which is a different state from an
         * explicit false.
         */
        @JsonProperty("possible_connecting_time")
        private Boolean possibleConnectingTime;

        @JsonProperty("possible_pickup_time")
        private Boolean possiblePickupTime;

        /**
         * Both limits stay raw strings; nothing here parses them, so comparing them with a chosen
         * time is left to the caller.
         */
        @JsonProperty("min_allowed_time_order")
        private String minAllowedTimeOrder;

        @JsonProperty("min_connecting_time")
        private String minConnectingTime;

        public Boolean getAllowBooking() {
            return allowBooking;
        }

        public void setAllowBooking(Boolean allowBooking) {
            this.allowBooking = allowBooking;
        }

        public String getNotice() {
            return notice;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        public Boolean getPossibleConnectingTime() {
            return possibleConnectingTime;
        }

        public void setPossibleConnectingTime(Boolean possibleConnectingTime) {
            this.possibleConnectingTime = possibleConnectingTime;
        }

        public Boolean getPossiblePickupTime() {
            return possiblePickupTime;
        }

        public void setPossiblePickupTime(Boolean possiblePickupTime) {
            this.possiblePickupTime = possiblePickupTime;
        }

        public String getMinAllowedTimeOrder() {
            return minAllowedTimeOrder;
        }

        public void setMinAllowedTimeOrder(String minAllowedTimeOrder) {
            this.minAllowedTimeOrder = minAllowedTimeOrder;
        }

        public String getMinConnectingTime() {
            return minConnectingTime;
        }

        public void setMinConnectingTime(String minConnectingTime) {
            this.minConnectingTime = minConnectingTime;
        }
    }
}
