package com.evtavan.hotels.web.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): the login
 * and password of a request message.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class HotelsCredentials {

    private String login;
    private String password;

    public void setLogin(String value) {
        login = value;
    }

    public void setPassword(String value) {
        password = value;
    }
}
