/*
 * Holds one aeroexpress trip read from child elements: departure time, a return flag, the route
 * and a nested engine. fromXML fills every field in one pass. The engine can itself contain an
 * Aeroexpress, so nesting goes as deep as the XML does.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order.model.aeroexpress;

import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.CorteosModelHelper;

import java.util.Date;

import org.w3c.dom.Element;

public class CorteosAeroexpress {
    private Date dateDepart;
    private boolean dateReturn;
    private String route;
    private CorteosAeroexpressEngine aeroexpressEngine;

    public Date getDateDepart() {
        return dateDepart;
    }

    public boolean getDateReturn() {
        return dateReturn;
    }

    public String getRoute() {
        return route;
    }

    public CorteosAeroexpressEngine getAeroexpressEngine() {
        return aeroexpressEngine;
    }

    void fromXML(Element elm) throws Exception {
        dateDepart = CorteosModelHelper.readDateTime(elm, "DateDepart");
        // True only for text equal to "true" ignoring case. A missing value gives null, which
        // equalsIgnoreCase treats as false.
        dateReturn = Boolean.toString(true).equalsIgnoreCase(CorteosModelHelper.readString(elm, "DateReturn"));
        route = CorteosModelHelper.readString(elm, "Route");
        aeroexpressEngine = CorteosModelHelper.readObject(elm, "AeroexpressEngine", CorteosAeroexpressEngine::new, CorteosAeroexpressEngine::fromXML);
    }
}
