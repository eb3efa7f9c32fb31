package com.zendanix.webservices.sabrexml;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Sabre web service message class TravelItineraryHistoryRS, with only the members
 * this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.webservices.sabrexml.xml).
 */
public class TravelItineraryHistoryRS {

    private List<TravelItineraryHistoryRS.HistoricalInfo> historicalInfoList = new ArrayList<>();

    public List<TravelItineraryHistoryRS.HistoricalInfo> getHistoricalInfoList() {
        return historicalInfoList;
    }

    public static class HistoricalInfo {

        private List<TravelItineraryHistoryRS.HistoricalInfo.GeneralInfo> generalInfoList = new ArrayList<>();
        private TravelItineraryHistoryRS.HistoricalInfo.ItineraryRef itineraryRef;
        private TravelItineraryHistoryRS.HistoricalInfo.RemarkInfo remarkInfo;

        public List<TravelItineraryHistoryRS.HistoricalInfo.GeneralInfo> getGeneralInfoList() {
            return generalInfoList;
        }

        public TravelItineraryHistoryRS.HistoricalInfo.ItineraryRef getItineraryRef() {
            return itineraryRef;
        }

        public TravelItineraryHistoryRS.HistoricalInfo.RemarkInfo getRemarkInfo() {
            return remarkInfo;
        }

        public static class GeneralInfo {

            private String action;
            private String text;

            public String getAction() {
                return action;
            }

            public String getText() {
                return text;
            }
        }

        public static class ItineraryRef {

            private TravelItineraryHistoryRS.HistoricalInfo.ItineraryRef.Source source;

            public TravelItineraryHistoryRS.HistoricalInfo.ItineraryRef.Source getSource() {
                return source;
            }

            public static class Source {

                private String createDateTime;
                private String creationAgent;
                private String pseudoCityCode;

                public String getCreateDateTime() {
                    return createDateTime;
                }

                public String getCreationAgent() {
                    return creationAgent;
                }

                public String getPseudoCityCode() {
                    return pseudoCityCode;
                }
            }
        }

        public static class RemarkInfo {

            private List<TravelItineraryHistoryRS.HistoricalInfo.RemarkInfo.Remark> remarkList = new ArrayList<>();

            public List<TravelItineraryHistoryRS.HistoricalInfo.RemarkInfo.Remark> getRemarkList() {
                return remarkList;
            }

            public static class Remark {

                private String action;
                private String text;

                public String getAction() {
                    return action;
                }

                public String getText() {
                    return text;
                }
            }
        }
    }
}
