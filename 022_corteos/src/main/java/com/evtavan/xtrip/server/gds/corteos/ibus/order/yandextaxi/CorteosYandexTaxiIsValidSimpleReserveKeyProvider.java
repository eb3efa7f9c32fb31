/*
 * Decides whether the Corteos reserve carries a usable taxi request, answering the routing key YES
 * or NO. On YES it stores the parsed request under YANDEX_TAXI_REQUEST, which the target provider
 * and processors read as mandatory.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order.yandextaxi;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.yandextaxi.CorteosYandexTaxiRequest;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import org.w3c.dom.Element;

import ru.corteos.StableSimpleReserve;

public class CorteosYandexTaxiIsValidSimpleReserveKeyProvider extends BaseRoutingKeyProvider {
    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        StableSimpleReserve simpleReserve = ctx.getMandatoryObject(IbusCorteosContextKeys.SIMPLE_RESERVE_CORTEOS);
        // Only the YandexTaxiRequest element of the order-specific XML is parsed; without it the
        // answer is NO.
        Element yandexTaxiRequestElement = XmlUtil.getElement(simpleReserve.getOrderSpecificData(), "YandexTaxiRequest");
        if (yandexTaxiRequestElement != null) {
            CorteosYandexTaxiRequest yandexTaxiRequest = new CorteosYandexTaxiRequest();
            yandexTaxiRequest.fromXML(yandexTaxiRequestElement);
            // A request with no taxi block or an empty order list also routes to NO and is not
            // stored.
            if (yandexTaxiRequest.getYandexTaxi() != null && !yandexTaxiRequest.getYandexTaxi().getYandexTaxiOrders().isEmpty()) {
                ctx.putObject(IbusCorteosContextKeys.YANDEX_TAXI_REQUEST, yandexTaxiRequest);
                return "YES";
            }
        }
        return "NO";
    }
}
