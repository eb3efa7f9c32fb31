package com.evtavan.xtrip.server.gds.ibus.tracing;

import com.evtavan.xtrip.common.model.system.ContentType;
import com.evtavan.xtrip.common.model.system.Document;
import com.evtavan.xtrip.common.model.system.DocumentType;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.xml.DocumentBuilderHelper;
import com.evtavan.xtrip.common.xml.XUtil;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;

/**
 * Helper for collecting specific logs and debug info as documents
 */
public final class BookingTracingHelper {
    private static final Logger log = LoggerFactory.getLogger(BookingTracingHelper.class);

    /**
     * One context per thread, so tracing only sees calls made on the thread that called
     * startNewDocument; work handed to other threads is not recorded.
     */
    private static ThreadLocal<TracingContext> contexts = new ThreadLocal<>();

    /**
     * Starts a new tracing context on this thread, replacing the previous one if any
     * @param operationName operation name for filename
     * @param bookingNumber booking number for convenience
     */
    static public void startNewDocument(String operationName, String bookingNumber) {
        contexts.set(new TracingContext(operationName, bookingNumber));
    }

    /**
     * Adds trace element to current context. Works only if startNewDocument was called on current thread before
     * @param traceItem item to append
     */
    static public void addTraceData(TraceItem traceItem){
        TracingContext context = contexts.get();
        // Without a started context the item is silently dropped rather than failing the caller.
        if (context != null) {
            // Items are kept in insertion order and become the child order of the root element.
            context.traceData.add(traceItem);
        }
    }

    /**
     * Return current document and resets tracing from this thread
     */
    static public Document finishDocument() {
        return finishDocument(true);
    }

    /**
     * Return current document if needDocument is true and resets tracing from this thread
     */
    static public Document finishDocument(boolean needDocument) {
        TracingContext context = contexts.get();
        if (context == null) {
            return null;
        }
        // The context is cleared even when no document is wanted, so the next operation on this
        // thread starts clean.
        if(!needDocument) {
            contexts.set(null);
            return null;
        }
        // Any failure while building the XML is logged and turned into a null result, so tracing
        // never breaks the traced operation.
        try {
            return prepareTraceDoc(context);
        } catch (Throwable e) {
            log.error("unable to trace document", e);
            return null;
        } finally {
            // Runs on success and failure alike, so a thread from a pool never carries trace items
            // into its next task.
            contexts.set(null);
        }
    }

    /**
     * Finish tracing, return it's raw byte (xml) representation and reset it on this thread
     */
    static public byte[] finishTracing() {
        TracingContext context = contexts.get();
        if (context == null) {
            return null;
        }
        try {
            return getTraceData(context);
        } catch (Throwable e) {
            log.error("unable to trace document", e);
            return null;
        } finally {
            // Same clearing rule as finishDocument: the context is gone after this call whatever
            // the outcome.
            contexts.set(null);
        }
    }

    /**
     * Prepare document hierarchy using context data
     */
    static private Document prepareTraceDoc(TracingContext context) throws Exception {
        byte[] data = getTraceData(context);
        // No trace items means no document, so callers must handle null here as well as on error.
        if(data == null){
            return null;
        }
        Document document = new Document();
        document.setCreated(new Date());
        document.setContentType(ContentType.XML);
        document.setContent(data);
        // For operation "unsell" the document is named "unsell.xml" and titled "unsell".
        String name = String.format("%s.xml", context.operationName);
        document.setName(name);
        document.setTitle(context.operationName);
        document.setType(DocumentType.GDS_LOG);
        document.setCheckSum(MiscUtil.getCheckSum(data));
        return document;
    }

    /**
     * Prepare trace log data as byte (xml) array
     */
    static private byte[] getTraceData(TracingContext context) throws Exception {
        // An empty trace yields null instead of a bare root element.
        if (context.traceData.isEmpty()) {
            return null;
        }
        org.w3c.dom.Document doc=DocumentBuilderHelper.newDocument();
        Element root=doc.createElement("connector");
        doc.appendChild(root);
        root.setAttribute("bookingNumber", context.bookingNumber);

        for (TraceItem ti : context.traceData) {
            // Each item builds its element in its own DOM document, so it must be imported into
            // this one before it can be appended.
            root.appendChild(doc.importNode(ti.getTraceEl(), true));
        }
        ByteArrayOutputStream baos=new ByteArrayOutputStream();
        XUtil.newTransformer().transform(new DOMSource(doc), new StreamResult(baos));
        return baos.toByteArray();
    }

    /**
     * Mutable per-thread state; the list is filled by addTraceData and read once when tracing
     * finishes.
     */
    static class TracingContext{
        String operationName;
        String bookingNumber;
        final List<TraceItem> traceData = new ArrayList<>();

        TracingContext(String operationName, String bookingNumber) {
            this.operationName = operationName;
            this.bookingNumber = bookingNumber;
        }
    }

    private BookingTracingHelper() {
    }

    /**
     * Simple base class for tracing implementations
     */
    static public abstract class TraceItem{
        /**
         * Return trace item as Dom element
         */
        abstract public Element getTraceEl();
    }
}
