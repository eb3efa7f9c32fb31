/*
 * Routes a batch of products by type, using the batch's class key as the routing key.
 */
package com.evtavan.xtrip.server.model.ibus.finance.findocs;

import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.List;
import java.util.Map;

public class FinDocsBatchTypeRoutingKeyProvider extends BaseRoutingKeyProvider {

    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        Map.Entry<Class<?>,List<BaseProduct>> entry = (Map.Entry<Class<?>,List<BaseProduct>>) ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_PRODUCTS_BY_TYPE_BATCH);
        // Class.getName gives the binary name. A batch keyed by a nested class therefore routes on
        // a name containing '$', and routing rules must match that exact string.
        return entry.getKey().getName();
    }
}
