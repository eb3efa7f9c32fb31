/*
 * Builds the privileged, secure Sirena request that voids a reservation's tickets. It reads the
 * reservation from the context and takes the record locator and surname through the Sirena helper.
 * It sets return-seats to false in the request parameters and stores the request under the request
 * key.
 */
package com.evtavan.xtrip.server.gds.sirena2000.voidReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaHelper;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaRequest;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.model.VoidTicketsQuery;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class VoidTicketsRequestBuilder extends BaseProcessor {


    @Override
    public void process(MessageContext ctx) throws Exception {
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        SirenaRequest<VoidTicketsQuery> request = buildRequest(reservation);
        ctx.putObject(IBusGdsSirenaContextKeys.SIRENA_REQUEST, request);
    }

    /**
     * Both flags are on, unlike the unprivileged, non-secure request built for voiding ancillary
     * EMDs.
     */
    private SirenaRequest<VoidTicketsQuery> buildRequest(Reservation reservation) {
        var request = new SirenaRequest<VoidTicketsQuery>();
        request.setQuery(buildQuery(reservation));
        request.setPrivileged(true);
        request.setSecure(true);
        return request;
    }

    private VoidTicketsQuery buildQuery(Reservation reservation) {
        VoidTicketsQuery query = new VoidTicketsQuery();
        query.setRegnum(SirenaHelper.getRecordLocator(reservation));
        query.setSurname(SirenaHelper.getSurname(reservation));
        // A fresh query may carry no parameters object. One is created and attached only when it
        // is missing, so the flag below always has a target.
        var rp = query.getRequestParams();
        if(rp==null){
            rp=new VoidTicketsQuery.RequestParams();
            query.setRequestParams(rp);
        }
        rp.setReturnSeats(false);
        return query;
    }

}
