/*
 * Turns a raw Farelogix HTTP response into a typed NDC response object, stored under the Farelogix
 * response key. process checks the HTTP response with the inherited checkResponse, then picks the
 * response class from the original request still in the context. It unwraps the RSP element of the
 * SOAP envelope, reads it with JiBX, and finally raises the service's own error list as an
 * exception.
 */
package com.evtavan.xtrip.server.gds.farelogix.ibus;

import com.evtavan.farelogix.ndc.AirShoppingRQ;
import com.evtavan.farelogix.ndc.AirShoppingRS;
import com.evtavan.farelogix.ndc.ErrorsType;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.system.HttpResponse;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.jibx.JiBXHelper;
import com.evtavan.xtrip.server.model.ibus.http.IBusHttpContextKeys;
import com.evtavan.xtrip.server.xstreamws.XStreamResponseParser;

import java.util.stream.Collectors;

public class FareLogixHttpResponseParser extends XStreamResponseParser {

    @Override
    public void process(MessageContext ctx) throws Exception {
        Object rq = ctx.getObject(IBusGdsFarelogixContextKeys.FARELOGIX_REQUEST);
        HttpResponse httpResponse = ctx.getMandatoryObject(IBusHttpContextKeys.HTTP_RESPONSE);
        checkResponse(httpResponse);
        Class responseClass = getResponseClass(rq);
        Object response = buildResponse(httpResponse, responseClass);
        checkErrors(response);
        ctx.putObject(IBusGdsFarelogixContextKeys.FARELOGIX_RESPONSE, response);
    }

    /**
     * Maps the request type to the class JiBX must read. Only AirShoppingRQ has a mapping
     * (AirShoppingRS); any other request throws a developer error.
     */
    private Class getResponseClass(Object rq) {
        if (rq instanceof AirShoppingRQ) {
            return AirShoppingRS.class;
        }
        throw Xeption.forDeveloper("undefined response for request " + rq.getClass());
    }


    @SuppressWarnings("unchecked")
    private Object buildResponse(HttpResponse httpResponse, Class responseClass) throws Exception {
        // Decoded as UTF-8, then re-encoded as UTF-8 for JiBX.
        String soapEnvelope = new String(httpResponse.getBody(), "utf-8");
        // Takes the content of the top-level RSP tag, the reply counterpart of the REQ wrapper
        // that FareLogixHttpRequestBuilder writes.
        String body = getSoapTopLevelTagContent(soapEnvelope, "RSP");
        return JiBXHelper.read(responseClass, body.getBytes("utf-8"));
    }

    private void checkErrors(Object response) {
        if (response instanceof AirShoppingRS) {
            AirShoppingRS rs = (AirShoppingRS) response;
            checkErrorsType(rs.getErrors());
        }
    }

    /**
     * A null ErrorsType or an empty list means success. Otherwise each error's free text is joined
     * with newlines into one developer exception, e.g. errors "A" and "B" give the message "A\nB".
     */
    private void checkErrorsType(ErrorsType errorsType) {
        if (errorsType != null && !CollectionUtil.isEmpty(errorsType.getErrorList())) {
            String errorsText = errorsType.getErrorList().stream().map(er -> er.getFreeTextType().getString()).collect(Collectors.joining("\n"));
            throw Xeption.forDeveloper(errorsText);
        }
    }
}
