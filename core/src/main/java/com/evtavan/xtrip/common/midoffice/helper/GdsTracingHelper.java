package com.evtavan.xtrip.common.midoffice.helper;

import com.evtavan.xtrip.common.gds.model.GdsTracingDocumentPart;

import java.nio.charset.StandardCharsets;

/**
 * The global data of a GDS tracing document part: what was traced for the whole step (exchanges
 * with the supplier, messages, an exception), as opposed to what was traced for each item.
 */
public final class GdsTracingHelper {

    private GdsTracingHelper() {
    }

    public static void setGlobalData(GdsTracingDocumentPart part, String data) {
        // Text is stored as UTF-8 bytes; a null string is passed on as null.
        setGlobalData(part, data == null ? null : data.getBytes(StandardCharsets.UTF_8));
    }

    public static void setGlobalData(GdsTracingDocumentPart part, byte[] data) {
        part.setGlobalData(data);
    }

    public static byte[] getGlobalData(GdsTracingDocumentPart part) {
        // Raw bytes as stored; text set through the String overload is UTF-8.
        return part.getGlobalData();
    }
}
