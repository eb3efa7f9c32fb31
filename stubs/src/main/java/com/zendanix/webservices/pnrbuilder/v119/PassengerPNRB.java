/*
 * Holds one passenger of a reservation through getters only, with no setters; the frequent flyer
 * list and the nested Remarks and SpecialRequests lists start empty and are returned live, so
 * callers add to them, while every other field starts as null.
 */
package com.zendanix.webservices.pnrbuilder.v119;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Sabre web service message part class PassengerPNRB, with only the members this
 * project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.webservices.pnrbuilder.v119.xml).
 */
public class PassengerPNRB {

    private AncillaryServicesPNRB ancillaryServices;
    private String firstName;
    private List<FrequentFlyerPNRB> frequentFlyerList = new ArrayList<>();
    private String lastName;
    private String nameId;
    private String passengerType;
    private ProfilesPNRB profiles;
    private PassengerPNRB.Remarks remarks;
    private PassengerPNRB.SpecialRequests specialRequests;
    private TicketingInfoPNRB ticketingInfo;
    private Boolean withInfant;

    public AncillaryServicesPNRB getAncillaryServices() {
        return ancillaryServices;
    }

    public String getFirstName() {
        return firstName;
    }

    public List<FrequentFlyerPNRB> getFrequentFlyerList() {
        return frequentFlyerList;
    }

    public String getLastName() {
        return lastName;
    }

    public String getNameId() {
        return nameId;
    }

    public String getPassengerType() {
        return passengerType;
    }

    public ProfilesPNRB getProfiles() {
        return profiles;
    }

    public PassengerPNRB.Remarks getRemarks() {
        return remarks;
    }

    public PassengerPNRB.SpecialRequests getSpecialRequests() {
        return specialRequests;
    }

    public TicketingInfoPNRB getTicketingInfo() {
        return ticketingInfo;
    }

    public Boolean getWithInfant() {
        return withInfant;
    }

    public static class Remarks {

        private List<RemarkPNRB> remarkList = new ArrayList<>();

        public List<RemarkPNRB> getRemarkList() {
            return remarkList;
        }
    }

    public static class SpecialRequests {

        private List<GenericSpecialRequestPNRB> genericSpecialRequestList = new ArrayList<>();
        private List<SeatRequestPNRB> seatRequestList = new ArrayList<>();
        private List<SpecialMealRequestPNRB> specialMealRequestList = new ArrayList<>();

        public List<GenericSpecialRequestPNRB> getGenericSpecialRequestList() {
            return genericSpecialRequestList;
        }

        public List<SeatRequestPNRB> getSeatRequestList() {
            return seatRequestList;
        }

        public List<SpecialMealRequestPNRB> getSpecialMealRequestList() {
            return specialMealRequestList;
        }
    }
}
