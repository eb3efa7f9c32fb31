/*
 * Maps the login answer to a token nested under result, beside the inherited error. Reading it as
 * getResult().getToken() needs a null check on the result first, since the result is null whenever
 * the answer has no result key.
 */
package com.evtavan.xtrip.server.transfers.iway.nextgen.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Answer of a login: the access token.
 */
public class LoginRS extends ErrorRS {
    @JsonProperty("result")
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result {
        @JsonProperty("token")
        private String token;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
