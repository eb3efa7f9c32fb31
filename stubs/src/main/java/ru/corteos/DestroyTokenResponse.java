package ru.corteos;

/**
 * Stand-in for the Corteos web service's message class (not served by any registry): the answer to
 * DestroyToken, whether the token was destroyed.
 */
public class DestroyTokenResponse {

    private boolean destroyTokenResult;

    public boolean isDestroyTokenResult() {
        return destroyTokenResult;
    }

    public void setDestroyTokenResult(boolean value) {
        destroyTokenResult = value;
    }
}
