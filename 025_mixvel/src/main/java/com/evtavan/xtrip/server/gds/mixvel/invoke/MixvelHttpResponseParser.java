/*
 * Validates and decodes the HTTP reply to a Mixvel call. It reads HTTP_RESPONSE, rejects any
 * status other than 200, and unmarshals the body into an envelope. It then checks the envelope
 * error before the payload error, and stores the payload under MIXVEL_RESPONSE for later steps.
 */
package com.evtavan.xtrip.server.gds.mixvel.invoke;

import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.system.HttpResponse;
import com.evtavan.xtrip.server.gds.mixvel.IBusGdsMixvelContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.ibus.http.IBusHttpContextKeys;

import https.www_mixvel_com.api.xsd.mixvel_envelope._1_06.Envelope;

import java.io.ByteArrayInputStream;

import javax.xml.bind.Unmarshaller;

public class MixvelHttpResponseParser extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        HttpResponse httpResponse = ctx.getMandatoryObject(IBusHttpContextKeys.HTTP_RESPONSE);
        // Only exactly 200 passes; other 2xx codes are rejected too.
        if (httpResponse.getResponseCode() != 200)
            throw Xeption.forDeveloper("response code " + httpResponse.getResponseCode());
        Envelope envelope = unmarshal(httpResponse.getBody());
        // The envelope error is checked before AppData is read, so an error reply is reported as
        // an error rather than failing on a missing payload.
        MixvelErrorsTranslatorHelper.handleBodyError(envelope.getBody().getError());
        Object response = envelope.getBody().getAppData().getAny();
        MixvelErrorsTranslatorHelper.handleResponse(response);
        ctx.putObject(IBusGdsMixvelContextKeys.MIXVEL_RESPONSE, response);
    }

    private static Envelope unmarshal(byte[] data) throws Exception {
        // An Unmarshaller is created per call from the shared context, mirroring the request
        // builder.
        Unmarshaller unmarshaller = MixvelJaxbContext.get().createUnmarshaller();
        try (ByteArrayInputStream bais = new ByteArrayInputStream(data)) {
            return (Envelope) unmarshaller.unmarshal(bais);
        }
    }

}
