package com.evtavan.hotels.web.ws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): the
 * context of a call: the user, its password or token and the way it is checked, the locale, the PCC
 * and the priorities of the providers.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class InvocationContext {

    private String loginName;
    private String password;
    private AuthMethod authMethod;
    private String authToken;
    private String locale;
    private String pcc;
    private List<ProviderPriority> providerPriorities = new ArrayList<>();

    public void setLoginName(String value) {
        loginName = value;
    }

    public void setPassword(String value) {
        password = value;
    }

    public void setAuthMethod(AuthMethod value) {
        authMethod = value;
    }

    public void setAuthToken(String value) {
        authToken = value;
    }

    public void setLocale(String value) {
        locale = value;
    }

    public void setPcc(String value) {
        pcc = value;
    }

    public List<ProviderPriority> getProviderPriorities() {
        return providerPriorities;
    }
}
