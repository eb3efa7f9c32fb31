/*
 * Prepares the Sirena request that asks for flown coupon statuses of a reservation. The request is
 * built from the reservation's record locator and surname and stored in the message context under
 * SIRENA_REQUEST. A later step sends it, and ViewFlownStatusAnswerParser reads the answer.
 */
package com.evtavan.xtrip.server.gds.sirena2000.getCouponStatus;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaHelper;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaRequest;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.RegnumAndSurname;
import com.evtavan.xtrip.server.gds.sirena2000.model.ViewFlownStatusQuery;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class ViewFlownStatusQueryBuilder extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception{
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        // The locator and surname are both taken from the reservation through SirenaHelper. They
        // are copied into the query, which identifies the booking by this pair.
        RegnumAndSurname rns=new RegnumAndSurname();
        rns.setRegnum(SirenaHelper.getRecordLocator(reservation));
        rns.setSurname(SirenaHelper.getSurname(reservation));
        SirenaRequest<ViewFlownStatusQuery> request=buildRequest(rns);
        ctx.putObject(IBusGdsSirenaContextKeys.SIRENA_REQUEST, request);
    }

    private SirenaRequest<ViewFlownStatusQuery> buildRequest(RegnumAndSurname rns) {
        SirenaRequest<ViewFlownStatusQuery> request=new SirenaRequest<>();
        request.setQuery(buildQuery(rns));
        // The request is marked as not secure but privileged, using SirenaRequest's own flags; the
        // query carries only the locator and surname.
        request.setSecure(false);
        request.setPrivileged(true);
        return request;
    }

    private ViewFlownStatusQuery buildQuery(RegnumAndSurname rns) {
        ViewFlownStatusQuery query=new ViewFlownStatusQuery();
        query.setRegnum(rns.getRegnum());
        query.setSurname(rns.getSurname());
        return query;
    }
}
