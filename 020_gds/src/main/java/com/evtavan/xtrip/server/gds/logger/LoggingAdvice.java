/*
 * Wraps a bus call so that, when the context asks for it, the call's web service exchanges are
 * logged into a masked GDS log document stored in the message context.
 */
package com.evtavan.xtrip.server.gds.logger;

import com.evtavan.bof.midoffice.ibus.MaskSensitiveTraceDataHelper;
import com.evtavan.xtrip.common.model.system.Document;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.jibxws.IBusJibxWsContextKeys;

public class LoggingAdvice extends BaseAdvice {

    @Override
    public void before(MessageContext ctx) throws Exception {
        Boolean enable = (Boolean) ctx.getObject(IBusJibxWsContextKeys.ENABLE_LOG_DOCUMENT);
        // Logging starts only when the flag is exactly Boolean.TRUE; null or false leaves both
        // contexts untouched.
        if (Boolean.TRUE.equals(enable)) {
            InvocationContextWrapper.get().begin();
        }
    }

    @Override
    public void after(MessageContext ctx) throws Exception {
        if (!InvocationContextWrapper.get().isActive()) {
            return;
        }
        try {
            Document document = InvocationContextWrapper.get().buildDocument();
            MaskSensitiveTraceDataHelper.maskData(ctx, document);
            ctx.putObject(IBusJibxWsContextKeys.WS_LOG_DOCUMENT, document);
        } finally {
            InvocationContextWrapper.get().end();
        }
    }

}
