package com.zendanix.webservices.pnrbuilder.v119;

/**
 * Stand-in for the Sabre web service message part class SegmentOrTravelPortionType, with only the
 * members this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.webservices.pnrbuilder.v119.xml).
 */
public class SegmentOrTravelPortionType {

    private String airlineCode;
    private String boardPoint;
    private String classOfService;
    private String emdNumber;
    private String flightNumber;
    private String offPoint;

    public String getAirlineCode() {
        return airlineCode;
    }

    public String getBoardPoint() {
        return boardPoint;
    }

    public String getClassOfService() {
        return classOfService;
    }

    public String getEMDNumber() {
        return emdNumber;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public String getOffPoint() {
        return offPoint;
    }
}
