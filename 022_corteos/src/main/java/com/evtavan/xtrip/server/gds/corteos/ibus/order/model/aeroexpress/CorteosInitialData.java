/*
 * Reads departure time, return flag and route from child elements of those names. It uses the same
 * readers and rules as CorteosAeroexpress, but has no nested engine.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order.model.aeroexpress;

import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.CorteosModelHelper;

import java.util.Date;

import org.w3c.dom.Element;

public class CorteosInitialData {
    private Date dateDepart;
    private boolean dateReturn;
    private String route;

    public Date getDateDepart() {
        return dateDepart;
    }

    public boolean getDateReturn() {
        return dateReturn;
    }

    public String getRoute() {
        return route;
    }

    void fromXML(Element elm) throws Exception {
        dateDepart = CorteosModelHelper.readDateTime(elm, "DateDepart");
        dateReturn = Boolean.toString(true).equalsIgnoreCase(CorteosModelHelper.readString(elm, "DateReturn"));
        route = CorteosModelHelper.readString(elm, "Route");
    }
}
