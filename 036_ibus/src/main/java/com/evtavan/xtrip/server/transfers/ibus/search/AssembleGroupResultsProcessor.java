/*
 * Pairs outbound and return transfer search results into combined responses, and is configured to
 * run once per direction. In the forward configuration it wraps each booking-system response as
 * the outbound leg of a new SearchResponse and stores that list in the context. In the back
 * configuration it reads the stored list and attaches to each entry a return response that matches
 * it by account and car class. It drops entries that end up without a return leg and removes the
 * per-direction responses from the context. The back run therefore relies on the list stored under
 * the search response key.
 */
package com.evtavan.xtrip.server.transfers.ibus.search;

import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.transfers.SearchGdsResponse;
import com.evtavan.xtrip.server.transfers.SearchResponse;
import com.evtavan.xtrip.server.transfers.ibus.IBusTransfersContextKeys;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public class AssembleGroupResultsProcessor extends BaseProcessor {

    public static final String DIRECTION = "backDirection";


    private boolean backDirection;

    /**
     * When the parameter is absent, the direction stays forward; any value other than "true" (in
     * any case) also means forward.
     */
    public void configure(Map<String, String> parameters) {
        if (parameters.containsKey(DIRECTION)) {
            backDirection = Boolean.parseBoolean(parameters.get(DIRECTION));
        }
    }

    @Override
    public void process(MessageContext ctx) throws Exception {
        List<SearchGdsResponse> gdsResult = ctx.getMandatoryObject(IBusTransfersContextKeys.TRANSFERS_GDS_SEARCH_RESPONSE);
        if(!backDirection){
            List<SearchResponse> mainResult = setToTrips(gdsResult);
            ctx.putObject(IBusTransfersContextKeys.TRANSFERS_SEARCH_RESPONSE, mainResult);
        }else{
            setFromTrips(ctx, gdsResult);
            // The raw per-direction responses are removed once they have been merged into the
            // combined list.
            ctx.removeObject(IBusTransfersContextKeys.TRANSFERS_GDS_SEARCH_RESPONSE);
        }
    }

    /**
     * Produces one combined response per booking-system response, in the same order, each with
     * only its outbound leg set.
     */
    private List<SearchResponse> setToTrips(List<SearchGdsResponse> gdsResult) {
        List<SearchResponse> mainResult = new ArrayList<>();
        for(SearchGdsResponse gdsResponse:gdsResult){
            SearchResponse response = new SearchResponse();
            response.setTo(gdsResponse);
            mainResult.add(response);
        }
        return mainResult;
    }

    private void setFromTrips(MessageContext ctx, List<SearchGdsResponse> gdsResult) {
        List<SearchResponse> mainResult = ctx.getMandatoryObject(IBusTransfersContextKeys.TRANSFERS_SEARCH_RESPONSE);
        ListIterator<SearchResponse> searchResponseListIterator = mainResult.listIterator();

        // The label lets a match jump straight to the next combined response, so the first
        // matching return response wins even if later ones also match.
        searchResponseLoop:
        while (searchResponseListIterator.hasNext()) {
            SearchResponse mainResponse = searchResponseListIterator.next();
            for (SearchGdsResponse item : gdsResult) {
                if (!isSearchItemsMatch(mainResponse, item)) {
                    continue;
                }
                mainResponse.setFrom(item);
                continue searchResponseLoop;
            }
            // Unmatched entries are removed through the iterator so the list can shrink during the
            // loop; the warning names the outbound leg's account.
            if (mainResponse.getFrom() == null) {
                log.warn(String.format("Not found from trip, gdsAccount [%s]", mainResponse.getTo().getGdsAccount()));
                searchResponseListIterator.remove();
            }
        }
    }

    /**
     * Compares, in order and stopping at the first difference: account, car class dictionary
     * entry, models, then capacity. For example, the same account and class with capacities 4 and
     * 7 give no match.
     */
    private boolean isSearchItemsMatch(SearchResponse mainResponse, SearchGdsResponse item) {
        if (!MiscUtil.equals(mainResponse.getTo().getGdsAccount(), item.getGdsAccount()))
            return false;
        if (!mainResponse.getTo().getCarClass().getCarClassDict().equals(item.getCarClass().getCarClassDict()))
            return false;
        if (!mainResponse.getTo().getCarClass().getModels().equals(item.getCarClass().getModels()))
            return false;
        if (!mainResponse.getTo().getCarClass().getCapacity().equals(item.getCarClass().getCapacity()))
            return false;
        return true;
    }
}
