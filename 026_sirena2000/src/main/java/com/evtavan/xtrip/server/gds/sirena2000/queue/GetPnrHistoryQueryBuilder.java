/*
 * Builds a PNR history request for the reservation stored in the context. It uses the record
 * locator from SirenaHelper as the query's regnum and stores the request under the request key for
 * the step that sends it.
 */
package com.evtavan.xtrip.server.gds.sirena2000.queue;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaHelper;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaRequest;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.model.GetPnrHistoryQuery;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class GetPnrHistoryQueryBuilder extends BaseProcessor {

    @Override
    @SuppressWarnings("unchecked")
    public void process(MessageContext ctx) throws Exception {
        Reservation reservation = (Reservation) ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        GetPnrHistoryQuery query = new GetPnrHistoryQuery();
        // The locator is taken from the reservation the pipeline holds, so the history fetched
        // belongs to that same booking.
        query.setRegnum(SirenaHelper.getRecordLocator(reservation));
        SirenaRequest<GetPnrHistoryQuery> request = new SirenaRequest<>();
        request.setQuery(query);
        // The secure and privileged flags keep the request's defaults, unlike the pricing route
        // request, which sets both to false.
        ctx.putObject(IBusGdsSirenaContextKeys.SIRENA_REQUEST, request);
    }
}
