/*
 * Builds one itinerary from XML. Attributes give the key, locator, system id, booking time and
 * time limit. Four wrapper elements give lists of legs, masks, passengers and tickets. Each list
 * is refilled by fromXML from its own path, with every child built by its class's fromXML through
 * CorteosModelHelper.readObject.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order.model.avia;

import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.CorteosModelHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.w3c.dom.Element;

public class CorteosItinerary {
    private /*_declare_p*/ String /*p*/ key/*p_*/;
    private /*_declare_p*/ String /*p*/ locator/*p_*/;
    private /*_declare_p*/ Integer /*p*/ idSystem/*p_*/;
    private /*_declare_p*/ Date /*p*/ dateBooked/*p_*/;
    private /*_declare_p*/ Date /*p*/ timeLimit/*p_*/;
    /**
     * These final lists are filled only by fromXML, and the getters hand out these same instances.
     */
    private final List<CorteosLeg> /*p*/ legs/*p_*/ = new ArrayList<>();
    private final List<CorteosMask> /*p*/ masks/*p_*/ = new ArrayList<>();
    private final List<CorteosPassenger> /*p*/ passengers/*p_*/ = new ArrayList<>();
    private final List<CorteosTicket> /*p*/ tickets/*p_*/ = new ArrayList<>();

    public String /*_p*/ getKey/*_p_*/() {
        return key;
    }

    public String /*_p*/ getLocator/*_p_*/() {
        return locator;
    }

    public Integer /*_p*/ getIdSystem/*_p_*/() {
        return idSystem;
    }

    public Date /*_p*/ getDateBooked/*_p_*/() {
        return dateBooked;
    }

    public Date /*_p*/ getTimeLimit/*_p_*/() {
        return timeLimit;
    }

    public List<CorteosLeg> /*_p*/ getLegs/*_p_*/() {
        return legs;
    }

    public List<CorteosMask> /*_p*/ getMasks/*_p_*/() {
        return masks;
    }

    public List<CorteosPassenger> /*_p*/ getPassengers/*_p_*/() {
        return passengers;
    }

    public List<CorteosTicket> /*_p*/ getTickets/*_p_*/() {
        return tickets;
    }

    void fromXML/*_x2p*/(Element elm) throws Exception {
        key = CorteosModelHelper.readString(elm, "@Key");
        locator = CorteosModelHelper.readString(elm, "@Locator");
        // Parsed by XHelper.readInt rather than through the helper's blank-to-null string rule.
        idSystem = XHelper.readInt(elm, "@id_System");
        dateBooked = CorteosModelHelper.readDateTime(elm, "@DateBooked");
        // The attribute is spelled Timelimit here. Both dates accept any format that readDateTime
        // knows.
        timeLimit = CorteosModelHelper.readDateTime(elm, "@Timelimit");
        // Each list is cleared before it is refilled, so a second fromXML call does not append to
        // earlier results.
        legs.clear();
        // Only Leg elements inside a Legs wrapper are read. A null from readObject is skipped
        // rather than added.
        for (Element subelm: XmlUtil.getElements(elm, "Legs/Leg")) {
            CorteosLeg leg = CorteosModelHelper.readObject(subelm, ".", CorteosLeg::new, CorteosLeg::fromXML);
            if (leg != null) {
                legs.add(leg);
            }
        }

        masks.clear();
        for (Element subelm: XmlUtil.getElements(elm, "Masks/Mask")) {
            CorteosMask mask = CorteosModelHelper.readObject(subelm, ".", CorteosMask::new, CorteosMask::fromXML);
            if (mask != null) {
                masks.add(mask);
            }
        }

        passengers.clear();
        for (Element subelm: XmlUtil.getElements(elm, "Passengers/Passenger")) {
            CorteosPassenger passenger = CorteosModelHelper.readObject(subelm, ".", CorteosPassenger::new, CorteosPassenger::fromXML);
            if (passenger != null) {
                passengers.add(passenger);
            }
        }

        // Tickets are read last, from Tickets/Ticket, in the same way as the lists above.
        tickets.clear();
        for (Element subelm: XmlUtil.getElements(elm, "Tickets/Ticket")) {
            CorteosTicket ticket = CorteosModelHelper.readObject(subelm, ".", CorteosTicket::new, CorteosTicket::fromXML);
            if (ticket != null) {
                tickets.add(ticket);
            }
        }

    }

}
