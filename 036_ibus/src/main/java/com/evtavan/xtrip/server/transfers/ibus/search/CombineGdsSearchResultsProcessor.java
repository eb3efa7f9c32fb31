/*
 * Merges search results gathered in several sub-contexts into one list. It reads the map of
 * sub-contexts stored under the multicall result key and appends each sub-context's search
 * response list in the map's iteration order. The merged list is stored under the search response
 * key of the main context.
 */
package com.evtavan.xtrip.server.transfers.ibus.search;

import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.transfers.SearchGdsResponse;
import com.evtavan.xtrip.server.transfers.ibus.IBusTransfersContextKeys;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CombineGdsSearchResultsProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) {
        Map<String, MessageContext> gdsResults = ctx.getObject(IBusTransfersContextKeys.TRANSFERS_MULTICALL_RESULT);
        List<SearchGdsResponse> mainResult = new ArrayList<>();
        // A missing map, or a sub-context without a list, is skipped, so the stored result is at
        // worst an empty list and never null.
        if (gdsResults != null) {
            for (MessageContext messageContext : gdsResults.values()) {
                List<SearchGdsResponse> response = messageContext.getObject(IBusTransfersContextKeys.TRANSFERS_SEARCH_RESPONSE);
                if (response != null) {
                    mainResult.addAll(response);
                }
            }
        }
        ctx.putObject(IBusTransfersContextKeys.TRANSFERS_SEARCH_RESPONSE, mainResult);
    }
}
