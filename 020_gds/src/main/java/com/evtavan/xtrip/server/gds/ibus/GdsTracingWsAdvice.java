/*
 * Turns on web-service document logging before a call, and after the call passes the logged
 * document to the GDS tracing item builder. Both steps run only when the tracing settings in the
 * context are present, active and set to save search traces.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.bof.midoffice.ibus.gdsTracing.GdsTracingItemBuilder;
import com.evtavan.xtrip.common.gds.model.GdsTracingSettings;
import com.evtavan.xtrip.common.model.system.Document;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.jibxws.IBusJibxWsContextKeys;

    public class GdsTracingWsAdvice extends BaseAdvice {
    @Override
    public void before(MessageContext ctx) throws Exception {
        GdsTracingSettings gdsTracingSettings = (GdsTracingSettings) ctx.getObject(IBusMidofficeContextKeys.GDS_TRACING_SETTINGS);
        // If the settings are missing or any flag is off, the logging flag is not set here.
        if (gdsTracingSettings != null && gdsTracingSettings.isActive() && gdsTracingSettings.isSaveSearchTraces())
            ctx.putObject(IBusJibxWsContextKeys.ENABLE_LOG_DOCUMENT, Boolean.TRUE);
    }
    @Override
    public void after(MessageContext ctx) throws Exception {
        // The logged document is read first, so when no document was produced the settings are
        // never consulted.
        Document doc = ctx.getObject(IBusJibxWsContextKeys.WS_LOG_DOCUMENT);
        if (doc != null) {
            GdsTracingSettings gdsTracingSettings = (GdsTracingSettings) ctx.getObject(IBusMidofficeContextKeys.GDS_TRACING_SETTINGS);
            // The same three conditions as in before are checked again, so a document logged for
            // another reason is not traced.
            if (gdsTracingSettings != null && gdsTracingSettings.isActive() && gdsTracingSettings.isSaveSearchTraces()) {
                // The builder is required at this point: it must have been put into the context
                // earlier in the flow.
                GdsTracingItemBuilder<?> builder = ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_TRACING_ITEM_BUILDER);
                // The document content is turned into a String before it is handed to
                // traceGlobalLogic.
                builder.traceGlobalLogic(new String(doc.getContent()));
            }
        }
    }
 }
