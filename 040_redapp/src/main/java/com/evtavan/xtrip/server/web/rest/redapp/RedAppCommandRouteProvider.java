/*
 * Derives the routing key of a request from its first whitespace-separated word, upper-cased, and
 * records it under the command key for the steps that follow.
 */
package com.evtavan.xtrip.server.web.rest.redapp;

import com.evtavan.xtrip.common.model.rest.redapp.RedAppRequest;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.ibus.rest.IBusRestContextKeys;

public class RedAppCommandRouteProvider extends BaseRoutingKeyProvider {
    @Override
    public String getRoutingKey(MessageContext messageContext) throws Exception {
        RedAppRequest request = (RedAppRequest) messageContext.getMandatoryObject(IBusRestContextKeys.REST_REQUEST);
        String cmd = "";
        if (!TextUtil.isBlank(request.getUserRequest())) {
            // For example "pq  list" splits into [pq, list] and routes as PQ. A blank or null
            // request leaves the key as the empty string, and so does leading whitespace, since
            // parts[0] is then empty.
            String[] parts = request.getUserRequest().split("\\s+");
            if ((parts.length > 0) && (parts[0] != null)) {
                cmd = parts[0].toUpperCase();
            }
        }
        //добавляем в контекст значение команды, дабы не разбирать текст повторно.
        messageContext.putObject(IBusRestRedAppContextKeys.REST_REDAPP_COMMAND, cmd);
        return cmd;
    }
}
