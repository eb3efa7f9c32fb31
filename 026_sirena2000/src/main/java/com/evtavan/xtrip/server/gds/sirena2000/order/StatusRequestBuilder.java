/*
 * Builds a privileged, non-secure Sirena PNR status query and puts it in the context under
 * SIRENA_REQUEST. Regnum and surname come from REGNUM_AND_SURNAME when that entry is set, and
 * otherwise from the RESERVATION.
 */
package com.evtavan.xtrip.server.gds.sirena2000.order;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaHelper;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaRequest;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.RegnumAndSurname;
import com.evtavan.xtrip.server.gds.sirena2000.model.PnrStatusQuery;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import org.apache.commons.lang.StringUtils;

public class StatusRequestBuilder extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        RegnumAndSurname rns = (RegnumAndSurname) ctx.getObject(IBusGdsSirenaContextKeys.REGNUM_AND_SURNAME);
        // When no pair was supplied, the reservation supplies the query key: its record locator
        // becomes the regnum, together with its surname.
        if (rns == null) {
            Reservation res = (Reservation) ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
            rns = new RegnumAndSurname();
            rns.setRegnum(SirenaHelper.getRecordLocator(res));
            rns.setSurname(SirenaHelper.getSurname(res));
        }
        SirenaRequest<PnrStatusQuery> request = new SirenaRequest<>();
        request.setQuery(new PnrStatusQuery());
        request.setSecure(false);
        request.setPrivileged(true);
        // A blank regnum throws before the request is stored, so no partial request reaches the
        // context. A null surname is passed on unchecked.
        if (StringUtils.isBlank(rns.getRegnum())) {
            throw Xeption.forAdmin("невозможно выполнить операцию, так как в бронировании не указан pnr");
        }
        request.getQuery().setRegnum(rns.getRegnum());
        request.getQuery().setSurname(rns.getSurname());

        // No request params are set, unlike the order query. The answer asks for ticket info, the
        // common status and the extra details behind the more-info flag.
        PnrStatusQuery.AnswerParams ap = new PnrStatusQuery.AnswerParams();
        ap.setTickinfo(true);
        ap.setAddCommonStatus(true);
        ap.setMoreInfo(true);
        request.getQuery().setAnswerParams(ap);

        ctx.putObject(IBusGdsSirenaContextKeys.SIRENA_REQUEST, request);
    }
}
