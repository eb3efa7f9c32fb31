/*
 * Holds the inputs for one fare-rules request: a passenger type, its upt XML element and the
 * airline. FareRulesRequestParametersProvider fills one instance per passenger type.
 * FareRulesRequestBuilder uses the airline and the element, and FareRulesResponseParser uses the
 * passenger type to title remarks that have no header.
 */
package com.evtavan.xtrip.server.gds.sirena2000.getFareRules;

import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;

import org.w3c.dom.Element;

public class FareRulesRequestParameters {
    private DictionaryReference<PassengerType> passengerType;
    private Element uptElm;
    private DictionaryReference<Airline> airline;

    public DictionaryReference<PassengerType> getPassengerType() {
        return passengerType;
    }

    public void setPassengerType(DictionaryReference<PassengerType> value) {
        passengerType = value;
    }

    public Element getUptElm() {
        return uptElm;
    }

    public void setUptElm(Element value) {
        uptElm = value;
    }

    public DictionaryReference<Airline> getAirline() {
        return airline;
    }

    public void setAirline(DictionaryReference<Airline> value) {
        airline = value;
    }
}
