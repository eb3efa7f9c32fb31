package com.zendanix.webservices.pnrbuilder.v119;

/**
 * Stand-in for the Sabre web service message part class PassengerReservationPNRB, with only the
 * members this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.webservices.pnrbuilder.v119.xml).
 */
public class PassengerReservationPNRB {

    private PassengersPNRB passengers;
    private SegmentTypePNRB segments;
    private TicketingInfoPNRB ticketingInfo;

    public PassengersPNRB getPassengers() {
        return passengers;
    }

    public SegmentTypePNRB getSegments() {
        return segments;
    }

    public TicketingInfoPNRB getTicketingInfo() {
        return ticketingInfo;
    }
}
