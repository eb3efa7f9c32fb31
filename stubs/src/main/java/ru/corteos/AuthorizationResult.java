package ru.corteos;

/**
 * Stand-in for the Corteos web service's message class (not served by any registry): the result of
 * a login, the token that authorizes the next requests.
 */
public class AuthorizationResult {

    private AuthorizationToken authToken;

    public AuthorizationToken getAuthToken() {
        return authToken;
    }

    public void setAuthToken(AuthorizationToken value) {
        authToken = value;
    }
}
