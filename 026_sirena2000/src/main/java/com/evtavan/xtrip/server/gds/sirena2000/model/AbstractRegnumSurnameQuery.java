/*
 * Adds regnum and surname as plain text child elements to the body of every query that extends it.
 * Subclasses such as BookingCancelQuery supply the root element name; either field is omitted
 * while null.
 */
package com.evtavan.xtrip.server.gds.sirena2000.model;

import com.evtavan.xtrip.common.gds.sirena2000.AbstractSirenaQuery;
import com.thoughtworks.xstream.annotations.XStreamAlias;

public abstract class AbstractRegnumSurnameQuery extends AbstractSirenaQuery {

    @XStreamAlias("regnum")
    private String regnum;
    @XStreamAlias("surname")
    private String surname;

    public String getRegnum() {
        return regnum;
    }

    public void setRegnum(String value) {
        this.regnum = value;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String value) {
        this.surname = value;
    }

}
