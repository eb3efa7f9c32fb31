/*
 * Fallback step that answers any command with one fixed not-supported line. It appends the line to
 * the RedAppResponse that must already be in the message context, and never creates one.
 */
package com.evtavan.xtrip.server.web.rest.redapp;

import com.evtavan.xtrip.common.model.rest.redapp.RedAppResponse;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.ibus.rest.IBusRestContextKeys;

/**
 * Класс-обработчик
 */
public class DefaultRedAppProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext messageContext) throws Exception {
        RedAppResponse response = (RedAppResponse) messageContext.getMandatoryObject(IBusRestContextKeys.REST_RESPONSE);
        response.getUserResponses().add("SPECIFIED COMMAND IS NOT SUPPORTED.");
    }
}
