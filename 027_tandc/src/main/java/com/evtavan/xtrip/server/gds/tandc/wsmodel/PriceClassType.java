/*
 * Message class of the TandC NDC service (read and written through JiBX), in the style of the
 * classes generated from its schema, with the members this part calls.
 */
package com.evtavan.xtrip.server.gds.tandc.wsmodel;

import java.util.ArrayList;
import java.util.List;

public class PriceClassType {
    private String priceClassID;
    /**
     * Starts empty, so a price class without classes of service gives an empty list, not null.
     */
    private List<FlightCOSCoreType> classOfServiceList = new ArrayList<>();

    public String getPriceClassID() {
        return priceClassID;
    }

    public List<FlightCOSCoreType> getClassOfServiceList() {
        return classOfServiceList;
    }
}
