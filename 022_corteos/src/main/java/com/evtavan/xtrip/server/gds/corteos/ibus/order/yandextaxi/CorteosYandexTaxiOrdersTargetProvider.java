/*
 * Supplies the taxi orders of the stored request as the targets to process. It relies on the key
 * provider having answered YES, since that provider stores the request only when the taxi block is
 * present and its order list is non-empty.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order.yandextaxi;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.yandextaxi.CorteosOrder;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.yandextaxi.CorteosYandexTaxiRequest;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;

public class CorteosYandexTaxiOrdersTargetProvider extends BaseTargetsProvider<CorteosOrder> {
    @Override
    public Collection<CorteosOrder> getTargets(MessageContext ctx) throws Exception {
        CorteosYandexTaxiRequest yandexTaxiRequest = ctx.getMandatoryObject(IbusCorteosContextKeys.YANDEX_TAXI_REQUEST);
        return yandexTaxiRequest.getYandexTaxi().getYandexTaxiOrders();
    }
}
