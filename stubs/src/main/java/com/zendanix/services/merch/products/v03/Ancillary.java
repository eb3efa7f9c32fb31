package com.zendanix.services.merch.products.v03;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.XmlIDREF;

/**
 * Stand-in for the Sabre web service message part class Ancillary, with only the members this
 * project calls; JAXB reads and writes it, as the service is called through JAX-WS.
 */
public class Ancillary {

    @XmlIDREF @XmlAttribute(name = "AncillaryDefinitionRef")
    private Object ancillaryDefinitionRef;
    @XmlID @XmlAttribute(name = "AncillaryId")
    private String ancillaryId;

    public Object getAncillaryDefinitionRef() {
        return ancillaryDefinitionRef;
    }

    public String getAncillaryId() {
        return ancillaryId;
    }
}
