/*
 * Routes by whether the order view response lists any ticket documents. It returns "true" when the
 * TicketDocInfo list has at least one entry and "false" when it is empty. The check covers
 * presence only, not what the entries contain.
 */
package com.evtavan.xtrip.server.gds.mixvel.ticketReservation;

import com.evtavan.xtrip.server.gds.mixvel.IBusGdsMixvelContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import https.www_mixvel_com.api.xsd.mixvel_orderviewrs._1_01.MixvelOrderViewRS;

/**
 * Роутит сообщения в зависимости от наполненности тега
 * OrderViewRS/Response/TicketDocInfo
 */
public class HasTicketDocInfoProvider extends BaseRoutingKeyProvider {

    @Override
    public String getRoutingKey(MessageContext ctx) {
        MixvelOrderViewRS orderViewRS = ctx.getMandatoryObject(IBusGdsMixvelContextKeys.MIXVEL_RESPONSE);
        boolean isTicketed = !orderViewRS.getResponse().getTicketDocInfo().isEmpty();
        return Boolean.toString(isTicketed);
    }
}
