/*
 * Connects web-service logging to the Corteos context: before the call it turns on document
 * logging in the SOAP layer, and after the call it moves the logged document, which may be null,
 * to the Corteos LOG_DOCUMENT key, where CorteosTracingAdvice.after reads it.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.system.Document;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.jibxws.IBusJibxWsContextKeys;

public class CorteosSoapGdsTracingAdvice extends BaseAdvice {

    @Override
    public void before(MessageContext ctx) throws Exception {
        ctx.putObject(IBusJibxWsContextKeys.ENABLE_LOG_DOCUMENT, Boolean.TRUE);
    }

    @Override
    public void after(MessageContext ctx) throws Exception {
        Document doc = (Document) ctx.getObject(IBusJibxWsContextKeys.WS_LOG_DOCUMENT);
        ctx.putObject(IbusCorteosContextKeys.LOG_DOCUMENT, doc);
    }
}
