/*
 * Builds the base result through the parent processor, then appends the update messages gathered
 * in the context. It relies on the parent having just stored REST_RESULT, and on
 * REDAPP_UPDATE_MESSAGES having been put earlier, as the parameters processor does.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service;

import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.ibus.rest.IBusRestContextKeys;
import com.evtavan.xtrip.server.web.rest.redapp.IBusRestRedAppContextKeys;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.BaseWebResult;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.RedappMessage;

import java.util.List;

public class CreateBaseUpdateWebResultProcessor extends CreateBaseWebResultProcessor {
    @SuppressWarnings("unchecked")
    @Override
    public void process(MessageContext ctx) throws Exception {
        // Must come first, because the next line reads the result that the parent stores in the
        // context.
        super.process(ctx);
        BaseWebResult result = (BaseWebResult) ctx.getMandatoryObject(IBusRestContextKeys.REST_RESULT);
        List<RedappMessage> messages = (List<RedappMessage>) ctx.getMandatoryObject(IBusRestRedAppContextKeys.REDAPP_UPDATE_MESSAGES);
        result.getUpdateMessages().addAll(messages);
    }
}
