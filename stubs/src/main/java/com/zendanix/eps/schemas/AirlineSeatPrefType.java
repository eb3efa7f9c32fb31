package com.zendanix.eps.schemas;

/**
 * Stand-in for the Sabre web service message part class AirlineSeatPrefType, with only the members
 * this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.eps.schemas.xml).
 */
public class AirlineSeatPrefType {

    private AirlineSeatInfoType seatInfo;

    public AirlineSeatInfoType getSeatInfo() {
        return seatInfo;
    }

    public void setSeatInfo(AirlineSeatInfoType value) {
        seatInfo = value;
    }
}
