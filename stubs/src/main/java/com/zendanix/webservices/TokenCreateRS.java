package com.zendanix.webservices;

/**
 * Stand-in for the Sabre web service message class TokenCreateRS, with only the members this
 * project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.webservices.xml).
 */
public class TokenCreateRS {

    private boolean successPresent;

    public boolean ifSuccessPresent() {
        return successPresent;
    }

    public void flagSuccessPresent(boolean value) {
        successPresent = value;
    }
}
