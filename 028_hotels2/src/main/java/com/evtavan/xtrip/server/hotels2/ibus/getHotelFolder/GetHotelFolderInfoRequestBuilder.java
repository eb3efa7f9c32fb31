/*
 * Builds aggregator request data for the "getHotelFolderInfo" call from the base hotel parameters
 * in the message context and stores it for a later step. Instead of a list of several arguments,
 * this call takes one request message that wraps the provider, converted to its GDS code, and the
 * hotel number sent as the hotel id.
 */
package com.evtavan.xtrip.server.hotels2.ibus.getHotelFolder;

import com.evtavan.hotels.web.ws.GetHotelFolderInfoRequest;
import com.evtavan.hotels.web.ws.GetHotelFolderInfoRequestMessage;
import com.evtavan.xtrip.common.hotels2.model.BaseHotelParameters;
import com.evtavan.xtrip.server.hotels2.ibus.HotelsAggregatorRequestData;
import com.evtavan.xtrip.server.hotels2.ibus.IBusHotelsContextKeys;
import com.evtavan.xtrip.server.hotels2.ibus.helpers.HotelsBaseHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collections;

public class GetHotelFolderInfoRequestBuilder extends BaseProcessor {

    private static final String METHOD = "getHotelFolderInfo";

    @Override
    public void process(MessageContext ctx) throws Exception {
        BaseHotelParameters params = ctx.getMandatoryObject(IBusHotelsContextKeys.HOTELS_BASE_HOTEL_PARAMS);
        ctx.putObject(IBusHotelsContextKeys.HOTELS_AGGREGATOR_REQUEST_DATA, buildRequestData(params));
    }

    private HotelsAggregatorRequestData buildRequestData(BaseHotelParameters params) {
        GetHotelFolderInfoRequestMessage request = new GetHotelFolderInfoRequestMessage();
        GetHotelFolderInfoRequest requestParams = new GetHotelFolderInfoRequest();
        requestParams.setProvider(HotelsBaseHelper.convertProviderToGds(params.getProvider()));
        requestParams.setHotelId(params.getHotelNumber());
        // The params must be attached before the return line, because request.getParams() there
        // reads them back to supply the third constructor argument.
        request.setParams(requestParams);
        // singletonList gives an immutable one-element list, so no later step can add further
        // arguments to it.
        return new HotelsAggregatorRequestData(Collections.singletonList(request), METHOD, request.getParams());
    }
}
