/*
 * Wraps a web-service call so that, when RedApp tracing is active, the call's log document is
 * recorded through the tracing item builder. The before method switches logging on with a context
 * flag. The after method reads the resulting log document and traces its content.
 */
package com.evtavan.xtrip.server.gds.sabre.redappAfs;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.bof.midoffice.ibus.gdsTracing.GdsTracingItemBuilder;
import com.evtavan.xtrip.common.gds.model.GdsTracingSettings;
import com.evtavan.xtrip.common.model.system.Document;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.jibxws.IBusJibxWsContextKeys;

public class RedAppGdsTracingWsAdvice extends BaseAdvice {

    @Override
    public void before(MessageContext ctx) throws Exception {
        GdsTracingSettings gdsTracingSettings = (GdsTracingSettings) ctx.getObject(IBusMidofficeContextKeys.GDS_TRACING_SETTINGS);
        if ((gdsTracingSettings != null) && gdsTracingSettings.isActive() && gdsTracingSettings.isSaveRedAppTraces()) {
            // Only sets the flag. If the settings are missing, inactive or not saving RedApp
            // traces, ENABLE_LOG_DOCUMENT is left as it was.
            ctx.putObject(IBusJibxWsContextKeys.ENABLE_LOG_DOCUMENT, Boolean.TRUE);
        }
    }

    @Override
    public void after(MessageContext ctx) throws Exception {
        Document doc = (Document) ctx.getObject(IBusJibxWsContextKeys.WS_LOG_DOCUMENT);
        if (doc != null) {
            GdsTracingSettings gdsTracingSettings = (GdsTracingSettings) ctx.getObject(IBusMidofficeContextKeys.GDS_TRACING_SETTINGS);
            // The same three conditions are checked again, so a log document found in the context
            // is traced only when RedApp tracing is on.
            if ((gdsTracingSettings != null) && gdsTracingSettings.isActive() && gdsTracingSettings.isSaveRedAppTraces()) {
                GdsTracingItemBuilder<?> builder = (GdsTracingItemBuilder<?>) ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_TRACING_ITEM_BUILDER);
                // The content bytes are decoded with the platform default charset. The builder is
                // mandatory, so an earlier step must have put it in the context.
                builder.traceGlobalLogic(new String(doc.getContent()));
            }
        }
    }
}
