/*
 * Builds the request parameters for the order-list operation from the reservation already in the
 * message context. It reads the reservation, sets the operation, and adds two URL parameters: the
 * transaction locator and the language of the current locale. It then stores the result in the
 * context under the request-parameters key for later processors.
 */
package com.evtavan.xtrip.server.transfers.iway.nextgen.getOrderList;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.l10n.model.LocaleHelper;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.transfers.iway.IBusGdsIwayContextKeys;
import com.evtavan.xtrip.server.transfers.iway.nextgen.helpers.IwayHelper;
import com.evtavan.xtrip.server.transfers.iway.nextgen.model.IwayNgOperation;
import com.evtavan.xtrip.server.transfers.iway.nextgen.model.IwayNgRequestParams;

public class GetOrderListRQBuilder extends BaseProcessor {

    public void process(MessageContext ctx){
        final Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);

        final IwayNgRequestParams requestParams = new IwayNgRequestParams();
        requestParams.setOperation(IwayNgOperation.GetOrderList);

        // URL parameters map names to value arrays, so each single value goes into a one-element
        // array.
        requestParams.getUrlParameters().put("transaction", new String[]{IwayHelper.getTransactionId(reservation)});
        requestParams.getUrlParameters().put("lang", new String[]{LocaleHelper.getCurrentLocale().getLanguage()});

        ctx.putObject(IBusGdsIwayContextKeys.IWAY_NG_REQUEST_PARAMS, requestParams);
    }

}
