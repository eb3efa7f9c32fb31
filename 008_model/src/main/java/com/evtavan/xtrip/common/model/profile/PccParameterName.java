package com.evtavan.xtrip.common.model.profile;

/**
 * Name of a parameter of a PCC.
 */
public enum PccParameterName {
    /**
     * Constants are written to XML through writeEnum in PccParameter, so renaming or reordering
     * them can affect stored parameters.
     */
    COMMON_BOOKING_QUEUE,
    COMMON_TICKETED_QUEUE,
    SABRE_DOCO_DOCA_QUEUE,
    SABRE_PRINTER_INVOICE_ITINERARY,
    SABRE_PRINTER_LNIATA,
    SABRE_TIME_ZONE
}
