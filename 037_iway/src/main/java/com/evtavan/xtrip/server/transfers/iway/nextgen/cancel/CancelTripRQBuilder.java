/*
 * Builds the iway CancelTrip request from the reservation and the order-list response already held
 * in the context. The transaction id comes from the reservation and the order id from the first
 * order in that response; both are converted to Integer. This must run after the order-list call,
 * whose GetOrderListRS it expects under the response key. It then replaces the request parameters
 * in the context with ones for the cancel call.
 */
package com.evtavan.xtrip.server.transfers.iway.nextgen.cancel;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.l10n.model.LocaleHelper;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.transfers.iway.IBusGdsIwayContextKeys;
import com.evtavan.xtrip.server.transfers.iway.nextgen.helpers.IwayHelper;
import com.evtavan.xtrip.server.transfers.iway.nextgen.model.CancelTripRQ;
import com.evtavan.xtrip.server.transfers.iway.nextgen.model.GetOrderListRS;
import com.evtavan.xtrip.server.transfers.iway.nextgen.model.IwayNgOperation;
import com.evtavan.xtrip.server.transfers.iway.nextgen.model.IwayNgRequestParams;

public class CancelTripRQBuilder extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) {
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        // The shared response key must still hold the order-list result at this point; any other
        // response type there fails at this assignment.
        GetOrderListRS getTripResult = ctx.getMandatoryObject(IBusGdsIwayContextKeys.IWAY_NG_RESPONSE);

        CancelTripRQ request = new CancelTripRQ();
        // The transaction id must be numeric text; otherwise Integer.valueOf throws
        // NumberFormatException.
        request.setTransaction(Integer.valueOf(IwayHelper.getTransactionId(reservation)));
        // Only the first order is cancelled, and an empty order list throws
        // IndexOutOfBoundsException.
        request.setOrderId(Integer.valueOf(getTripResult.getResult().getOrders().get(0).getOrderId()));

        IwayNgRequestParams requestParams = new IwayNgRequestParams();
        requestParams.setOperation(IwayNgOperation.CancelTrip);
        requestParams.setRequest(request);
        requestParams.getUrlParameters().put("lang", new String[]{LocaleHelper.getCurrentLocale().getLanguage()});

        ctx.putObject(IBusGdsIwayContextKeys.IWAY_NG_REQUEST_PARAMS, requestParams);
    }
}
