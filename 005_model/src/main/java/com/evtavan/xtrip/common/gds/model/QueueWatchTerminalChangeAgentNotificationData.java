/*
 * Details of a terminal change notice: the flight number, whether the airport is the departure
 * one, the airport and the terminal. toXML and fromXML first handle the parent's notificationType
 * through super, then these four fields under fixed element names in one fixed order.
 */
package com.evtavan.xtrip.common.gds.model;

import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * Change of the terminal of a flight announced by the airline.
 */
public class QueueWatchTerminalChangeAgentNotificationData extends QueueWatchAgentNotificationData {

    private static final long serialVersionUID = 594775139745827253L;

    private String flightNumber;
    /**
     * Boxed, so null means not stated, apart from true or false.
     */
    private Boolean isDepartureAirport;
    private DictionaryReference<GeoLocation> airport;
    /**
     * Terminal as text; it and flightNumber are written and read through writeObject and
     * readObject rather than the string helpers, and both directions use the same helper.
     */
    private String terminal;

    public String getFlightNumber() {
        return flightNumber;
    }

    public void setFlightNumber(String value) {
        flightNumber = value;
    }

    public Boolean getIsDepartureAirport() {
        return isDepartureAirport;
    }

    public void setIsDepartureAirport(Boolean value) {
        isDepartureAirport = value;
    }

    public DictionaryReference<GeoLocation> getAirport() {
        return airport;
    }

    public void setAirport(DictionaryReference<GeoLocation> value) {
        airport = value;
    }

    public String getTerminal() {
        return terminal;
    }

    public void setTerminal(String value) {
        terminal = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "flightNumber", flightNumber);
        XHelper.writeObject(elm, "isDepartureAirport", isDepartureAirport);
        XHelper.writeObject(elm, "airport", airport);
        XHelper.writeObject(elm, "terminal", terminal);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        // super first restores notificationType; the four reads after it replace every field of
        // this class.
        super.fromXML(elm);
        flightNumber = XHelper.readObject(elm, "flightNumber");
        isDepartureAirport = XHelper.readObject(elm, "isDepartureAirport");
        airport = XHelper.readObject(elm, "airport");
        terminal = XHelper.readObject(elm, "terminal");
    }
}
