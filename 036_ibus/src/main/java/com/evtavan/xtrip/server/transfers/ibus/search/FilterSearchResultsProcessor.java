/*
 * Filters combined transfer results against the capacity in the search request, and traces each
 * removal when rule tracing is enabled. For each response it takes the smallest known capacity
 * across its outbound and return car classes. It removes the response through the iterator when
 * that minimum exceeds the requested capacity.
 */
package com.evtavan.xtrip.server.transfers.ibus.search;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.bof.midoffice.ibus.gdsTracing.GdsTracingItemBuilder;
import com.evtavan.xtrip.common.gds.model.GdsTracingSettings;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.transfers.GdsCarClass;
import com.evtavan.xtrip.server.transfers.SearchGdsResponse;
import com.evtavan.xtrip.server.transfers.SearchRequest;
import com.evtavan.xtrip.server.transfers.SearchResponse;
import com.evtavan.xtrip.server.transfers.ibus.IBusTransfersContextKeys;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.stream.Stream;

/**
 * Удаляет результаты поиска по вместимости, если указана максимальная вместимость.
 */
public class FilterSearchResultsProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        SearchRequest request = ctx.getMandatoryObject(IBusTransfersContextKeys.TRANSFERS_SEARCH_REQUEST);
        // With no requested capacity the step returns at once, leaves every result in place and
        // does not read the response list.
        if (request.getCapacity() == null) {
            return;
        }

        List<SearchResponse> response = ctx.getMandatoryObject(IBusTransfersContextKeys.TRANSFERS_SEARCH_RESPONSE);

        GdsTracingSettings gdsTracingSettings = ctx.getObject(IBusMidofficeContextKeys.GDS_TRACING_SETTINGS);
        GdsTracingItemBuilder<SearchResponse> builder = ctx.getObject(IBusMidofficeContextKeys.GDS_TRACING_ITEM_BUILDER);
        boolean isSaveRulesTraces = gdsTracingSettings != null && gdsTracingSettings.isActive() && gdsTracingSettings.isSaveRulesTraces();

        Iterator<SearchResponse> iterator = response.iterator();
        while (iterator.hasNext()) {
            SearchResponse sr = iterator.next();
            // Null legs, car classes and capacities are skipped, and if none is known the minimum
            // is 0, so the result is kept. For example, with capacities 7 and 4 the minimum is 4:
            // a request for 5 keeps it, a request for 3 removes it.
            Integer minCapacity = Stream.of(sr.getTo(), sr.getFrom())
                    .filter(Objects::nonNull)
                    .map(SearchGdsResponse::getCarClass)
                    .filter(Objects::nonNull)
                    .map(GdsCarClass::getCapacity)
                    .filter(Objects::nonNull)
                    .min(Integer::compareTo).orElse(0);
            // The check is strictly greater, so a minimum equal to the requested capacity is kept.
            if (minCapacity > request.getCapacity()) {
                // The trace records both numbers, so a removed result can be explained from the
                // log.
                if (isSaveRulesTraces) {
                    builder.traceFlightLogic(sr, MessageType.MESSAGE, "transfer was excluded from result because min capacity " + minCapacity + " > request capacity " + request.getCapacity());
                }
                iterator.remove();
            }
        }
    }
}
