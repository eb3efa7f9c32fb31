/*
 * Collects the exchanges recorded by two invocation contexts, one for JiBX calls and one for
 * JAX-WS calls, into a single GDS log document. begin, isActive and end act on both contexts
 * together, and isActive is true only while both are active. buildDocument merges both transaction
 * lists in starting-time order and writes them under one ws-transactions root. It wraps the
 * resulting bytes in a Document with an MD5 checksum.
 */
package com.evtavan.xtrip.server.gds.logger;

import com.evtavan.xtrip.common.model.system.ContentType;
import com.evtavan.xtrip.common.model.system.Document;
import com.evtavan.xtrip.common.model.system.DocumentType;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.xml.XSUtil;
import com.evtavan.xtrip.common.xml.XUtil;
import com.evtavan.xtrip.server.jibx.logger.InvocationContext;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.xml.stream.XMLStreamWriter;

import org.apache.commons.codec.digest.DigestUtils;

public class InvocationContextWrapper {

    private static final InvocationContextWrapper INSTANCE = new InvocationContextWrapper();

    private enum TransactionSource {
        JIBX, JAXWS,
    }

    /**
     * Tags each transaction with its source so buildDocument can cast it back to the matching
     * type; the starting time is kept for sorting.
     */
    private static class TransactionWrapper {
        private TransactionSource source;
        private Object transaction;
        private Date startingTime;

        public TransactionWrapper(TransactionSource source, Object transaction, Date startingTime) {
            this.source = source;
            this.transaction = transaction;
            this.startingTime = startingTime;
        }
    }

    private InvocationContextWrapper() {
    }

    /**
     * Singleton with no state of its own; every call delegates to the two contexts' get()
     * accessors.
     */
    public static InvocationContextWrapper get() {
        return INSTANCE;
    }

    void begin() {
        InvocationContext.get().begin();
        com.evtavan.xtrip.server.jaxws.InvocationContext.get().begin();
    }

    boolean isActive() {
        return InvocationContext.get().isActive() && com.evtavan.xtrip.server.jaxws.InvocationContext.get().isActive();
    }

    void end() {
        InvocationContext.get().end();
        com.evtavan.xtrip.server.jaxws.InvocationContext.get().end();
    }

    Document buildDocument() throws Exception {
        List<TransactionWrapper> sortedTransactions = getSortedTransactions();
        byte[] content;
        try (ByteArrayOutputStream baos = new ByteArrayOutputStream()) {
            // The pretty-printing writer and the raw JAX-WS bytes both write into baos, so their
            // output must reach the buffer in strict order.
            XMLStreamWriter writer = XSUtil.wrapForPrettyPrinting(XSUtil.getXMLOutputFactory().createXMLStreamWriter(baos));
            try {
                writer.writeStartDocument();
                writer.writeStartElement("ws-transactions");

                for (TransactionWrapper wrapper : sortedTransactions) {
                    if (wrapper.source == TransactionSource.JIBX) {
                        writeJIBXTransacation((InvocationContext.Transaction) wrapper.transaction, baos, writer);
                    }
                    if (wrapper.source == TransactionSource.JAXWS) {
                        // The writer is flushed before raw bytes are appended to the buffer.
                        // Otherwise writer output still pending for earlier transactions would
                        // land after this transaction's bytes.
                        writer.flush();
                        writeJAXWSTransactions((com.evtavan.xtrip.server.jaxws.InvocationContext.TransactionWrapper) wrapper.transaction, baos);
                    }
                }

                writer.writeEndElement();
                writer.writeEndDocument();
            } finally {
                writer.close();
            }

            content = baos.toByteArray();
        }
        Document document = new Document();
        document.setContent(content);
        // md5Hex yields the hex-encoded MD5 digest of the content.
        document.setCheckSum(DigestUtils.md5Hex(document.getContent()));
        document.setContentType(ContentType.XML);
        document.setType(DocumentType.GDS_LOG);
        document.setCreated(new Date());
        return document;
    }

    private List<TransactionWrapper> getSortedTransactions() {
        List<TransactionWrapper> result = new ArrayList<>();
        result.addAll(getJIBXTransactions());
        result.addAll(getJAXWSransactions());
        // Orders by millisecond difference: starts at 1000 ms and 1500 ms give -500, so the
        // earlier one comes first. The sort is stable, so at equal times the JiBX transactions,
        // added first, stay ahead of JAX-WS ones.
        Collections.sort(result, (tr1, tr2) -> (int) (tr1.startingTime.getTime() - tr2.startingTime.getTime()));
        return result;
    }

    private List<TransactionWrapper> getJIBXTransactions() {
        return InvocationContext.get().getTransactions().stream()
                .map(tr -> new TransactionWrapper(TransactionSource.JIBX, tr, tr.getStartingTime()))
                .collect(Collectors.toList());
    }

    private List<TransactionWrapper> getJAXWSransactions() {
        return com.evtavan.xtrip.server.jaxws.InvocationContext.get().getTransactions().stream()
                .map(tr -> new TransactionWrapper(TransactionSource.JAXWS, tr, tr.getStartingTime()))
                .collect(Collectors.toList());
    }

    private void writeJIBXTransacation(InvocationContext.Transaction transaction, ByteArrayOutputStream baos, XMLStreamWriter writer) throws Exception {
        // The transaction receives both the writer and the underlying buffer; what it writes to
        // each is decided by its own toXML.
        transaction.toXML(writer, baos);
    }

    private void writeJAXWSTransactions(com.evtavan.xtrip.server.jaxws.InvocationContext.TransactionWrapper wrapper, ByteArrayOutputStream baos) throws Exception {
        // Writes the serialized transaction straight into the buffer through
        // MiscUtil.writeBytesWithoutXmlHeader, bypassing the writer, which is why buildDocument
        // flushes the writer first.
        MiscUtil.writeBytesWithoutXmlHeader(baos, XUtil.toString(wrapper.getTransaction()).getBytes());
        baos.flush();
    }

}
