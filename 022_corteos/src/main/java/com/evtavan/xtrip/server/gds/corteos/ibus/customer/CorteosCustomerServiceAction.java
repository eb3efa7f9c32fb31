/*
 * Holds the SOAP action URIs for the three Customer API operations.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.customer;

public enum CorteosCustomerServiceAction {

    /**
     * Each request builder places the matching constant under CORTEOS_SERVICE_ACTION.
     */
    MANAGE_RESERVATION("http://www.corteos.ru/ManageReservation"),
    GET_RESERVATION_DETAILS("http://www.corteos.ru/GetReservationDetails"),
    FINALIZE_DRAFTS("http://www.corteos.ru/FinalizeDrafts");

    private final String value;

    CorteosCustomerServiceAction(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
