package com.evtavan.hotels.web.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): the agent
 * who books.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class AgentInfo {

    private String name;
    private String email;
    private String phone;

    public void setName(String value) {
        name = value;
    }

    public void setEmail(String value) {
        email = value;
    }

    public void setPhone(String value) {
        phone = value;
    }
}
