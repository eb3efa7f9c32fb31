/*
 * Message class of the TandC NDC service, as generated from its schema for the JiBX binding,
 * with the members this part calls.
 */
package com.evtavan.xtrip.server.gds.tandc.wsmodel;

public class Qualifier {
    private FareQualifierType specialFareQualifiers;

    public void setSpecialFareQualifiers(FareQualifierType specialFareQualifiers) {
        this.specialFareQualifiers = specialFareQualifiers;
    }
}
