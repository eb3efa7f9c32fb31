/*
 * A plain XStream bean whose code and name become Code and Name child elements. Either may be
 * null, and XStream then leaves that element out.
 */
package com.evtavan.xtrip.server.gds.farelogix.model.common;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * The aircraft of a flight: its code and name.
 */
public class Equipment {

    @XStreamAlias("Code")
    private String code;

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
