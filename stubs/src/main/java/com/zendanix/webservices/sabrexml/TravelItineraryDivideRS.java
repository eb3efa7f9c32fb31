package com.zendanix.webservices.sabrexml;

import com.zendanix.services.stl.v01.ApplicationResults;

/**
 * Stand-in for the Sabre web service message class TravelItineraryDivideRS, with only the members
 * this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.webservices.sabrexml.xml).
 */
public class TravelItineraryDivideRS {

    private ApplicationResults applicationResults;
    private TravelItineraryDivideRS.ItineraryRef itineraryRef;

    public ApplicationResults getApplicationResults() {
        return applicationResults;
    }

    public TravelItineraryDivideRS.ItineraryRef getItineraryRef() {
        return itineraryRef;
    }

    public static class ItineraryRef {

        private String id;

        public String getID() {
            return id;
        }
    }
}
