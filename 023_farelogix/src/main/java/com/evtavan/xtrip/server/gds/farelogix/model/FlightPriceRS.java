package com.evtavan.xtrip.server.gds.farelogix.model;

import com.evtavan.xtrip.server.gds.farelogix.model.common.FareGroup;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer to a FlightPriceRQ: the fare groups of the priced flight, each with its currency, fare
 * type, source, validating carrier and the prices and fare rules of its passenger types.
 */
public class FlightPriceRS extends BaseFlxResponse {

    @XStreamImplicit(itemFieldName = "FareGroup")
    private List<FareGroupRS> fareGroups;

    public List<FareGroupRS> getFareGroups() {
        if (fareGroups == null) {
            fareGroups = new ArrayList<>();
        }
        return fareGroups;
    }

    public static class FareGroupRS extends FareGroup {
        @XStreamImplicit(itemFieldName = "TravelerGroup")
        private List<FareGroup.TravelerGroup> travelerGroups;

        @XStreamAlias("ValidatingCarrier")
        private String validatingCarrier;

        public List<FareGroup.TravelerGroup> getTravelerGroups() {
            if (travelerGroups == null) {
                travelerGroups = new ArrayList<>();
            }
            return travelerGroups;
        }

        public String getValidatingCarrier() {
            return validatingCarrier;
        }

        public void setValidatingCarrier(String validatingCarrier) {
            this.validatingCarrier = validatingCarrier;
        }
    }
}
