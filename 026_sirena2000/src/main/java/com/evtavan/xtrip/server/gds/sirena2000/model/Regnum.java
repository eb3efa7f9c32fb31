package com.evtavan.xtrip.server.gds.sirena2000.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamConverter;
import com.thoughtworks.xstream.converters.extended.ToAttributedValueConverter;

/**
 * A PNR's number (the element's text) with the version of the PNR it was read in.
 */
@XStreamAlias("regnum")
@XStreamConverter(value = ToAttributedValueConverter.class, strings = { "value" })
public class Regnum {

    // The number is written as the element's text, with version as an attribute: <regnum
    // version="...">...</regnum>. A null version writes no attribute.
    private String value;
    @XStreamAlias("version")
    private String version;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String value) {
        version = value;
    }
}
