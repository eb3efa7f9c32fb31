/*
 * Holds the locator, ticket and ticket blank of an aeroexpress booking, plus the trip it contains,
 * all read by fromXML from child elements. Absent children leave their fields null.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order.model.aeroexpress;

import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.CorteosModelHelper;

import org.w3c.dom.Element;

public class CorteosAeroexpressEngine {
    private String aeroexpressLocator;
    private String aeroexpressTicket;
    private String aeroexpressTicketBlank;
    private CorteosAeroexpress aeroexpress;

    public String getAeroexpressLocator() {
        return aeroexpressLocator;
    }

    public String getAeroexpressTicket() {
        return aeroexpressTicket;
    }

    public String getAeroexpressTicketBlank() {
        return aeroexpressTicketBlank;
    }

    public CorteosAeroexpress getAeroexpress() {
        return aeroexpress;
    }

    void fromXML(Element elm) throws Exception {
        aeroexpressLocator = CorteosModelHelper.readString(elm, "AeroexpressLocator");
        aeroexpressTicket = CorteosModelHelper.readString(elm, "AeroexpressTicket");
        aeroexpressTicketBlank = CorteosModelHelper.readString(elm, "AeroexpressTicketBlank");
        // Reads back into CorteosAeroexpress, whose fromXML in turn reads an AeroexpressEngine
        // child. Each level is built only when its element exists.
        aeroexpress = CorteosModelHelper.readObject(elm, "Aeroexpress", CorteosAeroexpress::new, CorteosAeroexpress::fromXML);
    }
}
