/*
 * Routes every blank to SELL. The blank is looked up in the context, but none of its fields affect
 * the key.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.rest.order.railway;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.server.gds.corteos.ibus.rest.model.order.railway.CorteosRestBlank;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class CorteosRestRailwayProductStatusKeyProvider extends BaseRoutingKeyProvider {

    /**
     * Вызывает провайдер ключей маршрутизации.
     *
     * @param ctx контекст сообщения
     * @return ключи маршрутизации
     * @throws java.lang.Exception ошибка
     */
    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        // The looked-up blank is never used; the returned key is the same constant whatever the
        // blank holds.
        CorteosRestBlank blank = (CorteosRestBlank) ctx.getMandatoryObject(IbusCorteosContextKeys.RAILWAY_ORDER_BLANK);
        return "SELL";
    }


}
