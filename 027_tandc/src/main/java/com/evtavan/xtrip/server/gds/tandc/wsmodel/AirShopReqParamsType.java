/*
 * Message class of the TandC NDC service, as generated from its schema for the JiBX binding,
 * with the members this part calls.
 */
package com.evtavan.xtrip.server.gds.tandc.wsmodel;

public class AirShopReqParamsType {
    private MessageParamsBaseType.CurrCodes currCodes;

    public void setCurrCodes(MessageParamsBaseType.CurrCodes currCodes) {
        this.currCodes = currCodes;
    }
}
