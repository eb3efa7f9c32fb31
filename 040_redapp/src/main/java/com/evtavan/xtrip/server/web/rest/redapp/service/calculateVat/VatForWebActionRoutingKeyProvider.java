/*
 * Turns the RedApp action from the context into a routing key. A PQ action that carries a number
 * is split into the bare "PQ" key, and its number is stored in the context for later steps.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.calculateVat;

import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.web.rest.redapp.IBusRestRedAppContextKeys;

/**
 * <pre>
 * PQ запросы приходят как отдельные действия, напр. "PQ34/35/36".
 * Их нужно разделить на действие и номер.
 * </pre>
 */
public class VatForWebActionRoutingKeyProvider extends BaseRoutingKeyProvider {

    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        String action = ctx.getMandatoryObject(IBusRestRedAppContextKeys.REST_REDAPP_ACTION);
        // matches() must cover the whole string. For "PQ34/35/36", pqNumber becomes "34/35/36" and
        // "PQ" is returned. A plain "PQ" or "PQA" does not match and is returned unchanged.
        if (action.matches(PQ_NUMBER_PATTERN)) {
            String pqNumber = action.substring(PQ_PART.length());
            if (TextUtil.nonBlank(pqNumber)) {
                ctx.putObject(IBusRestRedAppContextKeys.REST_REDAPP_PQ_NUMBER, pqNumber);
                return action.substring(0, PQ_PART.length());
            }
        }

        return action;
    }

    private static final String PQ_PART     = "PQ";
    private static final String PQ_NUMBER_PATTERN = PQ_PART + "[0-9/-]+";
}
