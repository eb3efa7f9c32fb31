package org.xmlsoap.schemas.ws.secext;

/**
 * Stand-in for the WS-Security header class Security of the Sabre web services, with only the
 * members this project calls: the binary security token of the session, or the user name token a
 * session is opened with; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/org.xmlsoap.schemas.ws.secext.xml).
 */
public class Security {

    private String binarySecurityToken;
    private UsernameToken usernameToken;

    public String getBinarySecurityToken() {
        return binarySecurityToken;
    }

    public void setBinarySecurityToken(String value) {
        binarySecurityToken = value;
    }

    public UsernameToken getUsernameToken() {
        return usernameToken;
    }

    public void setUsernameToken(UsernameToken value) {
        usernameToken = value;
    }

    /**
     * The user, password, organization (PCC) and domain a session is opened with.
     */
    public static class UsernameToken {

        private String username;
        private String password;
        private String organization;
        private String domain;

        public String getUsername() {
            return username;
        }

        public void setUsername(String value) {
            username = value;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String value) {
            password = value;
        }

        public String getOrganization() {
            return organization;
        }

        public void setOrganization(String value) {
            organization = value;
        }

        public String getDomain() {
            return domain;
        }

        public void setDomain(String value) {
            domain = value;
        }
    }
}
