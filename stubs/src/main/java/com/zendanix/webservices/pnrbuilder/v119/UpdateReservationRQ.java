package com.zendanix.webservices.pnrbuilder.v119;

/**
 * Stand-in for the Sabre web service message class UpdateReservationRQ, with only the members this
 * project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.webservices.pnrbuilder.v119.xml).
 */
public class UpdateReservationRQ {

    private RequestType requestType;
    private ReservationUpdateListType reservationUpdateList;
    private ReturnOptions returnOptions;
    private String version;

    public RequestType getRequestType() {
        return requestType;
    }

    public void setRequestType(RequestType value) {
        requestType = value;
    }

    public ReservationUpdateListType getReservationUpdateList() {
        return reservationUpdateList;
    }

    public void setReservationUpdateList(ReservationUpdateListType value) {
        reservationUpdateList = value;
    }

    public ReturnOptions getReturnOptions() {
        return returnOptions;
    }

    public void setReturnOptions(ReturnOptions value) {
        returnOptions = value;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String value) {
        version = value;
    }
}
