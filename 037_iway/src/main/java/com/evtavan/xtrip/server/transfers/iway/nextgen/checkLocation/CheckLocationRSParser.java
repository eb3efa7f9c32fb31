/*
 * Reads the check-location response for a subaddress. When the result says the location is not
 * inside the place polygons, it adds a validation message to that subaddress's location messages;
 * otherwise it changes nothing. It throws no exception of its own, so the collected messages are
 * left for later steps to act on.
 */
package com.evtavan.xtrip.server.transfers.iway.nextgen.checkLocation;

import com.evtavan.xtrip.common.model.validation.ValidationMessage;
import com.evtavan.xtrip.common.transfers.Subaddress;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.transfers.iway.IBusGdsIwayContextKeys;
import com.evtavan.xtrip.server.transfers.iway.nextgen.model.CheckLocationRS;

public class CheckLocationRSParser extends BaseProcessor {
    public void process(MessageContext messageContext) throws Exception {
        CheckLocationRS rs = (CheckLocationRS) messageContext.getMandatoryObject(IBusGdsIwayContextKeys.IWAY_NG_RESPONSE);
        Subaddress subaddress = (Subaddress)messageContext.getMandatoryObject(IBusGdsIwayContextKeys.IWAY_SUBADDRESS);
        if (!rs.getResult().getFromPolygons()){
            subaddress.getValidationContext().getLocationValidationMessages().add(
                new ValidationMessage() {
                    public String getCode() {
                        return "x";
                    }
                    // The text is read from the response on each call, not copied when the message
                    // is created.
                    public String getText() {
                        return rs.getResult().getMessage();
                    }
                });
        }
    }
}
