/*
 * Customizes GDS tracing for transfer search. Trace part names get a direction suffix taken from
 * the message context. Trace items for a SearchResponse are titled by the car classes of its legs.
 * The base advice calls composePartName and createBuilder, and the nested builder turns each
 * response into a title string.
 */
package com.evtavan.xtrip.server.transfers.ibus.search;

import com.evtavan.bof.midoffice.ibus.gdsTracing.BaseGdsTracingPartAdvice;
import com.evtavan.bof.midoffice.ibus.gdsTracing.GdsTracingItemBuilder;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.transfers.SearchGdsResponse;
import com.evtavan.xtrip.server.transfers.SearchResponse;
import com.evtavan.xtrip.server.transfers.ibus.IBusTransfersContextKeys;

import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class GdsTracingTransferPartAdvice extends BaseGdsTracingPartAdvice {

    @Override
    protected String composePartName(String name, MessageContext ctx) {
        // The direction flag may be absent. When it is null the name is returned unchanged;
        // otherwise "-backward" or "-forward" is appended, so "search" with true becomes
        // "search-backward".
        Boolean isBackDirection = (Boolean) ctx.getObject(IBusTransfersContextKeys.TRANSFERS_SEARCH_IS_BACK_DIRECTION);

        return isBackDirection == null ? name : name + (isBackDirection ? "-backward" : "-forward");
    }

    @Override
    protected GdsTracingItemBuilder createBuilder() {
        return new GdsTracingTransferItemBuilder();
    }

    public static class GdsTracingTransferItemBuilder extends GdsTracingItemBuilder<SearchResponse> {

        @Override
        protected String getTitle(SearchResponse searchItem) {
            if(searchItem == null){
                return null;
            }

            // Null legs are filtered out before joining. A response with only a from leg yields
            // just that car class, and two legs give "FromClass - ToClass" in from-then-to order.
            return Stream.of(toString(searchItem.getFrom()), toString(searchItem.getTo())).filter(Objects::nonNull).collect(Collectors.joining(" - "));
        }

        private String toString(SearchGdsResponse rs) {
            if(rs == null){
                return null;
            }
            // A non-null leg must carry a car class, since getCarClass() is dereferenced without a
            // check.
            return DictHelper.toString(rs.getCarClass().getCarClassDict());
        }
    }
}
