/*
 * Builds the request parameters for the GetTransportNodes operation from the location search
 * request, and publishes them under IWAY_NG_REQUEST_PARAMS for later pipeline steps. It reads the
 * GDS account and the search request, both mandatory, and validates the account through
 * IwayAPIHelper before building anything.
 */
package com.evtavan.xtrip.server.transfers.iway.nextgen.transportNodes;

import com.evtavan.xtrip.common.midoffice.model.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.transfers.IwayGdsAccount;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.transfers.SearchLocationRequest;
import com.evtavan.xtrip.server.transfers.ibus.IBusTransfersContextKeys;
import com.evtavan.xtrip.server.transfers.iway.IBusGdsIwayContextKeys;
import com.evtavan.xtrip.server.transfers.iway.nextgen.helpers.IwayAPIHelper;
import com.evtavan.xtrip.server.transfers.iway.nextgen.model.IwayNgOperation;
import com.evtavan.xtrip.server.transfers.iway.nextgen.model.IwayNgRequestParams;

public class GetTransportNodesRQBuilder extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {

        EntityContainer<IwayGdsAccount> gdsAccountCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
        SearchLocationRequest searchRequest = ctx.getMandatoryObject(IBusTransfersContextKeys.TRANSFERS_LOCATION_SEARCH_REQUEST);
        IwayAPIHelper.validateIwayGdsAccount(gdsAccountCtr);
        IwayNgRequestParams requestParams = new IwayNgRequestParams();
        requestParams.setOperation(IwayNgOperation.GetTransportNodes);
        // lang is sent only when it is non-blank, so a blank language leaves the parameter out
        // entirely.
        if (TextUtil.nonBlank(searchRequest.getLang())) {
            requestParams.getUrlParameters().put("lang", new String[]{searchRequest.getLang()});
        }
        // term is always set. Each URL parameter maps to a String array, so an address of Main st
        // is stored as a one-element array.
        requestParams.getUrlParameters().put("term", new String[]{searchRequest.getAddress()});
        ctx.putObject(IBusGdsIwayContextKeys.IWAY_NG_REQUEST_PARAMS, requestParams);
    }
}
