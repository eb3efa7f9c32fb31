package com.zendanix.webservices.pnrbuilder.v119;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Sabre web service message part class PassengersPNRB, with only the members this
 * project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.webservices.pnrbuilder.v119.xml).
 */
public class PassengersPNRB {

    private List<PassengerPNRB> passengerList = new ArrayList<>();

    public List<PassengerPNRB> getPassengerList() {
        return passengerList;
    }
}
