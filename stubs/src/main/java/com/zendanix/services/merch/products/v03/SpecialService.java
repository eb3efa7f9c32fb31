package com.zendanix.services.merch.products.v03;

import javax.xml.bind.annotation.XmlValue;

/**
 * Stand-in for the Sabre web service message part class SpecialService, with only the members this
 * project calls; JAXB reads and writes it, as the service is called through JAX-WS.
 */
public class SpecialService {

    @XmlValue
    private String value;

    public String getValue() {
        return value;
    }
}
