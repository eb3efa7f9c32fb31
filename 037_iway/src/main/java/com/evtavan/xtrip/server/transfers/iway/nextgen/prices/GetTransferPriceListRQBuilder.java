/*
 * Builds the URL parameters for an i'way price list request from the search request and the GDS
 * account, and stores them in the message context for the next step. The transfer type selects the
 * operation, either the transfer or the rent price list. It also decides which extra parameter is
 * sent, and any other type stops the build with an exception.
 */
package com.evtavan.xtrip.server.transfers.iway.nextgen.prices;

import com.evtavan.xtrip.common.midoffice.model.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.transfers.TransferType;
import com.evtavan.xtrip.common.model.transfers.IwayGdsAccount;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.transfers.SearchGdsRequest;
import com.evtavan.xtrip.server.transfers.ibus.IBusTransfersContextKeys;
import com.evtavan.xtrip.server.transfers.iway.IBusGdsIwayContextKeys;
import com.evtavan.xtrip.server.transfers.iway.nextgen.helpers.IwayAPIHelper;
import com.evtavan.xtrip.server.transfers.iway.nextgen.model.IwayNgOperation;
import com.evtavan.xtrip.server.transfers.iway.nextgen.model.IwayNgRequestParams;

public class GetTransferPriceListRQBuilder extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        SearchGdsRequest searchRequest = ctx.getMandatoryObject(IBusTransfersContextKeys.TRANSFERS_GDS_SEARCH_REQUEST);
        EntityContainer<IwayGdsAccount> gdsAccountCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
        // Validation runs before any parameter is built, so a rejected account leaves nothing
        // under IWAY_NG_REQUEST_PARAMS.
        IwayAPIHelper.validateIwayGdsAccount(gdsAccountCtr);
        IwayNgRequestParams requestParams = new IwayNgRequestParams();
        if (TextUtil.nonBlank(searchRequest.getLang())) {
            // Each parameter value is a one-element String array, and lang is sent only when the
            // request holds non-blank text.
            requestParams.getUrlParameters().put("lang", new String[]{searchRequest.getLang()});
        }
        requestParams.getUrlParameters().put("start_place_point", new String[]{searchRequest.getStartPlaceCoordinates()});
        requestParams.getUrlParameters().put("user_id", new String[]{gdsAccountCtr.getEntity().getUserId()});
        if (TransferType.TRANSFER == (searchRequest.getTransferType())) {
            requestParams.getUrlParameters().put("finish_place_point", new String[]{searchRequest.getEndPlaceCoordinates()});
            requestParams.setOperation(IwayNgOperation.GetTransferPriceList);
        } else if (TransferType.RENT == (searchRequest.getTransferType())) {
            // Rent searches send a duration instead of a finish point, so a duration of 4 becomes
            // "4".
            requestParams.getUrlParameters().put("duration", new String[]{String.valueOf(searchRequest.getDuration())});
            requestParams.setOperation(IwayNgOperation.GetRentPriceList);
        } else {
            throw Xeption.forDeveloper("unsupported i'way transfer type: " + searchRequest.getTransferType());
        }
        // The platform parameter is optional: without a platform order id the request is still
        // built and only a warning is logged.
        if (gdsAccountCtr.getEntity().getPlatformOrderId() != null) {
            requestParams.getUrlParameters().put("platform", new String[]{String.valueOf(gdsAccountCtr.getEntity().getPlatformOrderId())});
        } else {
            log.warn("Platform Id is not set in Iway GDS Account");
        }

        ctx.putObject(IBusGdsIwayContextKeys.IWAY_NG_REQUEST_PARAMS, requestParams);
    }
}
