package com.zendanix.services.res.tir.v310;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Stand-in for the Sabre web service message class TravelItineraryReadRQ, with only the members
 * this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.services.res.tir.v310.xml).
 */
public class TravelItineraryReadRQ {

    private TravelItineraryReadRQ.SubjectAreas messagingDetails;
    private Date timeStamp;
    private TravelItineraryReadRQ.UniqueID uniqueID;
    private String version;

    public TravelItineraryReadRQ.SubjectAreas getMessagingDetails() {
        return messagingDetails;
    }

    public void setMessagingDetails(TravelItineraryReadRQ.SubjectAreas value) {
        messagingDetails = value;
    }

    public Date getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(Date value) {
        timeStamp = value;
    }

    public TravelItineraryReadRQ.UniqueID getUniqueID() {
        return uniqueID;
    }

    public void setUniqueID(TravelItineraryReadRQ.UniqueID value) {
        uniqueID = value;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String value) {
        version = value;
    }

    public static class SubjectAreas {

        private List<String> subjectAreaList = new ArrayList<>();

        public List<String> getSubjectAreaList() {
            return subjectAreaList;
        }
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
