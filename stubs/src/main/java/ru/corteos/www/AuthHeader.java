package ru.corteos.www;

/**
 * Stand-in for the Corteos web service's message class (not served by any registry): the SOAP
 * header of the end customer API, the authorization token a request carries.
 */
public class AuthHeader {

    private String token;

    public void setToken(String value) {
        token = value;
    }

    public String getToken() {
        return token;
    }
}
