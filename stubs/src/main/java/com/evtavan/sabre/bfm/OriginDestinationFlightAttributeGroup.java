package com.evtavan.sabre.bfm;

/**
 * Stand-in for the Sabre web service message part class OriginDestinationFlightAttributeGroup,
 * with only the members this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.evtavan.sabre.bfm.xml).
 */
public class OriginDestinationFlightAttributeGroup {

    private String arrivalDateTime;
    private String departureDateTime;
    private short number;
    private String type;

    public String getArrivalDateTime() {
        return arrivalDateTime;
    }

    public void setArrivalDateTime(String value) {
        arrivalDateTime = value;
    }

    public String getDepartureDateTime() {
        return departureDateTime;
    }

    public void setDepartureDateTime(String value) {
        departureDateTime = value;
    }

    public short getNumber() {
        return number;
    }

    public void setNumber(short value) {
        number = value;
    }

    public String getType() {
        return type;
    }

    public void setType(String value) {
        type = value;
    }
}
