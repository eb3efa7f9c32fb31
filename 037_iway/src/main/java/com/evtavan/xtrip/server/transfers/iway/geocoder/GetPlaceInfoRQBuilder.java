/*
 * Builds the GetPlaceInfo request for one geocode item already chosen, usually one made by
 * FindPlacesRSParser. It puts the request params and the GDS account resolved from the item's own
 * account reference into the message context for the HTTP request step.
 */
package com.evtavan.xtrip.server.transfers.iway.geocoder;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.l10n.model.LocaleHelper;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.transfers.IWayGeocodeItem;
import com.evtavan.xtrip.server.geocoder.ibus.IBusGeocoderContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.transfers.iway.IBusGdsIwayContextKeys;
import com.evtavan.xtrip.server.transfers.iway.nextgen.model.IwayNgOperation;
import com.evtavan.xtrip.server.transfers.iway.nextgen.model.IwayNgRequestParams;

public class GetPlaceInfoRQBuilder extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) {
        IWayGeocodeItem geocodeItem=ctx.getMandatoryObject(IBusGeocoderContextKeys.GEOCODE_ITEM);
        ctx.putObject(IBusGdsIwayContextKeys.IWAY_NG_REQUEST_PARAMS,buildRequestParams(geocodeItem));
        // The account comes from the item, not from the current session, so the lookup uses the
        // account that produced the place id.
        ctx.putObject(IBusMidofficeContextKeys.GDS_ACCOUNT,EntityStorage.get().resolve(geocodeItem.getGdsAccount()));
    }

    private IwayNgRequestParams buildRequestParams(IWayGeocodeItem geocodeItem) {
        IwayNgRequestParams result=new IwayNgRequestParams();
        result.setOperation(IwayNgOperation.GetPlaceInfo);
        // The place id travels in the URL path, so lang is the only query parameter this builder
        // adds.
        result.setPathVariable(geocodeItem.getGeocodeId());
        result.getUrlParameters().put("lang", new String[]{LocaleHelper.getCurrentLocale().getLanguage()});
        return result;
    }
}
