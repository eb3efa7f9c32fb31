package com.evtavan.sabre.jaxws.messageheader;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlValue;

/**
 * Stand-in for the Sabre web service message part class PartyId, with only the members this
 * project calls; JAXB reads and writes it, as the service is called through JAX-WS.
 */
public class PartyId {

    @XmlAttribute(name = "Type")
    private String type;
    @XmlValue
    private String value;

    public String getType() {
        return type;
    }

    public void setType(String value) {
        type = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
