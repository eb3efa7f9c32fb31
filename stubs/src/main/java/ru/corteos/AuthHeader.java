package ru.corteos;

/**
 * Stand-in for the Corteos web service's SOAP header message class (not served by any registry):
 * the authorization token a request carries.
 */
public class AuthHeader {

    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String value) {
        token = value;
    }
}
