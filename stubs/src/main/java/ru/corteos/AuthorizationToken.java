package ru.corteos;

/**
 * Stand-in for the Corteos web service's message class (not served by any registry): the
 * authorization token its login returns.
 */
public class AuthorizationToken {

    private String tokenValue;

    public String getTokenValue() {
        return tokenValue;
    }

    public void setTokenValue(String value) {
        tokenValue = value;
    }
}
