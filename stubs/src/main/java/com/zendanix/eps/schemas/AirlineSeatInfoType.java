package com.zendanix.eps.schemas;

/**
 * Stand-in for the Sabre web service message part class AirlineSeatInfoType, with only the members
 * this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.eps.schemas.xml).
 */
public class AirlineSeatInfoType {

    private String seatPreferenceCode;

    public String getSeatPreferenceCode() {
        return seatPreferenceCode;
    }

    public void setSeatPreferenceCode(String value) {
        seatPreferenceCode = value;
    }
}
