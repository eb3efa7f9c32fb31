/*
 * Holds the request as fields that XStream writes as XML: the locator and ReceivedFrom as text
 * elements, then one TravelerGroup with a Traveler element for each list entry. Each Traveler
 * carries only an element number. The caller creates a TravelerGroup, adds Travelers through
 * getTravelers(), and sets the group on the request.
 */
package com.evtavan.xtrip.server.gds.farelogix.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.ArrayList;
import java.util.List;

/**
 * Moves the travelers of the group (by their element numbers) out of the PNR of the record locator
 * into a new PNR; the answer, a PNRSplitRS, names its locator.
 */
public class PNRSplitRQ extends BaseFlxRequest {

    @XStreamAlias("RecordLocator")
    private String recordLocator;

    @XStreamAlias("ReceivedFrom")
    private String receivedFrom;

    @XStreamAlias("TravelerGroup")
    private TravelerGroup travelerGroup;

    public String getRecordLocator() {
        return recordLocator;
    }

    public void setRecordLocator(String recordLocator) {
        this.recordLocator = recordLocator;
    }

    public String getReceivedFrom() {
        return receivedFrom;
    }

    public void setReceivedFrom(String receivedFrom) {
        this.receivedFrom = receivedFrom;
    }

    public TravelerGroup getTravelerGroup() {
        return travelerGroup;
    }

    public void setTravelerGroup(TravelerGroup travelerGroup) {
        this.travelerGroup = travelerGroup;
    }

    public static class TravelerGroup {
        /**
         * The list is implicit, so Traveler elements sit directly under TravelerGroup with no
         * wrapping list element. They follow the list's order.
         */
        @XStreamImplicit(itemFieldName = "Traveler")
        private List<Traveler> travelers;

        /**
         * The list is created and kept on the first call, so travelers added to the returned list
         * are the ones serialized.
         */
        public List<Traveler> getTravelers() {
            if (travelers == null) {
                travelers = new ArrayList<>();
            }
            return travelers;
        }
    }

    public static class Traveler {
        @XStreamAlias("ElementNumber")
        private String elementNumber;

        public String getElementNumber() {
            return elementNumber;
        }

        public void setElementNumber(String elementNumber) {
            this.elementNumber = elementNumber;
        }
    }
}
