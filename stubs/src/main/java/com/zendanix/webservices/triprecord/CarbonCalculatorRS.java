package com.zendanix.webservices.triprecord;

/**
 * Stand-in for the Sabre web service message class CarbonCalculatorRS, with only the members this
 * project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.webservices.triprecord.xml).
 */
public class CarbonCalculatorRS {

    private BaseTripResponse.Errors errors;

    public BaseTripResponse.Errors getErrors() {
        return errors;
    }
}
