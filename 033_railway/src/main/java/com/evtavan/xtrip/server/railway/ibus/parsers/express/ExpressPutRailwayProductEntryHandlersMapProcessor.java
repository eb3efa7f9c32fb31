/*
 * Maps each ExpressEntryHandlers value by its product status and stores the map in the context,
 * where the parse processors look up their handler. If two values report the same status, the
 * later one in values() order replaces the earlier.
 */
package com.evtavan.xtrip.server.railway.ibus.parsers.express;

import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.parsers.model.IBusParsersContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.HashMap;
import java.util.Map;

public class ExpressPutRailwayProductEntryHandlersMapProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext context) throws Exception {
        Map<ProductStatus,ExpressHelper.EntryHandler<ExpressRailwayProductData>> entryHandlersMap = new HashMap<>();
        entryHandlersMap.clear();
        for (ExpressHelper.EntryHandler<ExpressRailwayProductData> expressEntryHandlers: ExpressEntryHandlers.values()) entryHandlersMap.put(expressEntryHandlers.getProductStatus(), expressEntryHandlers);
        context.putObject(IBusParsersContextKeys.ENTRY_HANDLERS_MAP, entryHandlersMap);
    }
}
