/*
 * Advances paging after each list response. It reads skip, take and total from the result, stores
 * skip plus take as the next OFFSET, and stores whether that offset is still below the total as
 * HAVE_MORE.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.person;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import ru.corteos.ListV2Response;

public class CorteosListPersonIncreaseOffsetProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        ListV2Response response = (ListV2Response) ctx.getMandatoryObject(IbusCorteosContextKeys.CORTEOS_WS_RESPONSE_PAYLOAD);
        int offset = response.getListV2Result().getSkip();
        int batchSize = response.getListV2Result().getTake();
        int totalElementsCount = response.getListV2Result().getTotalNumberOfElements();
        int newOffset = offset + batchSize;
        // For example, skip 2000, take 1000 and total 2500 give offset 3000 and HAVE_MORE false.
        boolean haveMoreElements = newOffset < totalElementsCount;
        ctx.putObject(IbusCorteosContextKeys.OFFSET, newOffset);
        ctx.putObject(IbusCorteosContextKeys.HAVE_MORE, haveMoreElements);
    }
}
