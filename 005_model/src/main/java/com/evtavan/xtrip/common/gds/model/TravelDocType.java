package com.evtavan.xtrip.common.gds.model;

/**
 * Type of the travel document that the GDS parameters rules ask for.
 */
public enum TravelDocType {
}
