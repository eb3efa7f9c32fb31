/*
 * Message class of the TandC NDC service (read and written through JiBX), in the style of the
 * classes generated from its schema, with the members this part calls.
 */
package com.evtavan.xtrip.server.gds.tandc.wsmodel;

import java.util.ArrayList;
import java.util.List;

/**
 * Airline preferences go into a list that starts empty and is never null.
 */
public class AirlinePreferencesType {
    private List<AirlinePreferencesType.Airline> airlineList = new ArrayList<>();

    public List<AirlinePreferencesType.Airline> getAirlineList() {
        return airlineList;
    }

    /**
     * Both fields stay null unless set, and the setters store the given objects without copying.
     */
    public static class Airline {
        private PreferenceAttrGroup preferenceAttrGroup;
        private AirlineIDType airlineID;

        public void setPreferenceAttrGroup(PreferenceAttrGroup preferenceAttrGroup) {
            this.preferenceAttrGroup = preferenceAttrGroup;
        }

        public void setAirlineID(AirlineIDType airlineID) {
            this.airlineID = airlineID;
        }
    }
}
