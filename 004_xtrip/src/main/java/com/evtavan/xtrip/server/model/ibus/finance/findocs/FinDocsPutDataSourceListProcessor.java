/*
 * Puts a new empty list of rendering records under the data source list key.
 * FinDocsPutDataSourceEntryProcessor and FinDocsPutCashOrderDataSourceEntryProcessor append to the
 * list under this key, and records are numbered by its size.
 */
package com.evtavan.xtrip.server.model.ibus.finance.findocs;

import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.Map;

public class FinDocsPutDataSourceListProcessor extends BaseProcessor {
    /** @inheritDoc */
    @Override
    public void process(MessageContext ctx) throws Exception {
        ctx.putObject(
                IBusFinanceContextKeys.FINDOCS_RENDERING_DATA_SOURCE_LIST,
                new ArrayList<Map<String, Object>>());
    }
}
