/*
 * Maps the get_company_routes answer: repeated departure elements sit directly under the root, and
 * each carries its city in a code attribute and its destinations as repeated arrival child
 * elements.
 */
package com.evtavan.xtrip.server.gds.sirena2000.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of get_company_routes: the cities an airline flies from, each with the cities it flies to.
 */
@XStreamAlias("get_company_routes")
public class GetCompanyRoutesAnswer extends AbstractSirenaAnswer {

    public static class Departure {

        /**
         * The code is read from an attribute, so it appears inside the departure tag as code="..."
         * rather than as a child element.
         */
        @XStreamAlias("code")
        @XStreamAsAttribute
        private String code;
        /**
         * Arrival texts keep their order in the XML, and duplicates are not removed.
         */
        @XStreamImplicit(itemFieldName = "arrival")
        private List<String> arrivals = new ArrayList<>();

        public String getCode() {
            return code;
        }

        public void setCode(String value) {
            code = value;
        }

        public List<String> getArrivals() {
            return arrivals;
        }

        public void setArrivals(List<String> value) {
            arrivals = value;
        }
    }

    @XStreamImplicit(itemFieldName = "departure")
    private List<Departure> departures = new ArrayList<>();

    public List<Departure> getDepartures() {
        return departures;
    }

    public void setDepartures(List<Departure> value) {
        departures = value;
    }
}
