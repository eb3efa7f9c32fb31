package com.evtavan.sabre.bfm;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Sabre web service message class OTAAirLowFareSearchRQ, with only the members
 * this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.evtavan.sabre.bfm.xml).
 */
public class OTAAirLowFareSearchRQ {

    private Boolean directFlightsOnly;
    private OTAPayloadStdAttributes otaPayloadStdAttributes;
    private List<OTAAirLowFareSearchRQ.OriginDestinationInformation> originDestinationInformationList = new ArrayList<>();
    private POSType pos;
    private OTAAirLowFareSearchRQ.TPAExtensions tpaExtensions1;
    private AirSearchPrefsType travelPreferences;
    private TravelerInfoSummaryType travelerInfoSummary;

    public Boolean getDirectFlightsOnly() {
        return directFlightsOnly;
    }

    public void setDirectFlightsOnly(Boolean value) {
        directFlightsOnly = value;
    }

    public OTAPayloadStdAttributes getOTAPayloadStdAttributes() {
        return otaPayloadStdAttributes;
    }

    public void setOTAPayloadStdAttributes(OTAPayloadStdAttributes value) {
        otaPayloadStdAttributes = value;
    }

    public List<OTAAirLowFareSearchRQ.OriginDestinationInformation> getOriginDestinationInformationList() {
        return originDestinationInformationList;
    }

    public POSType getPOS() {
        return pos;
    }

    public void setPOS(POSType value) {
        pos = value;
    }

    public OTAAirLowFareSearchRQ.TPAExtensions getTPAExtensions1() {
        return tpaExtensions1;
    }

    public void setTPAExtensions1(OTAAirLowFareSearchRQ.TPAExtensions value) {
        tpaExtensions1 = value;
    }

    public AirSearchPrefsType getTravelPreferences() {
        return travelPreferences;
    }

    public void setTravelPreferences(AirSearchPrefsType value) {
        travelPreferences = value;
    }

    public TravelerInfoSummaryType getTravelerInfoSummary() {
        return travelerInfoSummary;
    }

    public void setTravelerInfoSummary(TravelerInfoSummaryType value) {
        travelerInfoSummary = value;
    }

    public static class OriginDestinationInformation {

        private String arrivalWindow;
        private String departureDateTime;
        private String departureWindow;
        private RequestSpecifiedLocationType destinationLocationRequestSpecifiedLocationType;
        private boolean fixed;
        private RequestSpecifiedLocationType originLocationRequestSpecifiedLocationType;
        private String rph;
        private OTAAirLowFareSearchRQ.OriginDestinationInformation.TPAExtensions tpaExtensions1;

        public String getArrivalWindow() {
            return arrivalWindow;
        }

        public void setArrivalWindow(String value) {
            arrivalWindow = value;
        }

        public String getDepartureDateTime() {
            return departureDateTime;
        }

        public void setDepartureDateTime(String value) {
            departureDateTime = value;
        }

        public String getDepartureWindow() {
            return departureWindow;
        }

        public void setDepartureWindow(String value) {
            departureWindow = value;
        }

        public RequestSpecifiedLocationType getDestinationLocationRequestSpecifiedLocationType() {
            return destinationLocationRequestSpecifiedLocationType;
        }

        public void setDestinationLocationRequestSpecifiedLocationType(RequestSpecifiedLocationType value) {
            destinationLocationRequestSpecifiedLocationType = value;
        }

        public boolean getFixed() {
            return fixed;
        }

        public void setFixed(boolean value) {
            fixed = value;
        }

        public RequestSpecifiedLocationType getOriginLocationRequestSpecifiedLocationType() {
            return originLocationRequestSpecifiedLocationType;
        }

        public void setOriginLocationRequestSpecifiedLocationType(RequestSpecifiedLocationType value) {
            originLocationRequestSpecifiedLocationType = value;
        }

        public String getRPH() {
            return rph;
        }

        public void setRPH(String value) {
            rph = value;
        }

        public OTAAirLowFareSearchRQ.OriginDestinationInformation.TPAExtensions getTPAExtensions1() {
            return tpaExtensions1;
        }

        public void setTPAExtensions1(OTAAirLowFareSearchRQ.OriginDestinationInformation.TPAExtensions value) {
            tpaExtensions1 = value;
        }

        public static class TPAExtensions {

            private List<OriginDestinationFlightType> flightList = new ArrayList<>();
            private List<IncludeVendorPrefType> includeVendorPrefList = new ArrayList<>();
            private OriginDestinationInformationTPAExtensionsGroup originDestinationInformationTPAExtensionsGroup;

            public List<OriginDestinationFlightType> getFlightList() {
                return flightList;
            }

            public List<IncludeVendorPrefType> getIncludeVendorPrefList() {
                return includeVendorPrefList;
            }

            public OriginDestinationInformationTPAExtensionsGroup getOriginDestinationInformationTPAExtensionsGroup() {
                return originDestinationInformationTPAExtensionsGroup;
            }

            public void setOriginDestinationInformationTPAExtensionsGroup(OriginDestinationInformationTPAExtensionsGroup value) {
                originDestinationInformationTPAExtensionsGroup = value;
            }
        }
    }

    public static class TPAExtensions {

        private TransactionType intelliSellTransaction;

        public TransactionType getIntelliSellTransaction() {
            return intelliSellTransaction;
        }

        public void setIntelliSellTransaction(TransactionType value) {
            intelliSellTransaction = value;
        }
    }
}
