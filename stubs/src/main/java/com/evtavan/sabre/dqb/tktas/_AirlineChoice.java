package com.evtavan.sabre.dqb.tktas;

/**
 * Stand-in for the Sabre web service message part class _AirlineChoice, with only the members this
 * project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.evtavan.sabre.dqb.tktas.xml).
 */
public class _AirlineChoice {

    private String airlineCode;

    public String getAirlineCode() {
        return airlineCode;
    }

    public void setAirlineCode(String value) {
        airlineCode = value;
    }
}
