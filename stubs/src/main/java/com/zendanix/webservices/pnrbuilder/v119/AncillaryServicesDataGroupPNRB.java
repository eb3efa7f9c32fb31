/*
 * Holds one ancillary service data group as plain fields read through getters; only the basic
 * data, group code, item count and optional information groups can be set here, and the nested
 * TravelPortions class hands out its live, initially empty list of portions.
 */
package com.zendanix.webservices.pnrbuilder.v119;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Stand-in for the Sabre web service message part class AncillaryServicesDataGroupPNRB, with only
 * the members this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.webservices.pnrbuilder.v119.xml).
 */
public class AncillaryServicesDataGroupPNRB {

    private String actionCode;
    private BasicAncillaryServicesDataGroupPNRB basicAncillaryServicesDataGroupPNRB;
    private String groupCode;
    private String numberOfItems;
    private OptionalAncillaryServicesInformationDataGroupPNRB optionalAncillaryServicesInformationDataGroupPNRB;
    private String pdcSeat;
    private Date purchaseTimestamp;
    private SegmentOrTravelPortionType segment;
    private String segmentIndicator;
    private AncillaryServicesDataGroupPNRB.TravelPortions travelPortions;

    public String getActionCode() {
        return actionCode;
    }

    public BasicAncillaryServicesDataGroupPNRB getBasicAncillaryServicesDataGroupPNRB() {
        return basicAncillaryServicesDataGroupPNRB;
    }

    public void setBasicAncillaryServicesDataGroupPNRB(BasicAncillaryServicesDataGroupPNRB value) {
        basicAncillaryServicesDataGroupPNRB = value;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String value) {
        groupCode = value;
    }

    public String getNumberOfItems() {
        return numberOfItems;
    }

    public void setNumberOfItems(String value) {
        numberOfItems = value;
    }

    public OptionalAncillaryServicesInformationDataGroupPNRB getOptionalAncillaryServicesInformationDataGroupPNRB() {
        return optionalAncillaryServicesInformationDataGroupPNRB;
    }

    public void setOptionalAncillaryServicesInformationDataGroupPNRB(OptionalAncillaryServicesInformationDataGroupPNRB value) {
        optionalAncillaryServicesInformationDataGroupPNRB = value;
    }

    public String getPdcSeat() {
        return pdcSeat;
    }

    public Date getPurchaseTimestamp() {
        return purchaseTimestamp;
    }

    public SegmentOrTravelPortionType getSegment() {
        return segment;
    }

    public String getSegmentIndicator() {
        return segmentIndicator;
    }

    public AncillaryServicesDataGroupPNRB.TravelPortions getTravelPortions() {
        return travelPortions;
    }

    public static class TravelPortions {

        private List<SegmentOrTravelPortionType> travelPortionList = new ArrayList<>();

        public List<SegmentOrTravelPortionType> getTravelPortionList() {
            return travelPortionList;
        }
    }
}
