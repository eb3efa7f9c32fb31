/*
 * Starts a frequent-flyer request whose query identifies the reservation by record locator and
 * surname, both obtained through SirenaHelper, and stores it as the current request. Later
 * processors in this package add passengers to the query. It is sent with neither the secure nor
 * the privileged flag.
 */
package com.evtavan.xtrip.server.gds.sirena2000.createReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaHelper;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaRequest;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.model.AddFfInfoQuery;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class AddFfInfoQueryBuilder extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        Reservation reservation=(Reservation) ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        AddFfInfoQuery query=new AddFfInfoQuery();
        query.setRegnum(SirenaHelper.getRecordLocator(reservation));
        query.setSurname(SirenaHelper.getSurname(reservation));
        SirenaRequest<AddFfInfoQuery> request=new SirenaRequest<>();
        request.setQuery(query);
        request.setSecure(false);
        request.setPrivileged(false);
        ctx.putObject(IBusGdsSirenaContextKeys.SIRENA_REQUEST,request);
    }
}
