package com.zendanix.webservices.pnrbuilder.v119;

/**
 * Stand-in for the Sabre web service message class GetReservationRQ, with only the members this
 * project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.webservices.pnrbuilder.v119.xml).
 */
public class GetReservationRQ {

    private String locator;
    private String requestType;
    private ReturnOptionsPNRB returnOptions;
    private String version;

    public String getLocator() {
        return locator;
    }

    public void setLocator(String value) {
        locator = value;
    }

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String value) {
        requestType = value;
    }

    public ReturnOptionsPNRB getReturnOptions() {
        return returnOptions;
    }

    public void setReturnOptions(ReturnOptionsPNRB value) {
        returnOptions = value;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String value) {
        version = value;
    }
}
