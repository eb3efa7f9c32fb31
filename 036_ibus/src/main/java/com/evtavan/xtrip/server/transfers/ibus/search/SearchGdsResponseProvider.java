/*
 * Supplies the targets for a per-leg step by flattening the mandatory list of search responses
 * into their non-null legs. For each response the to leg is added before the from leg, so two
 * round-trip responses give [to1, from1, to2, from2]. A response with one leg contributes one
 * item, and an empty list gives no targets.
 */
package com.evtavan.xtrip.server.transfers.ibus.search;

import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.transfers.SearchGdsResponse;
import com.evtavan.xtrip.server.transfers.SearchResponse;
import com.evtavan.xtrip.server.transfers.ibus.IBusTransfersContextKeys;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SearchGdsResponseProvider extends BaseTargetsProvider<SearchGdsResponse> {
    @Override
    public Collection<SearchGdsResponse> getTargets(MessageContext ctx) throws Exception {

        List<SearchResponse> searchResponse = (List<SearchResponse>) ctx.getMandatoryObject(IBusTransfersContextKeys.TRANSFERS_SEARCH_RESPONSE);

        List<SearchGdsResponse> searchGdsResponses = new ArrayList<>();
        searchResponse.forEach(e-> {
            if (e.getTo() != null){
                searchGdsResponses.add(e.getTo());
            }
            if (e.getFrom() != null) {
                searchGdsResponses.add(e.getFrom());
            }
        });

        return searchGdsResponses;
    }
}
