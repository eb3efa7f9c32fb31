/*
 * Yields the routing key "YES" when the product references list is empty and "NO" otherwise. The
 * list is empty when every product on a shipment was among those requested for removal, for
 * example.
 */
package com.evtavan.xtrip.server.model.ibus.finance.findocs;

import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.List;

public class FinDocsUSProductListEmptyKeyProvider extends BaseRoutingKeyProvider {
    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        List<NestedEntityReference<BookingFile, BaseProduct>> lst = (List<NestedEntityReference<BookingFile, BaseProduct>>) ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_PRODUCTS_REFERENCES);
        return lst.isEmpty() ? "YES" : "NO";
    }

}
