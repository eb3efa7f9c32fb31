/*
 * Builds a secure, privileged Sirena payment external-authorization query from the booking in the
 * context and stores it under SIRENA_REQUEST. Action, mode and the pretend flag come from
 * processor configuration, so configure must run before process. Regnum and surname always come
 * from RESERVATION.
 */
package com.evtavan.xtrip.server.gds.sirena2000.paymentExtAuth;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaHelper;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaRequest;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.model.PaymentExtAuthQuery;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Map;

public class PaymentExtAuthQueryBuilder extends BaseProcessor {
    private String action;
    private String mode;
    private boolean pretend;

    @Override
    public void configure(Map<String, String> parameters) {
        // A missing key leaves action or mode null, and that null is copied into the query as is.
        action = parameters.get("action");
        mode = parameters.get("mode");
        // pretend keeps its prior value, false at first, unless the key is present.
        // Boolean.parseBoolean returns true only for "true", ignoring case, so "yes" gives false.
        if (parameters.containsKey("pretend"))
            pretend = Boolean.parseBoolean(parameters.get("pretend"));
    }

    @Override
    public void process(MessageContext ctx) throws Exception {
        Reservation reservation = (Reservation) ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        SirenaRequest<PaymentExtAuthQuery> request = buildRequest(reservation);
        ctx.putObject(IBusGdsSirenaContextKeys.SIRENA_REQUEST, request);
    }

    private SirenaRequest<PaymentExtAuthQuery> buildRequest(Reservation reservation) {
        SirenaRequest<PaymentExtAuthQuery> request = new SirenaRequest<>();
        request.setQuery(buildQuery(reservation));
        // This query is marked secure, unlike the order and status queries.
        request.setSecure(true);
        request.setPrivileged(true);
        return request;
    }

    private PaymentExtAuthQuery buildQuery(Reservation reservation) {
        PaymentExtAuthQuery query = new PaymentExtAuthQuery();
        query.setAction(action);
        query.setMode(mode);
        query.setRegnum(SirenaHelper.getRecordLocator(reservation));
        query.setSurname(SirenaHelper.getSurname(reservation));
        // RequestParams is attached only when pretend is true; otherwise the query carries none.
        if (pretend) {
            PaymentExtAuthQuery.RequestParams rp = new PaymentExtAuthQuery.RequestParams();
            rp.setPretend(true);
            query.setRequestParams(rp);
        }
        return query;
    }
}
