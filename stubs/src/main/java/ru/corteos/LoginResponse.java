package ru.corteos;

/**
 * Stand-in for the Corteos web service's message class (not served by any registry): the answer to
 * Login.
 */
public class LoginResponse {

    private AuthorizationResult loginResult;

    public AuthorizationResult getLoginResult() {
        return loginResult;
    }

    public void setLoginResult(AuthorizationResult value) {
        loginResult = value;
    }
}
