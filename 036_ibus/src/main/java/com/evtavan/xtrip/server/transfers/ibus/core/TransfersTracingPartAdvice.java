/*
 * Wraps a pipeline step in booking tracing. before starts a trace document named by the configured
 * part name. after finishes the trace and appends its data as a named part of the context's
 * tracing document. handleException records the exception as a trace item before default handling.
 */
package com.evtavan.xtrip.server.transfers.ibus.core;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.GdsTracingDocument;
import com.evtavan.xtrip.common.gds.model.GdsTracingDocumentPart;
import com.evtavan.xtrip.common.gds.model.GdsTracingSettings;
import com.evtavan.xtrip.common.midoffice.helper.GdsTracingHelper;
import com.evtavan.xtrip.server.gds.ibus.tracing.BookingTracingHelper;
import com.evtavan.xtrip.server.gds.ibus.tracing.ExceptionTraceItem;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Map;

public class TransfersTracingPartAdvice extends BaseAdvice {

    /**
     * Set from the "part-name" parameter in configure; null when that parameter is absent.
     */
    private String partName;

    @Override
    public void configure(Map<String, String> params) throws Exception {
        partName = params.get("part-name");
    }

    @Override
    public void before(MessageContext ctx) throws Exception {
        BookingTracingHelper.startNewDocument(partName, null);
    }

    @Override
    public void after(MessageContext ctx) throws Exception {
        GdsTracingDocument document = ctx.getObject(IBusMidofficeContextKeys.GDS_TRACING_DOCUMENT);
        GdsTracingSettings gdsTracingSettings = ctx.getObject(IBusMidofficeContextKeys.GDS_TRACING_SETTINGS);
        // When the document or settings are missing, or search-trace saving is off, the method
        // returns here and finishTracing is not called.
        if (document == null || gdsTracingSettings == null || !gdsTracingSettings.isSaveSearchTraces()) {
            return;
        }
        byte[] traceData = BookingTracingHelper.finishTracing();
        // No data means no part is added to the document.
        if (traceData == null) {
            return;
        }
        GdsTracingDocumentPart docPart = new GdsTracingDocumentPart();
        docPart.setName(partName);
        GdsTracingHelper.setGlobalData(docPart, traceData);
        document.getParts().add(docPart);
    }

    @Override
    public boolean handleException(Throwable e, MessageContext ctx) throws Exception {
        // The exception is recorded first, and the result is whatever the base advice decides.
        BookingTracingHelper.addTraceData(new ExceptionTraceItem(e));
        return super.handleException(e, ctx);
    }
}
