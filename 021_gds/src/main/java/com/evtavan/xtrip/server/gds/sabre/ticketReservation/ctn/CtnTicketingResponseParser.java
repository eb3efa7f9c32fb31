/*
 * Checks the CTN ticketing reply and throws a developer Xeption carrying the raw body when success
 * is false. It stores nothing, so returning normally is the only sign of success.
 */
package com.evtavan.xtrip.server.gds.sabre.ticketReservation.ctn;

import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.system.HttpResponse;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.ibus.http.IBusHttpContextKeys;

import org.json.JSONObject;

public class CtnTicketingResponseParser extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        HttpResponse response = ctx.getMandatoryObject(IBusHttpContextKeys.HTTP_RESPONSE);
        String body = new String(response.getBody());
        JSONObject json = new JSONObject(body);
        // This reply is checked on the success key, while the login reply uses status.
        if(!json.getBoolean("success")){
            throw Xeption.forDeveloper(body);
        }
    }
}
