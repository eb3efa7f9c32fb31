/*
 * Reads the authorization response from the message context and stores its token under the token
 * key for later steps to read.
 */
package com.evtavan.xtrip.server.gds.mixvel.login;

import com.evtavan.xtrip.server.gds.mixvel.IBusGdsMixvelContextKeys;
import com.evtavan.xtrip.server.gds.mixvel.model.AuthResponse;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

/**
 * Обрабатывает ответ авторизации
 *
 */
public class AuthResponseParser extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) {
        var response = ctx.<AuthResponse>getMandatoryObject(IBusGdsMixvelContextKeys.MIXVEL_RESPONSE);
        ctx.putObject(IBusGdsMixvelContextKeys.MIXVEL_TOKEN, response.getToken());
    }
}
