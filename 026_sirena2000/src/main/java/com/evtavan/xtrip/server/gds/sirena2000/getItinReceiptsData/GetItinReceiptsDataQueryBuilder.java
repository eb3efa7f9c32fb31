/*
 * Builds the Sirena request for a reservation's itinerary receipt data and stores it under
 * SIRENA_REQUEST. The query identifies the booking by the record locator and surname that
 * SirenaHelper takes from the reservation, and it asks for standard data. Unlike the fare-remark
 * request, it is marked both privileged and secure.
 */
package com.evtavan.xtrip.server.gds.sirena2000.getItinReceiptsData;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaHelper;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaRequest;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.model.GetItinReceiptsDataQuery;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class GetItinReceiptsDataQueryBuilder extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        SirenaRequest<GetItinReceiptsDataQuery> request = createRequest(reservation);
        ctx.putObject(IBusGdsSirenaContextKeys.SIRENA_REQUEST, request);
    }

    private SirenaRequest<GetItinReceiptsDataQuery> createRequest(Reservation reservation) {
        SirenaRequest<GetItinReceiptsDataQuery> request = new SirenaRequest<>();
        request.setQuery(buildQuery(reservation));
        request.setPrivileged(true);
        request.setSecure(true);
        return request;
    }

    private GetItinReceiptsDataQuery buildQuery(Reservation reservation) {
        GetItinReceiptsDataQuery query = new GetItinReceiptsDataQuery();
        query.setRegnum(SirenaHelper.getRecordLocator(reservation));
        query.setSurname(SirenaHelper.getSurname(reservation));
        query.setStandardData(Boolean.TRUE);
        return query;
    }

}
