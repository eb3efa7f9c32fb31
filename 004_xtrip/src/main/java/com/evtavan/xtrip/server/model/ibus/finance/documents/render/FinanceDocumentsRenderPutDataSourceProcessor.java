/*
 * Creates a new, empty, mutable row list and stores it in the context for each message. The
 * final-parameters step counts this list and the report fill uses it as its data source. Creating
 * it per call keeps rows from one render out of the next.
 */
package com.evtavan.xtrip.server.model.ibus.finance.documents.render;

import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FinanceDocumentsRenderPutDataSourceProcessor extends BaseProcessor {

    public void process(MessageContext context) throws Exception {
        List<Map<String, ?>> dataSource = new ArrayList<>();
        context.putObject(IBusFinanceContextKeys.DATA_SOURCE, dataSource);
    }

}
