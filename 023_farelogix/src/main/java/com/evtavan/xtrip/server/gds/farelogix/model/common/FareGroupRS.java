/*
 * Extends FareGroup for responses. It adds repeated TravelerGroup and BaggageData elements and a
 * TravelStats child, whose types are nested in PNRViewRS, and it redeclares the Source attribute.
 */
package com.evtavan.xtrip.server.gds.farelogix.model.common;

import com.evtavan.xtrip.server.gds.farelogix.model.PNRViewRS;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.ArrayList;
import java.util.List;

public class FareGroupRS extends FareGroup {

    /**
     * Hides the source field of FareGroup; the overridden getSource and setSource use this field,
     * so the inherited field is not reached through them.
     */
    @XStreamAlias("Source")
    @XStreamAsAttribute
    private String source;

    /**
     * The items are PNRViewRS.TravelerGroupRS, not FareGroup.TravelerGroup, one for each
     * TravelerGroup element, with no wrapper.
     */
    @XStreamImplicit(itemFieldName = "TravelerGroup")
    private List<PNRViewRS.TravelerGroupRS> travelerGroups;

    @XStreamImplicit(itemFieldName = "BaggageData")
    private List<PNRViewRS.BaggageData> baggageDataList;

    @XStreamAlias("TravelStats")
    private PNRViewRS.TravelStats travelStats;


    @Override
    public String getSource() {
        return source;
    }

    @Override
    public void setSource(String source) {
        this.source = source;
    }

    /**
     * This getter and getBaggageDataList return an empty list, never null, when no matching
     * element was read; callers add entries through them.
     */
    public List<PNRViewRS.TravelerGroupRS> getTravelerGroups() {
        if (travelerGroups == null)
            travelerGroups = new ArrayList<PNRViewRS.TravelerGroupRS>();
        return travelerGroups;
    }

    public List<PNRViewRS.BaggageData> getBaggageDataList() {
        if (baggageDataList == null) {
            baggageDataList = new ArrayList<PNRViewRS.BaggageData>();
        }
        return baggageDataList;
    }


    public PNRViewRS.TravelStats getTravelStats() {
        return travelStats;
    }

    public void setTravelStats(PNRViewRS.TravelStats travelStats) {
        this.travelStats = travelStats;
    }

}
