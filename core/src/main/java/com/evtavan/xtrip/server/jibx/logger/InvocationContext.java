package com.evtavan.xtrip.server.jibx.logger;

import com.evtavan.xtrip.common.util.MiscUtil;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.xml.stream.XMLStreamWriter;

/**
 * The exchanges of XML messages a thread made with web services (JiBX and XStream bound), kept as
 * the bytes that went over the wire.
 */
public final class InvocationContext extends BaseInvocationContext<InvocationContext.Transaction> {

    /**
     * One context per thread, created on the first get(). Nothing here removes it, so a reused
     * thread keeps its context and whatever its last run left.
     */
    private static final ThreadLocal<InvocationContext> CONTEXTS = ThreadLocal.withInitial(InvocationContext::new);

    private InvocationContext() {
    }

    public static InvocationContext get() {
        return CONTEXTS.get();
    }

    /**
     * One request sent to an address and the answer, as the bytes that went over the wire.
     */
    public static class Transaction {

        private final String address;
        private final Date startingTime;
        /**
         * Taken when the Transaction is built. It is the finishing time only if the Transaction is
         * built right after the answer, as JibxWsInvoker does in its finally block.
         */
        private final Date finishingTime = new Date();
        private final byte[] request;
        private final byte[] response;

        public Transaction(String address, Date startingTime, byte[] request, byte[] response) {
            this.address = address;
            this.startingTime = startingTime;
            this.request = request;
            this.response = response;
        }

        public Date getStartingTime() {
            return startingTime;
        }

        /**
         * Writes a "transaction" element; the messages go as they are into the stream under the
         * writer.
         */
        public void toXML(XMLStreamWriter writer, ByteArrayOutputStream baos) throws Exception {
            // A new format on every call because SimpleDateFormat is not safe to share between
            // threads. It uses the JVM's default time zone.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
            writer.writeStartElement("transaction");
            writer.writeAttribute("address", MiscUtil.guarded(address));
            writer.writeAttribute("start", format.format(startingTime));
            writer.writeAttribute("finish", format.format(finishingTime));
            writeMessage("request", request, writer, baos);
            writeMessage("response", response, writer, baos);
            writer.writeEndElement();
        }

        private static void writeMessage(String name, byte[] data, XMLStreamWriter writer, ByteArrayOutputStream baos) throws Exception {
            writer.writeStartElement(name);
            // A null message, where no answer came, becomes an empty element.
            String text = data == null ? "" : new String(data, StandardCharsets.UTF_8);
            // Leading whitespace only matters for this test; the bytes are still copied untrimmed.
            if (text.trim().startsWith("<")) {
                // The empty characters close the pending start tag, and flush pushes it into baos.
                // The raw bytes then land inside the element, before its end tag. This holds only
                // if the writer writes into baos.
                writer.writeCharacters("");
                writer.flush();
                // The bytes are copied unescaped, so they must be well-formed XML or the log
                // document breaks.
                MiscUtil.writeBytesWithoutXmlHeader(baos, data);
            } else {
                // an answer that is no XML (an error page) is written as text
                writer.writeCharacters(text);
            }
            writer.writeEndElement();
        }
    }
}
