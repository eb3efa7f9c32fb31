/*
 * Stores the ExpressRefundRecordHandlers values in the context, keyed by record type; a later
 * value replaces an earlier one of the same type. The sell variant uses the same context key, so
 * whichever runs last decides which handlers the parse step gets.
 */
package com.evtavan.xtrip.server.railway.ibus.parsers.express;

import com.evtavan.xtrip.common.parsers.model.IBusParsersContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.HashMap;
import java.util.Map;

public class ExpressPutRailwayProductRefundRecordHandlersMapProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext context) throws Exception {
        Map<ExpressHelper.RecordType,ExpressHelper.RecordHandler<ExpressRailwayProductData>> recordHandlersMap = new HashMap<>();
        recordHandlersMap.clear();
        for (ExpressHelper.RecordHandler<ExpressRailwayProductData> recordHandler: ExpressRefundRecordHandlers.values()) recordHandlersMap.put(recordHandler.getRecordType(),recordHandler);
        context.putObject(IBusParsersContextKeys.RECORD_HANDLERS_MAP, recordHandlersMap);
    }
}
