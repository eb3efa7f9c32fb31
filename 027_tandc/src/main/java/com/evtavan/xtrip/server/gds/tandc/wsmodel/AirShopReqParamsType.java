/*
 * Message class of the TandC NDC service (read and written through JiBX), in the style of the
 * classes generated from its schema, with the members this part calls.
 */
package com.evtavan.xtrip.server.gds.tandc.wsmodel;

/**
 * Holds a nested type of MessageParamsBaseType. The setter stores the object as given.
 */
public class AirShopReqParamsType {
    private MessageParamsBaseType.CurrCodes currCodes;

    public void setCurrCodes(MessageParamsBaseType.CurrCodes currCodes) {
        this.currCodes = currCodes;
    }
}
