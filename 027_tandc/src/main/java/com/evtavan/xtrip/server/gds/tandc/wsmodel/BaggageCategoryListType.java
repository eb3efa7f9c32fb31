/*
 * Message class of the TandC NDC service (read and written through JiBX), in the style of the
 * classes generated from its schema, with the members this part calls.
 */
package com.evtavan.xtrip.server.gds.tandc.wsmodel;

public enum BaggageCategoryListType {
    CHECKED("Checked"), CARRY_ON("CarryOn");

    private final String value;

    private BaggageCategoryListType(String value) {
        this.value = value;
    }

    /**
     * Returns the wire form, for example "CarryOn" for CARRY_ON. name() gives the constant name
     * instead.
     */
    public String xmlValue() {
        return value;
    }
}
