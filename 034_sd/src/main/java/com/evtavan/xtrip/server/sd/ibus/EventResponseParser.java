/*
 * Checks the event response stored in the context by handing it to the shared error handler with
 * the label "event", so any error the service reported stops processing here.
 */
package com.evtavan.xtrip.server.sd.ibus;

import com.evtavan.xtrip.common.model.sd.IbusSDContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.sd.SDHelper;
import com.evtavan.xtrip.server.sd.model.EventResponse;

public class EventResponseParser extends BaseProcessor {
    @Override
    public void process(MessageContext context) throws Exception {
        EventResponse response=context.getMandatoryObject(IbusSDContextKeys.RESPONSE);
        SDHelper.handleResponseError(response, "event");
    }
}
