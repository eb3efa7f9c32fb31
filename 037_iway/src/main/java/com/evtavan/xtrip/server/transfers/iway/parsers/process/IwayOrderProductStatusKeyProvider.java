/*
 * Chooses the routing key for an iway order from its product status, so the pipeline can branch
 * per status.
 */
package com.evtavan.xtrip.server.transfers.iway.parsers.process;

import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.transfers.iway.IBusGdsIwayContextKeys;
import com.evtavan.xtrip.server.transfers.iway.nextgen.helpers.IwayHelper;
import com.evtavan.xtrip.server.transfers.iway.nextgen.model.common.IwayOrder;

public class IwayOrderProductStatusKeyProvider extends BaseRoutingKeyProvider {
    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        IwayOrder order = ctx.getMandatoryObject(IBusGdsIwayContextKeys.IWAY_ORDER);
        ProductStatus productStatus = IwayHelper.getProductStatus(order);
        // A status the helper cannot map comes back null and routes under UNSUPPORTED; SELL, for
        // example, routes under SELL.
        if (productStatus == null) {
            return "UNSUPPORTED";
        }
        return productStatus.name();
    }
}
