package com.evtavan.sabre.bfm;

/**
 * Stand-in for the Sabre web service message part class
 * CurrentOriginDestinationFlightExchangeAttributeGroup, with only the members this project calls;
 * its XML is bound by JiBX (stubs/src/main/resources/jibx/com.evtavan.sabre.bfm.xml).
 */
public class CurrentOriginDestinationFlightExchangeAttributeGroup {

    private String classOfService;

    public String getClassOfService() {
        return classOfService;
    }

    public void setClassOfService(String value) {
        classOfService = value;
    }
}
