package com.zendanix.webservices.sabrexml;

/**
 * Stand-in for the Sabre web service message class TravelItineraryHistoryRQ, with only the members
 * this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.webservices.sabrexml.xml).
 */
public class TravelItineraryHistoryRQ {

    private Boolean returnHostCommand;
    private TravelItineraryHistoryRQ.UniqueID uniqueID;
    private String version;

    public Boolean getReturnHostCommand() {
        return returnHostCommand;
    }

    public void setReturnHostCommand(Boolean value) {
        returnHostCommand = value;
    }

    public TravelItineraryHistoryRQ.UniqueID getUniqueID() {
        return uniqueID;
    }

    public void setUniqueID(TravelItineraryHistoryRQ.UniqueID value) {
        uniqueID = value;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String value) {
        version = value;
    }

    public static class UniqueID {

        private String id;

        public String getID() {
            return id;
        }

        public void setID(String value) {
            id = value;
        }
    }
}
