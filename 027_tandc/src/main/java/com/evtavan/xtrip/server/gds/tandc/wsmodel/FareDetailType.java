/*
 * Message class of the TandC NDC service (read and written through JiBX), in the style of the
 * classes generated from its schema, with the members this part calls.
 */
package com.evtavan.xtrip.server.gds.tandc.wsmodel;

import java.util.ArrayList;
import java.util.List;

public class FareDetailType {
    /**
     * Never null, since it starts empty. passengerRefs, by contrast, is a plain string and may be
     * null.
     */
    private List<FareComponentType> fareComponentList = new ArrayList<>();
    private String passengerRefs;

    public List<FareComponentType> getFareComponentList() {
        return fareComponentList;
    }

    public String getPassengerRefs() {
        return passengerRefs;
    }
}
