/*
 * Switches on document logging for a message context. before puts TRUE under ENABLE_LOG_DOCUMENT,
 * and after copies the Document found under the HTTP key HTTP_LOG_DOCUMENT to the Corteos key
 * LOG_DOCUMENT, where Corteos steps look for it.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.rest.order;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.system.Document;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.ibus.http.IBusHttpContextKeys;

public class CorteosHttpGdsTracingAdvice extends BaseAdvice {

    @Override
    public void before(MessageContext ctx) throws Exception {
        ctx.putObject(IBusHttpContextKeys.ENABLE_LOG_DOCUMENT, Boolean.TRUE);
    }

    @Override
    public void after(MessageContext ctx) throws Exception {
        // The cast requires that whatever sits under HTTP_LOG_DOCUMENT is a Document; any other
        // type throws ClassCastException.
        Document doc = (Document) ctx.getObject(IBusHttpContextKeys.HTTP_LOG_DOCUMENT);
        ctx.putObject(IbusCorteosContextKeys.LOG_DOCUMENT, doc);
    }
}
