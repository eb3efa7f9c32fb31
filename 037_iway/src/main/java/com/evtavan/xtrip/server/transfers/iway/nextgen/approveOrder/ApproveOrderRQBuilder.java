/*
 * Builds the request parameters for the iway ApproveOrder operation from the reservation in the
 * message context and stores them in the context under the request-params key. Nothing is sent
 * here, and no request body is set; the call is described only by the operation and two URL
 * parameters.
 */
package com.evtavan.xtrip.server.transfers.iway.nextgen.approveOrder;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.l10n.model.LocaleHelper;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.transfers.iway.IBusGdsIwayContextKeys;
import com.evtavan.xtrip.server.transfers.iway.nextgen.helpers.IwayHelper;
import com.evtavan.xtrip.server.transfers.iway.nextgen.model.IwayNgOperation;
import com.evtavan.xtrip.server.transfers.iway.nextgen.model.IwayNgRequestParams;

public class ApproveOrderRQBuilder extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) {
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        IwayNgRequestParams requestParams = new IwayNgRequestParams();
        requestParams.setOperation(IwayNgOperation.ApproveOrder);
        // Each URL parameter is a single-element String array; the transaction id is taken from
        // the reservation through IwayHelper.
        requestParams.getUrlParameters().put("transaction", new String[]{IwayHelper.getTransactionId(reservation)});
        // The language code comes from the locale current on this thread when the step runs, not
        // from the reservation.
        requestParams.getUrlParameters().put("lang", new String[]{LocaleHelper.getCurrentLocale().getLanguage()});
        ctx.putObject(IBusGdsIwayContextKeys.IWAY_NG_REQUEST_PARAMS, requestParams);
    }
}
