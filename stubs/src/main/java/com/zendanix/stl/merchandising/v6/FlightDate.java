package com.zendanix.stl.merchandising.v6;

import java.sql.Date;

/**
 * Stand-in for the Sabre web service message part class FlightDate, with only the members this
 * project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.stl.merchandising.v6.xml).
 */
public class FlightDate {

    private Date date;

    public Date getDate() {
        return date;
    }

    public void setDate(Date value) {
        date = value;
    }
}
