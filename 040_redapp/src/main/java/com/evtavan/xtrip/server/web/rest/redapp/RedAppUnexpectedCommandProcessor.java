/*
 * Terminal step for commands that have no route. It adds a message naming the parsed command to
 * the response, creating and storing that response if absent, and flags processing to end.
 */
package com.evtavan.xtrip.server.web.rest.redapp;

import com.evtavan.xtrip.common.model.rest.redapp.RedAppResponse;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.ibus.rest.IBusRestContextKeys;

public class RedAppUnexpectedCommandProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext messageContext) throws Exception {
        // Read with getObject, so a missing command prints as null in the message.
        String cmd = (String) messageContext.getObject(IBusRestRedAppContextKeys.REST_REDAPP_COMMAND);
        RedAppResponse resp = (RedAppResponse) messageContext.getObject(IBusRestContextKeys.REST_RESPONSE);
        if (resp == null) {
            resp = new RedAppResponse();
            messageContext.putObject(IBusRestContextKeys.REST_RESPONSE, resp);
        }
        resp.getUserResponses().add(String.format("REDAPP COMMAND (%s) IS NOT SUPPORTED BY MOM", cmd));
        resp.setEndProcessing(true);
    }
}
