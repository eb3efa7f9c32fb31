package com.zendanix.webservices.pnrbuilder.v119;

/**
 * Stand-in for the Sabre web service message part class ReservationChoiceGroup, with only the
 * members this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.webservices.pnrbuilder.v119.xml).
 */
public class ReservationChoiceGroup {

    private PassengerReservationPNRB passengerReservation;

    public PassengerReservationPNRB getPassengerReservation() {
        return passengerReservation;
    }
}
