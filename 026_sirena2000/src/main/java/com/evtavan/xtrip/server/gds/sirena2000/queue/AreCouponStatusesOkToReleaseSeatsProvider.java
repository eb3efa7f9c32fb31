/*
 * Chooses a route after a flown-status lookup. It returns "true" only when every passenger and
 * segment pair in the release seats request has coupon status O in the answer. It returns "false"
 * at the first pair with any other status.
 */
package com.evtavan.xtrip.server.gds.sirena2000.queue;

import com.evtavan.xtrip.common.gds.sirena2000.SirenaRequest;
import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.model.ReleaseSeatsQuery;
import com.evtavan.xtrip.server.gds.sirena2000.model.ViewFlownStatusAnswer;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class AreCouponStatusesOkToReleaseSeatsProvider extends BaseRoutingKeyProvider {

    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        @SuppressWarnings("unchecked")
        SirenaRequest<ReleaseSeatsQuery> request = (SirenaRequest<ReleaseSeatsQuery>) ctx.getMandatoryObject(IBusGdsSirenaContextKeys.SIRENA_REQUEST);
        ViewFlownStatusAnswer answer = (ViewFlownStatusAnswer) ctx.getMandatoryObject(IBusGdsSirenaContextKeys.SIRENA_ANSWER);
        // An empty passenger or segment list means no checks are made, so the result is "true".
        for (ReleaseSeatsQuery.Passenger qPas : request.getQuery().getPassengers()) {
            for (ReleaseSeatsQuery.Segment qSeg : request.getQuery().getSegments()) {
                // Pairs are matched by id. If the answer lacks a requested passenger or segment,
                // get() throws NoSuchElementException and no routing key is returned. With 2
                // passengers and 3 segments, up to 6 lookups are made.
                String ecStat = answer.getPassengers().stream().filter(p -> p.getId().equals(qPas.getId())).findAny().get()
                        .getSegments().stream().filter(s -> s.getId().equals(qSeg.getId())).findAny().get().getEcStat();
                //check coupons only in O status
                if (!"O".equals(ecStat)) {
                    return Boolean.toString(false);
                }
            }
        }
        return Boolean.toString(true);
    }
}
