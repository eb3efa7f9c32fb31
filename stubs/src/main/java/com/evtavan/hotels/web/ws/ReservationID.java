package com.evtavan.hotels.web.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): the id of
 * a reservation: its PNR, number, token and PCC, and whether it is to be discovered.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ReservationID {

    private String pnr;
    private String reservationNumber;
    private String reservationToken;
    private String pcc;
    private Boolean discover;

    public String getPnr() {
        return pnr;
    }

    public void setPnr(String value) {
        pnr = value;
    }

    public String getReservationNumber() {
        return reservationNumber;
    }

    public void setReservationNumber(String value) {
        reservationNumber = value;
    }

    public String getReservationToken() {
        return reservationToken;
    }

    public void setReservationToken(String value) {
        reservationToken = value;
    }

    public String getPcc() {
        return pcc;
    }

    public void setDiscover(Boolean value) {
        discover = value;
    }
}
