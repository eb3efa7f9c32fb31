/*
 * Concrete response parser for iway next-gen calls. It validates the HTTP response through
 * checkResponse, deserializes the body into the response class declared by the operation, and
 * stores the result under IWAY_NG_RESPONSE. The geocoder parsers read that result as FindPlacesRS
 * or GetPlaceInfoRS.
 */
package com.evtavan.xtrip.server.transfers.iway.nextgen;

import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.system.HttpRequest;
import com.evtavan.xtrip.common.model.system.HttpResponse;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.ibus.http.IBusHttpContextKeys;
import com.evtavan.xtrip.server.transfers.iway.IBusGdsIwayContextKeys;
import com.evtavan.xtrip.server.transfers.iway.IWayErrorTranslator;
import com.evtavan.xtrip.server.transfers.iway.nextgen.helpers.IwayAPIHelper;
import com.evtavan.xtrip.server.transfers.iway.nextgen.model.ErrorRS;
import com.evtavan.xtrip.server.transfers.iway.nextgen.model.IwayNgRequestParams;

public class IwayNgHttpResponseParser extends IwayNgAbstractHttpResponseParser {
    @Override
    public void process(MessageContext ctx) throws Exception {
        IwayNgRequestParams reqParams=ctx.getMandatoryObject(IBusGdsIwayContextKeys.IWAY_NG_REQUEST_PARAMS);
       HttpRequest httpRequest=ctx.getMandatoryObject(IBusHttpContextKeys.HTTP_REQUEST);
        HttpResponse httpResponse=ctx.getMandatoryObject(IBusHttpContextKeys.HTTP_RESPONSE);
        // With ignoreError false, an error payload without a body throws inside checkResponse.
        // After it returns, either a body exists or the status was 204 with no error.
        checkResponse(httpRequest, httpResponse, false);
       Object response= parseHttpResponse(httpResponse, reqParams.getOperation().getResponseClass());
        // This branch is taken only when an operation declares ErrorRS as its response class, so
        // the translator can still turn it into an exception.
        if(response instanceof ErrorRS)
            IWayErrorTranslator.checkError((ErrorRS) response);
        ctx.putObject(IBusGdsIwayContextKeys.IWAY_NG_RESPONSE,response);
    }

    /**
     * A response carrying both a body and an error gets past checkResponse, so its error is thrown
     * here instead. A null response class skips parsing, and null is stored as the response.
     */
    private Object parseHttpResponse(HttpResponse httpResponse, Class responseClass) throws Exception {
        if(httpResponse.getError()!=null){
            String error=new String(httpResponse.getError());
            throw Xeption.forDeveloper("error: {0}",error);
        }
        if(responseClass==null) return null;
        final String body = new String(httpResponse.getBody());
        return IwayAPIHelper.MAPPER.readValue(body, responseClass);
    }
}
