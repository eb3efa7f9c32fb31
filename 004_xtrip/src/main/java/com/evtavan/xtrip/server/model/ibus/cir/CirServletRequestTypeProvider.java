/*
 * Routes a CIR request by the requestType string in JSON_REQUEST. The key is null when the field
 * is absent or holds JSON null.
 */
package com.evtavan.xtrip.server.model.ibus.cir;

import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import org.json.JSONObject;

public class CirServletRequestTypeProvider extends BaseRoutingKeyProvider {
    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        JSONObject jsonRequest = (JSONObject) ctx.getMandatoryObject(IbusCirContextKeys.JSON_REQUEST);
        return jsonRequest.has("requestType") && !jsonRequest.isNull("requestType")
                ? jsonRequest.getString("requestType")
                : null;
    }
}
