package com.evtavan.xtrip.server.parsers.flyArystan.ibus.process;

import com.evtavan.xtrip.common.parsers.model.flyArystan.IBusFlyArystanParserContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

/**
 *  Провайдер маршрутного ключа по режиму разбора:
 *  "true", если в контексте включен режим PARSING_MODE, иначе "false".
 *
 */
public class FlyArystanParsingModeRoutingKeyProvider extends BaseRoutingKeyProvider {

    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        // Anything other than Boolean.TRUE, including null or the string "true", routes as
        // "false".
        return Boolean.TRUE.equals(ctx.getObject(IBusFlyArystanParserContextKeys.PARSING_MODE)) ? Boolean.TRUE.toString() : Boolean.FALSE.toString();
    }
}
