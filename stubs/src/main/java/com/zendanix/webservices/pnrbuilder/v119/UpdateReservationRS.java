package com.zendanix.webservices.pnrbuilder.v119;

/**
 * Stand-in for the Sabre web service message class UpdateReservationRS, with only the members this
 * project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.webservices.pnrbuilder.v119.xml).
 */
public class UpdateReservationRS {

    private UpdateErrorsPNRB errors;
    private ReservationPNRB reservation;

    public UpdateErrorsPNRB getErrors() {
        return errors;
    }

    public ReservationPNRB getReservation() {
        return reservation;
    }
}
