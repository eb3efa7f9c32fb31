/*
 * Holds a user name and password for basic authorization as plain mutable fields; it is exchanged
 * by Java serialization only, and nothing here checks, trims or transforms either value.
 */
package com.evtavan.xtrip.common.model.net;

import java.io.Serializable;

/**
 * User name and password for a basic-authorized connection.
 */
public class AuthorizationSettings implements Serializable {

    private static final long serialVersionUID = 8163017451207409513L;

    private String userName;
    private String password;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
