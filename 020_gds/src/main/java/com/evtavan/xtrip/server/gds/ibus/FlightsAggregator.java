/*
 * Merges the flights found by several parallel flight searches into one list and stores it back on
 * the parent context under the same FLIGHTS key. The per-search contexts come from a multicall
 * result map. When that map is missing, the method adds a warning message and still stores an
 * empty list. When more than one search ran, it logs for each search how many flights it kept and
 * for how long, plus a weighted total. Each log line carries the user's login and a random id
 * shared by all lines of one call.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.UUIDUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FlightsAggregator extends BaseProcessor {
    private static final Logger flightSearchStatsLogger = LoggerFactory.getLogger("flightSearchStatsLogger");

    @Override
    public void process(MessageContext ctx) throws Exception {
        List<Flight> result = new ArrayList<>();
        // Each value is the message context of one search; the map keys are not used.
        Map<?, MessageContext> mcres = ctx.getObject(IBusGdsContextKeys.FLIGHT_SEARCH_MULTICALL_RESULT);
        if (mcres == null) {
            ctx.addMessage(MessageHelper.createWarningMessage("список применимых систем бронирования пуст, поиск не произведен"));
        } else {
            String user = getUser(ctx);
            long total = 0L;
            long currentTime = System.currentTimeMillis();
            // The number of sub-contexts decides whether statistics are logged at all; a single
            // search logs nothing.
            int threads = mcres.values().size();
            // The random id is the same for every log line written during this call, so the lines
            // can be grouped.
            String tid = UUIDUtil.toString(UUID.randomUUID());
            for (MessageContext subctx : mcres.values()) {
                Collection<Flight> flights = subctx.getObject(IBusGdsContextKeys.FLIGHTS);
                if (flights != null) {
                    result.addAll(flights);
                }
                if (threads > 1) {
                    MiscUtil.Pair<Integer, Long> statistics = subctx.getObject(IBusGdsContextKeys.FLIGHT_SEARCH_STATISTICS);
                    if (statistics != null) {
                        // The second element is treated as a millisecond timestamp, so time is the
                        // age of that result at aggregation. For example, with 50 flights stamped
                        // 1200 ms before currentTime, time is 1200 and total grows by 60000.
                        long time = currentTime - statistics.getSecond();
                        Integer flightsCount = statistics.getFirst();
                        total += time * flightsCount;
                        flightSearchStatsLogger.debug("kept {} flights from {} for {} ms (user {}) (tid {})",
                                flightsCount, subctx.getObject(IBusMidofficeContextKeys.GDS_ACCOUNT), time, user, tid);
                    }
                }
            }
            if (threads > 1) {
                flightSearchStatsLogger.debug("total metric value {} (user {}) (tid {})",
                        total, user, tid);
            }
        }
        // Runs on both branches, so FLIGHTS always ends up as a list, possibly empty, and replaces
        // any earlier value under that key.
        ctx.putObject(IBusGdsContextKeys.FLIGHTS, result);
    }

    /**
     * Returns an empty string when there is no sales context, when the agent does not resolve, or
     * when the login name is null, because each map step on a null result leaves the Optional
     * empty.
     */
    private String getUser(MessageContext ctx) {
        SalesContext salesContext = ctx.getObject(IBusMidofficeContextKeys.SALES_CONTEXT);
        return Optional.ofNullable(salesContext)
                .map(context -> EntityStorage.get().resolve(context.getAgent()))
                .map(ctr -> ctr.getEntity().getLoginName())
                .orElse("");
    }
}
