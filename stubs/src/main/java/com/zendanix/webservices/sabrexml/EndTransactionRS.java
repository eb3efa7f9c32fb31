package com.zendanix.webservices.sabrexml;

import com.zendanix.services.stl.v01.ApplicationResults;

/**
 * Stand-in for the Sabre web service message class EndTransactionRS, with only the members this
 * project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.webservices.sabrexml.xml).
 */
public class EndTransactionRS {

    private ApplicationResults applicationResults;
    private EndTransactionRS.ItineraryRef itineraryRef;

    public ApplicationResults getApplicationResults() {
        return applicationResults;
    }

    public EndTransactionRS.ItineraryRef getItineraryRef() {
        return itineraryRef;
    }

    public static class ItineraryRef {

        private String id;

        public String getID() {
            return id;
        }
    }
}
