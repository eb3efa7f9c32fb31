/*
 * Records HTTP traffic into a document when an earlier step asked for it. before starts
 * HttpInvocationContext only if ENABLE_LOG_DOCUMENT is TRUE. If recording is active, after builds
 * a JSON or XML document, marks it as a GDS log and masks sensitive data. It then stores the
 * document under HTTP_LOG_DOCUMENT, where HttpGdsTracingAdvice and HttpLogBookingFileAdvice read
 * it.
 */
package com.evtavan.xtrip.server.gds.ibus.http;

import com.evtavan.bof.midoffice.ibus.MaskSensitiveTraceDataHelper;
import com.evtavan.xtrip.common.model.system.Document;
import com.evtavan.xtrip.common.model.system.DocumentType;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.ibus.http.HttpInvocationContext;
import com.evtavan.xtrip.server.model.ibus.http.IBusHttpContextKeys;

import java.util.Map;

/**
 * Advice для HTTP, осуществляющий логирование.
 */
public class HttpLoggingAdvice extends BaseAdvice {

    /**
     * Passed to buildDocument only when json is false. A missing parameter parses as false.
     */
    private boolean xmlBody;
    /**
     * When true, buildJsonDocument is used and xml-body is ignored.
     */
    private boolean json;

    @Override
    public void configure(Map<String, String> params) throws Exception {
        xmlBody = Boolean.parseBoolean(params.get("xml-body"));
        json = Boolean.parseBoolean(params.get("json"));
    }

    @Override
    public void before(MessageContext ctx) throws Exception {
        Boolean enable = (Boolean) ctx.getObject(IBusHttpContextKeys.ENABLE_LOG_DOCUMENT);
        // Boolean.TRUE.equals treats a missing flag as false without a separate null check.
        if (Boolean.TRUE.equals(enable)) {
            HttpInvocationContext.get().begin();
        }
    }

    @Override
    public void after(MessageContext ctx) throws Exception {
        // The check uses the invocation context rather than the flag, so nothing happens when
        // recording was never begun.
        if (!HttpInvocationContext.get().isActive()) {
            return;
        }
        try {
            Document document;
            if (json) {
                document = HttpInvocationContext.get().buildJsonDocument();
            } else {
                document = HttpInvocationContext.get().buildDocument(xmlBody);
            }
            document.setType(DocumentType.GDS_LOG);
            MaskSensitiveTraceDataHelper.maskData(ctx, document);
            ctx.putObject(IBusHttpContextKeys.HTTP_LOG_DOCUMENT, document);
        } finally {
            HttpInvocationContext.get().end();
        }
    }
}
