package com.zendanix.services.sp.pd.v35;

import com.zendanix.services.stlpayload.v0201.ApplicationResults;

/**
 * Stand-in for the Sabre web service message class PassengerDetailsRS, with only the members this
 * project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.services.sp.pd.v35.xml).
 */
public class PassengerDetailsRS {

    private ApplicationResults applicationResults;
    private PassengerDetailsRS.ItineraryRef itineraryRef;

    public ApplicationResults getApplicationResults() {
        return applicationResults;
    }

    public PassengerDetailsRS.ItineraryRef getItineraryRef() {
        return itineraryRef;
    }

    public static class ItineraryRef {

        private String id;

        public String getID() {
            return id;
        }
    }
}
