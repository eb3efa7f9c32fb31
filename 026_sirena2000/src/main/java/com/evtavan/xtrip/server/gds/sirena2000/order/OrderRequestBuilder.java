/*
 * Builds a privileged, non-secure Sirena order query for one booking and stores it in the message
 * context under SIRENA_REQUEST for later steps. The booking is identified by regnum and surname.
 * These come from a REGNUM_AND_SURNAME context entry when one is present, and otherwise from the
 * RESERVATION entry.
 */
package com.evtavan.xtrip.server.gds.sirena2000.order;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaHelper;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaRequest;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.RegnumAndSurname;
import com.evtavan.xtrip.server.gds.sirena2000.model.OrderQuery;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import org.apache.commons.lang.StringUtils;

public class OrderRequestBuilder extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        RegnumAndSurname rns = (RegnumAndSurname) ctx.getObject(IBusGdsSirenaContextKeys.REGNUM_AND_SURNAME);
        // A regnum and surname already in the context take priority, so the reservation is read
        // only when no such entry exists.
        if (rns == null) {
            Reservation res = (Reservation) ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
            rns = new RegnumAndSurname();
            rns.setRegnum(SirenaHelper.getRecordLocator(res));
            rns.setSurname(SirenaHelper.getSurname(res));
        }

        SirenaRequest<OrderQuery> request = new SirenaRequest<>();
        request.setQuery(new OrderQuery());
        request.setSecure(false);
        request.setPrivileged(true);

        // This check runs before anything is put in the context, so a blank or null regnum leaves
        // SIRENA_REQUEST unchanged. The surname gets no such check and is passed on even if null.
        if (StringUtils.isBlank(rns.getRegnum())) {
            throw Xeption.forAdmin("невозможно выполнить операцию, так как в бронировании не указан pnr");
        }
        request.getQuery().setRegnum(rns.getRegnum());
        request.getQuery().setSurname(rns.getSurname());

        //RequestParams
        OrderQuery.RequestParams rp = new OrderQuery.RequestParams();
        // Asks for the previous pricing parameters of the order in the reply.
        rp.setPrevPricingParams(true);
        request.getQuery().setRequestParams(rp);

        //AnswerParams
        OrderQuery.AnswerParams ap = new OrderQuery.AnswerParams();
        // These answer flags widen the reply to include ticket info, actions, the common status,
        // SSRs, ERSP and services.
        ap.setTickinfo(true);
        ap.setShowActions(true);
        ap.setAddCommonStatus(true);
        ap.setAddSsr(true);
        ap.setShowErsp(true);
        ap.setShowSvc(true);
        request.getQuery().setAnswerParams(ap);

        ctx.putObject(IBusGdsSirenaContextKeys.SIRENA_REQUEST, request);
    }
}
