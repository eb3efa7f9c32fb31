package com.evtavan.xtrip.common.gds.model;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * Flight number a search asks for, with the airline operating it when the number is qualified by
 * one (no airline: any airline's flight of that number).
 */
public class QualifiedFlightNumber extends BaseIdentity {

    private static final long serialVersionUID = -3417092356611580442L;

    /**
     * No setters: in this class both fields are set only by fromXML, so a new instance holds nulls
     * until read.
     */
    private String flightNumber;
    private DictionaryReference<Airline> airline;

    public String getFlightNumber() {
        return flightNumber;
    }

    public DictionaryReference<Airline> getAirline() {
        return airline;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeString(elm, "flightNumber", flightNumber);
        XHelper.writeObject(elm, "airline", airline);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // readString here matches writeString in toXML; keep the two calls and names matched.
        flightNumber = XHelper.readString(elm, "flightNumber");
        airline = XHelper.readObject(elm, "airline");
    }
}
