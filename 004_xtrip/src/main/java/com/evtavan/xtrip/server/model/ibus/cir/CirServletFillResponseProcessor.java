/*
 * Ends a successful CIR request by setting status 204 No Content on the mandatory HTTP_RESPONSE,
 * with no body written.
 */
package com.evtavan.xtrip.server.model.ibus.cir;

import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import javax.servlet.http.HttpServletResponse;

public class CirServletFillResponseProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        HttpServletResponse httpResponse = (HttpServletResponse) ctx.getMandatoryObject(IbusCirContextKeys.HTTP_RESPONSE);
        httpResponse.setStatus(204);
    }
}
