package com.zendanix.services.merch.passenger.v03;

import javax.xml.bind.annotation.XmlAttribute;

/**
 * Stand-in for the Sabre web service message part class Passenger, with only the members this
 * project calls; JAXB reads and writes it, as the service is called through JAX-WS.
 */
public class Passenger {

    @XmlAttribute(name = "Id")
    private String id;
    @XmlAttribute(name = "Type")
    private String type;

    public String getId() {
        return id;
    }

    public void setId(String value) {
        id = value;
    }

    public String getType() {
        return type;
    }

    public void setType(String value) {
        type = value;
    }
}
