/*
 * Both fields are XStream attributes, so a price class is one element with Code and Name
 * attributes and no text or children. The element's own name comes from the alias of the field
 * that holds it.
 */
package com.evtavan.xtrip.server.gds.farelogix.model.common;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

/**
 * The price class (brand) of a flight's fare: its code and name.
 */
public class FlightPriceClass {

    @XStreamAsAttribute
    @XStreamAlias("Code")
    private String code;

    @XStreamAsAttribute
    @XStreamAlias("Name")
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
