/*
 * JAXB writes each non-null field as an element in the secext namespace set by package-info; a
 * null BinarySecurityToken or UsernameToken is left out of the XML.
 */
package com.evtavan.sabre.jaxws.secext;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Stand-in for the Sabre web service message part class Security, with only the members this
 * project calls; JAXB reads and writes it, as the service is called through JAX-WS.
 */
@XmlRootElement(name = "Security")
public class Security {

    @XmlElement(name = "BinarySecurityToken")
    private String binarySecurityToken;
    @XmlElement(name = "UsernameToken")
    private Security.UsernameToken usernameToken;

    public String getBinarySecurityToken() {
        return binarySecurityToken;
    }

    public void setBinarySecurityToken(String value) {
        binarySecurityToken = value;
    }

    public Security.UsernameToken getUsernameToken() {
        return usernameToken;
    }

    public void setUsernameToken(Security.UsernameToken value) {
        usernameToken = value;
    }

    public static class UsernameToken {

        @XmlElement(name = "Domain")
        private String domain;
        @XmlElement(name = "Organization")
        private String organization;
        @XmlElement(name = "Password")
        private String password;
        @XmlElement(name = "Username")
        private String username;

        public String getDomain() {
            return domain;
        }

        public void setDomain(String value) {
            domain = value;
        }

        public String getOrganization() {
            return organization;
        }

        public void setOrganization(String value) {
            organization = value;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String value) {
            password = value;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String value) {
            username = value;
        }
    }
}
