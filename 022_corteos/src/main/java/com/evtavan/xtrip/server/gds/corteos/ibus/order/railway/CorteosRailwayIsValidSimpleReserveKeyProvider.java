/*
 * Chooses the route for a simple reserve. It returns "YES" when the reserve's order-specific data
 * holds an OrderContainer element whose parsed items include at least one item with blanks, and
 * "NO" otherwise. On "YES" the parsed container is also stored under RAILWAY_ORDER_CONTAINER,
 * which the order item target provider reads.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order.railway;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.railway.CorteosOrderContainer;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import org.w3c.dom.Element;

import ru.corteos.StableSimpleReserve;

/**
 * Проверка заказа на валидность (в заказе имеются позиции с бланками)
 */
public class CorteosRailwayIsValidSimpleReserveKeyProvider extends BaseRoutingKeyProvider {
    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        StableSimpleReserve simpleReserve = (StableSimpleReserve) ctx.getMandatoryObject(IbusCorteosContextKeys.SIMPLE_RESERVE_CORTEOS);
        // A missing element (null) goes straight to "NO" without any parsing.
        Element element = XmlUtil.getElement(simpleReserve.getOrderSpecificData(), "OrderContainer");
        if (element != null) {
            var orderContainer = new CorteosOrderContainer();
            orderContainer.fromXML(element);
            if (orderContainer.getOrderItems().stream().anyMatch(i -> !i.getBlanks().isEmpty())) {
                // The container is stored only on the "YES" path; on "NO" the context is left as
                // it was.
                ctx.putObject(IbusCorteosContextKeys.RAILWAY_ORDER_CONTAINER, orderContainer);
                return "YES";
            }
        }
        return "NO";
    }
}
