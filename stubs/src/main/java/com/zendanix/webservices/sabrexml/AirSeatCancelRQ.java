package com.zendanix.webservices.sabrexml;

import java.math.BigInteger;

/**
 * Stand-in for the Sabre web service message class AirSeatCancelRQ, with only the members this
 * project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.webservices.sabrexml.xml).
 */
public class AirSeatCancelRQ {

    private String seatsSeatSeatNumber;
    private BigInteger seatsSeatSegmentNumber;
    private String version;

    public String getSeatsSeatSeatNumber() {
        return seatsSeatSeatNumber;
    }

    public void setSeatsSeatSeatNumber(String value) {
        seatsSeatSeatNumber = value;
    }

    public BigInteger getSeatsSeatSegmentNumber() {
        return seatsSeatSegmentNumber;
    }

    public void setSeatsSeatSegmentNumber(BigInteger value) {
        seatsSeatSegmentNumber = value;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String value) {
        version = value;
    }
}
