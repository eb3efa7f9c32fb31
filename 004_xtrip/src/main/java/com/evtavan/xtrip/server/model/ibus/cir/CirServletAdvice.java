/*
 * Turns a CirInterruptException raised while handling a CIR request into an HTTP reply. The
 * exception's status code and a UTF-8 message body are written to the mandatory HTTP_RESPONSE, the
 * error is logged, and true marks it as handled. Any other throwable returns false and is left to
 * other handling.
 */
package com.evtavan.xtrip.server.model.ibus.cir;

import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.io.PrintWriter;

import javax.servlet.http.HttpServletResponse;

public class CirServletAdvice extends BaseAdvice {

    @Override
    public boolean handleException(Throwable e, MessageContext ctx) throws Exception {
        HttpServletResponse httpResponse = (HttpServletResponse) ctx.getMandatoryObject(IbusCirContextKeys.HTTP_RESPONSE);
        if (e instanceof CirInterruptException) {
            CirInterruptException cirException = (CirInterruptException) e;
            httpResponse.setStatus(cirException.getResponseCode());
            httpResponse.setCharacterEncoding("UTF-8");
            try (PrintWriter writer = httpResponse.getWriter()) {
                writer.write(cirException.getResponseMessage());
            }

            log.error("Unable to process request from CIR", cirException);
            return true;
        }
        return false;
    }
}
