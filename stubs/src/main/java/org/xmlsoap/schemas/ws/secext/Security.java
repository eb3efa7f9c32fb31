package org.xmlsoap.schemas.ws.secext;

/**
 * Stand-in for the WS-Security header class Security of the Sabre web services, with only the
 * members this project calls: the binary security token of the session; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/org.xmlsoap.schemas.ws.secext.xml).
 */
public class Security {

    private String binarySecurityToken;

    public String getBinarySecurityToken() {
        return binarySecurityToken;
    }
}
