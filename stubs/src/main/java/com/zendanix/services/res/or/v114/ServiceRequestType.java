package com.zendanix.services.res.or.v114;

/**
 * Stand-in for the Sabre web service message part class ServiceRequestType, with only the members
 * this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.services.res.or.v114.xml).
 */
public class ServiceRequestType {

    private String airlineCode;
    private ServiceRequestType.Choice choice;
    private String code;
    private String freeText;
    private String fullText;
    private String serviceType;

    public String getAirlineCode() {
        return airlineCode;
    }

    public ServiceRequestType.Choice getChoice() {
        return choice;
    }

    public String getCode() {
        return code;
    }

    public String getFreeText() {
        return freeText;
    }

    public String getFullText() {
        return fullText;
    }

    public String getServiceType() {
        return serviceType;
    }

    public static class Choice {

        private ServiceRequestType.Choice.TravelDocument travelDocument;

        public ServiceRequestType.Choice.TravelDocument getTravelDocument() {
            return travelDocument;
        }

        public boolean ifTravelDocument() {
            return travelDocument != null;
        }

        public static class TravelDocument {

            private String type;

            public String getType() {
                return type;
            }
        }
    }
}
