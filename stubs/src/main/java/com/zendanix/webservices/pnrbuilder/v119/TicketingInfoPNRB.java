package com.zendanix.webservices.pnrbuilder.v119;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Sabre web service message part class TicketingInfoPNRB, with only the members
 * this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.webservices.pnrbuilder.v119.xml).
 */
public class TicketingInfoPNRB {

    private List<ETicketNumberType> eTicketNumberList = new ArrayList<>();
    private List<FutureTicketingPNRB> futureTicketingList = new ArrayList<>();

    public List<ETicketNumberType> getETicketNumberList() {
        return eTicketNumberList;
    }

    public List<FutureTicketingPNRB> getFutureTicketingList() {
        return futureTicketingList;
    }
}
