/*
 * Holds two attributes of a commission element, NumberOfDecimals and Type; both fields are object
 * types, so an absent attribute leaves the field null rather than zero.
 */
package com.evtavan.xtrip.server.gds.farelogix.model.common;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

public class Commission {

    @XStreamAlias("NumberOfDecimals")
    @XStreamAsAttribute
    private Integer numberOfDecimals;

    @XStreamAlias("Type")
    @XStreamAsAttribute
    private Type type;

    public Integer getNumberOfDecimals() {
        return numberOfDecimals;
    }

    public void setNumberOfDecimals(Integer numberOfDecimals) {
        this.numberOfDecimals = numberOfDecimals;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }
}
