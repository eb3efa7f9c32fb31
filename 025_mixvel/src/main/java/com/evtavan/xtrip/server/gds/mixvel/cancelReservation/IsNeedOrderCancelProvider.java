/*
 * Decides the routing key for the cancel flow from the order view response in the context: "true"
 * when any service of any item of the single order has a status other than "XX", otherwise
 * "false".
 */
package com.evtavan.xtrip.server.gds.mixvel.cancelReservation;

import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.server.gds.mixvel.IBusGdsMixvelContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import https.www_mixvel_com.api.xsd.mixvel._1_01.OrderItemType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.OrderServiceType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.OrderType;
import https.www_mixvel_com.api.xsd.mixvel_orderviewrs._1_01.MixvelOrderViewRS;

import java.util.Collection;

public class IsNeedOrderCancelProvider extends BaseRoutingKeyProvider {

    @Override
    public String getRoutingKey(MessageContext ctx) {
        MixvelOrderViewRS orderViewRS = ctx.getMandatoryObject(IBusGdsMixvelContextKeys.MIXVEL_RESPONSE);
        // Services are flattened across all items, so an order with no items or no services yields
        // "false", since anyMatch on an empty stream is false. A null status counts as not "XX".
        return Boolean.toString(CollectionUtil.single(orderViewRS.getResponse().getMixOrder().getOrder()).getOrderItem().stream().map(OrderItemType::getService).flatMap(Collection::stream)
                .map(OrderServiceType::getStatusCode).anyMatch(status -> !"XX".equals(status)));
    }
}
