/*
 * Holds the login request: a user id and a password, both Strings, written by Jackson under the
 * user_id and password keys.
 */
package com.evtavan.xtrip.server.transfers.iway.nextgen.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Login of an iway account.
 */
public class LoginRQ {
    /**
     * String here, unlike the Integer user ids of CreateOrderRQ and IwayOrder.
     */
    @JsonProperty("user_id")
    private String userId;
    @JsonProperty("password")
    private String password;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
