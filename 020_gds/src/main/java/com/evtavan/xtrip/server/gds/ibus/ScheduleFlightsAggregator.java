/*
 * Merges the schedule flights found by the per-GDS sub-contexts of a multi-call into one
 * collection and stores it under the schedule-flights key of the parent context. When there is no
 * multi-call result, a warning message is added and an empty collection is stored.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.xtrip.common.gds.model.ScheduleFlight;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.HashSet;
import java.util.Map;

public class ScheduleFlightsAggregator extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        // A HashSet keeps only one of any flights that are equal under ScheduleFlight's equals, so
        // the same flight returned by several systems appears once.
        Collection<ScheduleFlight> result = new HashSet<>();
        Map<GdsName, MessageContext> mcres = ctx.getObject(IBusGdsContextKeys.SCHEDULE_SEARCH_MULTICALL_RESULT);
        if (mcres==null) {
            ctx.addMessage(MessageHelper.createWarningMessage("список применимых систем бронирования пуст, поиск не произведен"));
        } else {
            for (MessageContext subctx : mcres.values()){
                Collection<ScheduleFlight> scheduleFlights = subctx.getObject(IBusGdsContextKeys.SCHEDULE_FLIGHTS);
                // Sub-contexts that produced no flights are skipped rather than failing the merge.
                if (scheduleFlights!=null) result.addAll(scheduleFlights);
            }
        }
        ctx.putObject(IBusGdsContextKeys.SCHEDULE_FLIGHTS, result);
    }
}
