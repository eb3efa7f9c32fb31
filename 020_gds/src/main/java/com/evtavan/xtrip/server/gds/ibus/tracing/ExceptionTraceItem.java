/*
 * Wraps a throwable as a trace item whose element holds its stack trace as text, ready to be added
 * to the thread's booking trace.
 */
package com.evtavan.xtrip.server.gds.ibus.tracing;

import com.evtavan.xtrip.common.util.ExceptionUtil;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.common.xml.DocumentBuilderHelper;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Trace item representing throwable object and it's trace
 */
public class ExceptionTraceItem extends BookingTracingHelper.TraceItem {
    private final Throwable throwable;

    public ExceptionTraceItem(Throwable throwable) {
        this.throwable = throwable;
    }

    /**
     * Return Dom trace element representing this item
     */
    @Override
    public Element getTraceEl() {
        String exTrace = ExceptionUtil.getExceptionStackTrace(throwable);
        // Each call builds a fresh standalone DOM document; getTraceData deep-imports the element
        // into its own connector document, so the element need not belong to that document.
        Document doc= DocumentBuilderHelper.newDocument();
        Element result = doc.createElement("exception");
        doc.appendChild(result);
        XmlUtil.setValue(result, exTrace, true);
        return result;
    }
}
