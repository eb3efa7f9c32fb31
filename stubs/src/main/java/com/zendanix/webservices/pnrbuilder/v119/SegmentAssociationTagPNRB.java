package com.zendanix.webservices.pnrbuilder.v119;

import java.sql.Date;

/**
 * Stand-in for the Sabre web service message part class SegmentAssociationTagPNRB, with only the
 * members this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.webservices.pnrbuilder.v119.xml).
 */
public class SegmentAssociationTagPNRB {

    private String boardPoint;
    private String bookingStatus;
    private String carrierCode;
    private String classOfService;
    private Date departureDate;
    private String flightNumber;
    private String offPoint;

    public String getBoardPoint() {
        return boardPoint;
    }

    public void setBoardPoint(String value) {
        boardPoint = value;
    }

    public String getBookingStatus() {
        return bookingStatus;
    }

    public void setBookingStatus(String value) {
        bookingStatus = value;
    }

    public String getCarrierCode() {
        return carrierCode;
    }

    public void setCarrierCode(String value) {
        carrierCode = value;
    }

    public String getClassOfService() {
        return classOfService;
    }

    public void setClassOfService(String value) {
        classOfService = value;
    }

    public Date getDepartureDate() {
        return departureDate;
    }

    public void setDepartureDate(Date value) {
        departureDate = value;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public void setFlightNumber(String value) {
        flightNumber = value;
    }

    public String getOffPoint() {
        return offPoint;
    }

    public void setOffPoint(String value) {
        offPoint = value;
    }
}
