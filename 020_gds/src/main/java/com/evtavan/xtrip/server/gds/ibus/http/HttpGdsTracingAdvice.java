/*
 * Passes the HTTP exchange log into GDS tracing when tracing settings are active and search traces
 * are to be saved. before sets the ENABLE_LOG_DOCUMENT flag, which HttpLoggingAdvice reads to
 * start recording. after takes the resulting HTTP_LOG_DOCUMENT and passes its text to the tracing
 * item builder. The settings are checked again in after, so a log document put there for another
 * reason is traced only under the same conditions.
 */
package com.evtavan.xtrip.server.gds.ibus.http;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.bof.midoffice.ibus.gdsTracing.GdsTracingItemBuilder;
import com.evtavan.xtrip.common.gds.model.GdsTracingSettings;
import com.evtavan.xtrip.common.model.system.Document;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.ibus.http.IBusHttpContextKeys;

/**
 * Advice для HTTP, передающий содержимое HTTP-лога в трассировку GDS,
 * если включено сохранение трасс поиска.
 */
public class HttpGdsTracingAdvice extends BaseAdvice {

    @Override
    public void before(MessageContext ctx) throws Exception {
        GdsTracingSettings gdsTracingSettings = (GdsTracingSettings) ctx.getObject(IBusMidofficeContextKeys.GDS_TRACING_SETTINGS);
        // All three conditions must hold. Missing settings leave the flag unset, and a flag that
        // other advice already set is not cleared.
        if (null != gdsTracingSettings && gdsTracingSettings.isActive() && gdsTracingSettings.isSaveSearchTraces()) {
            ctx.putObject(IBusHttpContextKeys.ENABLE_LOG_DOCUMENT, Boolean.TRUE);
        }
    }

    @Override
    public void after(MessageContext ctx) throws Exception {
        Document doc = (Document) ctx.getObject(IBusHttpContextKeys.HTTP_LOG_DOCUMENT);
        if (null != doc) {
            GdsTracingSettings gdsTracingSettings = (GdsTracingSettings) ctx.getObject(IBusMidofficeContextKeys.GDS_TRACING_SETTINGS);
            if (null != gdsTracingSettings && gdsTracingSettings.isActive() && gdsTracingSettings.isSaveSearchTraces()) {
                // getMandatoryObject is used here, so once tracing is on, the builder is expected
                // to be in the context.
                GdsTracingItemBuilder<?> builder = ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_TRACING_ITEM_BUILDER);
                // No charset is passed to the String constructor, so the bytes are decoded with
                // the platform default charset.
                builder.traceGlobalLogic(new String(doc.getContent()));
            }
        }
    }
}
