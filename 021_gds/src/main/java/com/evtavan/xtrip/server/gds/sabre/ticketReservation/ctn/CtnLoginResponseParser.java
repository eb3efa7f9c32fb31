/*
 * Turns the CTN login reply into a token stored under CTN_TOKEN. When status is false, it fails
 * the message with the raw body as a developer error.
 */
package com.evtavan.xtrip.server.gds.sabre.ticketReservation.ctn;

import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.system.HttpResponse;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.ibus.http.IBusHttpContextKeys;

import org.json.JSONObject;

public class CtnLoginResponseParser extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        HttpResponse response = ctx.getMandatoryObject(IBusHttpContextKeys.HTTP_RESPONSE);
        // The body bytes are decoded with the platform default charset. getBoolean and getString
        // throw JSONException when the key is missing or has the wrong type.
        String body = new String(response.getBody());
        JSONObject json = new JSONObject(body);
        if(!json.getBoolean("status")){
            throw Xeption.forDeveloper(body);
        }
        ctx.putObject(IBusGdsSabreContextKeys.CTN_TOKEN, json.getString("token"));
    }
}
