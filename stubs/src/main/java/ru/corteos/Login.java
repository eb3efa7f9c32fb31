package ru.corteos;

import org.joda.time.DateTime;

/**
 * Stand-in for the Corteos web service's message class (not served by any registry): the login
 * request (operation Login): the account's e-mail and password, and until when the token asked for
 * stays valid.
 */
public class Login {

    private String email;
    private String password;
    private DateTime validityDate;

    public void setEmail(String value) {
        email = value;
    }

    public void setPassword(String value) {
        password = value;
    }

    public void setValidityDate(DateTime value) {
        validityDate = value;
    }

    public String getEmail() {
        return email;
    }

    public String getPassword() {
        return password;
    }
}
