/*
 * Checks the HTTP response stored in the message context and passes its body on under the Corteos
 * response key. A missing body raises an Xeption whose text includes the response code and, when
 * present, the error bytes decoded as UTF-8. A present body is passed on without checking the
 * response code or the error.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.rest.invoke;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.system.HttpResponse;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.ibus.http.IBusHttpContextKeys;

import java.nio.charset.StandardCharsets;

public class CorteosRestResponseParser extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        var httpResponse = (HttpResponse) ctx.getMandatoryObject(IBusHttpContextKeys.HTTP_RESPONSE);
        if (httpResponse.getBody() == null) {
            if (httpResponse.getError() != null) {
                throw Xeption.forDeveloper("Server returned error, code {0}, error {1}",
                        httpResponse.getResponseCode(), new String(httpResponse.getError(), StandardCharsets.UTF_8));
            } else {
                throw Xeption.forDeveloper("Server didn't return any response, code {0}",
                        httpResponse.getResponseCode());
            }
        }
        ctx.putObject(IbusCorteosContextKeys.CORTEOS_RESPONSE, httpResponse.getBody());
    }

}
