/*
 * Maps the raceinfo query, which XStream writes as a raceinfo element with company, num and date
 * children, each a plain string passed through unchecked; a null field is left out.
 */
package com.evtavan.xtrip.server.gds.sirena2000.model;

import com.evtavan.xtrip.common.gds.sirena2000.AbstractSirenaQuery;
import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * Query raceinfo: the details (aircraft...) of a flight on a date.
 */
@XStreamAlias("raceinfo")
public class RaceInfoQuery extends AbstractSirenaQuery {

    @XStreamAlias("company")
    private String company;
    @XStreamAlias("num")
    private String num;
    /**
     * The date is a string in whatever form the caller supplies; nothing here formats or validates
     * it.
     */
    @XStreamAlias("date")
    private String date;

    public String getCompany() {
        return company;
    }

    public void setCompany(String value) {
        company = value;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String value) {
        num = value;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String value) {
        date = value;
    }
}
