/*
 * Groups the booking products named in the context by their runtime class, so later steps can
 * handle one product type at a time. The entity storage context and the list of nested product
 * references are both mandatory context objects, and each reference is resolved through that
 * storage context in list order.
 */
package com.evtavan.xtrip.server.model.ibus.finance.findocs;

import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FinDocsProductsBatchEntriesProvider
        extends BaseTargetsProvider<Map.Entry<Class<?>, List<BaseProduct>>> {
    @Override
    public Collection<Map.Entry<Class<?>, List<BaseProduct>>> getTargets(MessageContext ctx) throws Exception {
        EntityStorageContext sc = ctx.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        List<NestedEntityReference<BookingFile, BaseProduct>> productsRefs =
                (List<NestedEntityReference<BookingFile, BaseProduct>>) ctx.getMandatoryObject(
                        IBusFinanceContextKeys.FINDOCS_PRODUCTS_REFERENCES);
        // Keys are exact runtime classes, so a subclass gets its own group. HashMap leaves the
        // order of groups unspecified, while each list keeps reference order. Example: references
        // to a1, b1, a2 give A→[a1, a2] and B→[b1].
        Map<Class<?>, List<BaseProduct>> result = new HashMap<>();
        BaseProduct bp;
        for (NestedEntityReference<BookingFile, BaseProduct> productRef : productsRefs) {
            bp = EntityStorageHelper.resolve(productRef, sc);
            List<BaseProduct> list = result.get(bp.getClass());
            if (null == list) {
                list = new ArrayList<>();
                result.put(bp.getClass(), list);
            }
            list.add(bp);
        }
        return result.entrySet();
    }

}
