/*
 * Appends one empty record to the rendering data source list already in the context.
 */
package com.evtavan.xtrip.server.model.ibus.finance.findocs;

import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FinDocsPutCashOrderDataSourceEntryProcessor  extends BaseProcessor {
    /**
     * @see BaseProcessor#process(com.evtavan.xtrip.server.ibus.components.MessageContext) 
     */
    @SuppressWarnings("unchecked")
    @Override
    public void process(MessageContext ctx) throws Exception {
        // The list must have been put earlier, for example by FinDocsPutDataSourceListProcessor.
        // The new record is not put under any other key, so it can be reached only through the
        // list.
        List<Map<String, Object>> list=ctx.getMandatoryObject(
                IBusFinanceContextKeys.FINDOCS_RENDERING_DATA_SOURCE_LIST);
        Map<String, Object> record=new HashMap<>();
        list.add(record);
    }
}
