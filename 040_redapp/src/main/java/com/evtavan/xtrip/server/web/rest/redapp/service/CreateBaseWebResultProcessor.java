/*
 * Creates a new BaseWebResult, copies into it every message gathered under REDAPP_MESSAGES, and
 * publishes it as the REST result. The message list is fetched as mandatory, so this step runs
 * after the parameters processor seeds the list and after the steps that fill it.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service;

import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.ibus.rest.IBusRestContextKeys;
import com.evtavan.xtrip.server.web.rest.redapp.IBusRestRedAppContextKeys;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.BaseWebResult;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.RedappMessage;

import java.util.List;

public class CreateBaseWebResultProcessor extends BaseProcessor {

    @SuppressWarnings("unchecked")
    @Override
    public void process(MessageContext ctx) throws Exception {
        BaseWebResult result = new BaseWebResult();
        List<RedappMessage> messages = (List<RedappMessage>) ctx.getMandatoryObject(IBusRestRedAppContextKeys.REDAPP_MESSAGES);
        result.getMessages().addAll(messages);
        // Later processors, such as the update variant, fetch the result back under this key.
        ctx.putObject(IBusRestContextKeys.REST_RESULT, result);
    }
}
