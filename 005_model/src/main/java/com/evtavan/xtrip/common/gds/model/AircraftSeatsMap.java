/*
 * Seats map of one segment, named by segmentId, holding a list of per-traveller seat maps. toXML
 * writes the identity fields, the id and the list, and fromXML reads them back by the same keys.
 */
package com.evtavan.xtrip.common.gds.model;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * Seats map of a flight segment, one per traveller.
 */
public class AircraftSeatsMap extends BaseIdentity {

    private static final long serialVersionUID = 863604011119822375L;

    private String segmentId;
    /**
     * Final and filled through its getter; entries come one per traveller as the caller builds
     * them, and nothing here checks for duplicates.
     */
    private final List<TravellerAircraftSeatsMap> seatsMapsByTravellers = new ArrayList<>();

    public String getSegmentId() {
        return segmentId;
    }

    public void setSegmentId(String value) {
        segmentId = value;
    }

    public List<TravellerAircraftSeatsMap> getSeatsMapsByTravellers() {
        return seatsMapsByTravellers;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "segmentId", segmentId);
        XHelper.writeCollection(elm, "seatsMapsByTravellers", seatsMapsByTravellers);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        segmentId = XHelper.readObject(elm, "segmentId");
        // Cleared first so that reading replaces the maps.
        seatsMapsByTravellers.clear();
        seatsMapsByTravellers.addAll(XHelper.<TravellerAircraftSeatsMap>readCollection(elm, "seatsMapsByTravellers"));
    }
}
