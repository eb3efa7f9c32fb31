package com.zendanix.services.merch.fare.v03;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlIDREF;

/**
 * Stand-in for the Sabre web service message part class FareBreakAssociation, with only the
 * members this project calls; JAXB reads and writes it, as the service is called through JAX-WS.
 */
public class FareBreakAssociation {

    @XmlIDREF @XmlAttribute(name = "FareInfoRef")
    private FareInfo fareInfoRef;

    public FareInfo getFareInfoRef() {
        return fareInfoRef;
    }

    public void setFareInfoRef(FareInfo value) {
        fareInfoRef = value;
    }
}
