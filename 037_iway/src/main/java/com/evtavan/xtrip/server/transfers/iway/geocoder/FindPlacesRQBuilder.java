/*
 * Builds the request for an iway next-gen FindPlaces call from the geocode parameters in the
 * message context. It stores the request params under IWAY_NG_REQUEST_PARAMS, where
 * IwayNgHttpRequestBuilder reads them to assemble the HTTP request. It also stores the GDS account
 * resolved from the parameters' account reference.
 */
package com.evtavan.xtrip.server.transfers.iway.geocoder;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.l10n.model.LocaleHelper;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.transfers.IWayGeocodeParameters;
import com.evtavan.xtrip.server.geocoder.ibus.IBusGeocoderContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.transfers.iway.IBusGdsIwayContextKeys;
import com.evtavan.xtrip.server.transfers.iway.nextgen.model.IwayNgOperation;
import com.evtavan.xtrip.server.transfers.iway.nextgen.model.IwayNgRequestParams;

public class FindPlacesRQBuilder extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) {
        IWayGeocodeParameters params=ctx.getMandatoryObject(IBusGeocoderContextKeys.GEOCODE_PARAMETERS);
        // The account lookup on the next line goes through EntityStorage on every call, so each
        // request resolves its own account container.
        ctx.putObject(IBusGdsIwayContextKeys.IWAY_NG_REQUEST_PARAMS,buildRequestParams(params));
        ctx.putObject(IBusMidofficeContextKeys.GDS_ACCOUNT,
                EntityStorage.get(). resolve(params.getGdsAccount()));
    }

    private IwayNgRequestParams buildRequestParams(IWayGeocodeParameters params){
        IwayNgRequestParams result=new IwayNgRequestParams();
        result.setOperation(IwayNgOperation.FindPlaces);
        // URL parameters map a name to a String array, so each value is wrapped in a one-element
        // array. lang is taken from LocaleHelper's current locale, for example "en". term is the
        // raw geocode text, which is not trimmed or checked here.
        result.getUrlParameters().put("lang", new String[]{LocaleHelper.getCurrentLocale().getLanguage()});
        result.getUrlParameters().put("term", new String[]{params.getGeocode()});
        return result;
    }
}
