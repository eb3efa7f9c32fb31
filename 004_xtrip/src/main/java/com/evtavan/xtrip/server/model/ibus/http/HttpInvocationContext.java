/*
 * Records the HTTP exchanges made on the current thread and renders them into a Document as XML or
 * JSON. Each thread gets its own context through a ThreadLocal. begin() clears the list and turns
 * recording on, addTransaction() appends only while recording is on, and end() clears the list and
 * turns recording off. buildDocument and buildJsonDocument walk the transactions in the order they
 * were added. Each Transaction writes itself through toXML or toJson into one in-memory buffer,
 * and the resulting bytes are wrapped in a Document with an MD5 checksum and a creation time.
 */
package com.evtavan.xtrip.server.model.ibus.http;

import com.fasterxml.jackson.core.JsonEncoding;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.evtavan.xtrip.common.model.system.ContentType;
import com.evtavan.xtrip.common.model.system.Document;
import com.evtavan.xtrip.common.model.system.HttpRequest;
import com.evtavan.xtrip.common.model.system.HttpResponse;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.xml.XSHelper;
import com.evtavan.xtrip.common.xml.XSUtil;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.xml.stream.XMLStreamWriter;

import org.apache.commons.codec.digest.DigestUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HttpInvocationContext {

    /**
     * One recorded exchange: start and finish times, the request, the response and an optional
     * failure. toXML and toJson read request, response and startingTime without checking them for
     * null, so all three must be set before either method is called.
     */
    public static class Transaction {
        private Date startingTime;
        private Date finishingTime;
        private HttpRequest request;
        private HttpResponse response;
        private ExceptionData exception;

        public static final class ExceptionData {
            public final Throwable exception;
            private final Date finishingDate;
            private final long timing;

            /**
             * The finishing date is taken when this object is built, and timing is the
             * milliseconds elapsed since startingTime, which is epoch milliseconds. For example, a
             * startingTime 1500 ms before construction gives a timing of 1500.
             */
            public ExceptionData(Throwable exception, long startingTime) {
                this.exception = exception;
                this.finishingDate = new Date();
                timing = finishingDate.getTime() - startingTime;
            }

            public Throwable getException() {
                return exception;
            }

            public Date getFinishingDate() {
                return finishingDate;
            }

            public long getTiming() {
                return timing;
            }
        }

        public Date getStartingTime() {
            return startingTime;
        }

        public void setStartingTime(Date startingTime) {
            this.startingTime = startingTime;
        }

        public Date getFinishingTime() {
            return finishingTime;
        }

        public void setFinishingTime(Date finishingTime) {
            this.finishingTime = finishingTime;
        }

        public HttpRequest getRequest() {
            return request;
        }

        public void setRequest(HttpRequest request) {
            this.request = request;
        }

        public HttpResponse getResponse() {
            return response;
        }

        public void setResponse(HttpResponse response) {
            this.response = response;
        }

        public ExceptionData getException() {
            return exception;
        }

        public void setException(ExceptionData exception) {
            this.exception = exception;
        }

        /**
         * Writes one transaction element. When xmlBody is true, the request body and any non-PDF
         * response body are copied byte for byte into os as markup instead of being escaped. For
         * that to work, os must be the same stream the writer writes to.
         */
        public void toXML(XMLStreamWriter writer, boolean xmlBody, OutputStream os) throws Exception {

            // SimpleDateFormat is not thread-safe, so each call builds its own instance.
            final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
            writer.writeStartElement("transaction");
            writer.writeAttribute("startingTime", sdf.format(startingTime));
            if (finishingTime != null)
                writer.writeAttribute("finishingTime", sdf.format(finishingTime));
            // Timing is written only when both times are known. For example, 12:00:00.000 to
            // 12:00:00.250 gives "250 ms".
            if (startingTime != null && finishingTime != null)
                writer.writeAttribute("timing", String.format("%d ms", finishingTime.getTime() - startingTime.getTime()));

            //region request
            writer.writeStartElement("request");
            if (request.getRequestMethod() != null)
                writer.writeAttribute("method", request.getRequestMethod().name());

            String url = request.getUrl();
            int urlParamsStartIndex = url.indexOf("?");
            String urlWithoutParams = urlParamsStartIndex == -1 ? url : url.substring(0, urlParamsStartIndex);
            writer.writeAttribute("url", urlWithoutParams);

            if (urlParamsStartIndex != -1) {
                String urlParamsStr = url.substring(urlParamsStartIndex + 1);
                String[] urlParams = urlParamsStr.split("&");
                writer.writeStartElement("url-params");
                for (String urlParam : urlParams) {
                    writer.writeStartElement("param");
                    // Each "name=value" piece is split on every "=", but only the first two parts
                    // are used. "a=1=2" gives name a and value 1, "=x" gives only value x because
                    // a blank name is skipped, and "b" gives only name b. The values are written
                    // as they appear in the URL, with no decoding here.
                    String[] pair = urlParam.split("=");
                    if (pair.length > 0) {
                        String name = pair[0];
                        if (TextUtil.nonBlank(name))
                            writer.writeAttribute("name", name);
                        if (pair.length > 1) {
                            String value = pair[1];
                            writer.writeAttribute("value", value);
                        }
                    }
                    writer.writeEndElement();
                }
                writer.writeEndElement();
            }

            writer.writeStartElement("request-properties");
            for (Map.Entry<String, String> entry : request.getRequestProperties().entrySet()) {
                writer.writeStartElement("prop");
                if (TextUtil.nonBlank(entry.getKey()))
                    writer.writeAttribute("name", entry.getKey());
                writer.writeAttribute("value", entry.getValue());
                writer.writeEndElement();
            }
            writer.writeEndElement();

            writer.writeStartElement("query-properties");
            for (Map.Entry<String, String[]> entry : request.getQueryParameters().entrySet()) {
                writer.writeStartElement("prop");
                if (TextUtil.nonBlank(entry.getKey()))
                    writer.writeAttribute("name", entry.getKey());
                // A multi-valued query parameter is rendered by Arrays.toString, for example "[x,
                // y]".
                writer.writeAttribute("value", Arrays.toString(entry.getValue()));
                writer.writeEndElement();
            }
            writer.writeEndElement();

            if (xmlBody) {
                writer.writeStartElement("body");
                // Writing empty characters makes the writer finish the pending body start tag, and
                // flush pushes the buffered output into os. Without these two steps, the raw bytes
                // written next could land before or inside the start tag instead of within the
                // body element.
                writer.writeCharacters("");
                writer.flush();
                MiscUtil.writeBytesWithoutXmlHeader(os, request.getBody());//direct bypass of the writer into the underlying stream
                os.flush();
                writer.writeEndElement();
            } else
                writeBytesAsCData(writer, "body", request.getBody());
            writer.writeEndElement();//request
            //endregion

            //region response

            writer.writeStartElement("response");

            XSHelper.writeInt(writer, "code", response.getResponseCode());
            XSHelper.writeString(writer, "message", response.getResponseMessage());
            XSHelper.writeString(writer, "contentType", response.getContentType());

            writer.writeStartElement("cookies");
            for (Map.Entry<String, List<String>> entry : response.getCookies().entrySet()) {
                writer.writeStartElement("cookie");
                if (TextUtil.nonBlank(entry.getKey()))
                    writer.writeAttribute("name", entry.getKey());
                // A cookie with several values becomes a single element whose values are joined
                // with ";".
                writer.writeAttribute("value", TextUtil.join(";", entry.getValue()));
                writer.writeEndElement();
            }
            writer.writeEndElement();

            writer.writeStartElement("headers");
            // Each value of a header gets its own element, so a header with several values is
            // repeated under the same name.
            for (Map.Entry<String, List<String>> entry : response.getHeaders().entrySet()) {
                for (String value : entry.getValue()) {
                    writer.writeStartElement("header");
                    if (TextUtil.nonBlank(entry.getKey()))
                        writer.writeAttribute("name", entry.getKey());
                    writer.writeAttribute("value", value);
                    writer.writeEndElement();
                }
            }
            writer.writeEndElement();

            // The PDF check runs before xmlBody, so a PDF body is never copied raw or decoded as
            // text. It uses contains, so a type such as "application/pdf; charset=x" also matches.
            if (response.getContentType() != null && response.getContentType().contains("application/pdf"))
                writeBytes(writer, "body", response.getBody());
            else if (xmlBody) {
                writer.writeStartElement("body");
                writer.writeCharacters("");
                writer.flush();
                MiscUtil.writeBytesWithoutXmlHeader(os, response.getBody());//direct bypass of the writer into the underlying stream
                os.flush();
                writer.writeEndElement();
            } else
                writeBytesAsCData(writer, "body", response.getBody());
            // Content and error are always written as UTF-8 text, and each is left out when it is
            // null.
            writeBytesAsCData(writer, "content", response.getContent());
            writeBytesAsCData(writer, "error", response.getError());

            writer.writeEndElement();//response

            // The exception element comes after the response. Its timing is plain milliseconds
            // with no unit, and the stack trace is written as CDATA.
            if (exception != null) {
                writer.writeStartElement("exception");

                writer.writeAttribute("finishingTime", sdf.format(exception.getFinishingDate()));
                writer.writeAttribute("timing", Long.toString(exception.getTiming()));
                writer.writeCData(TextUtil.getExceptionStackTraceRegular(exception.getException()));

                writer.writeEndElement();

            }

            //endregion
            writer.writeEndElement();//transaction
        }


        private void writeBytesAsCData(XMLStreamWriter writer, String title, byte[] bytes) throws Exception {
            if (bytes == null)
                return;
            XSHelper.writeString(writer, title, new String(bytes, StandardCharsets.UTF_8), true);
        }

        private void writeBytes(XMLStreamWriter writer, String title, byte[] bytes) throws Exception {
            if (bytes == null)
                return;
            XSHelper.writeBytes(writer, title, bytes);
        }

        /**
         * The bytes are decoded as UTF-8 and then tested with isJson. writeRawValue inserts the
         * text unchanged, so only text that passed that check is written raw.
         */
        private void writeJsonBody(JsonGenerator jGenerator, byte[] bytes) throws Exception {
            if (bytes == null) {
                jGenerator.writeNullField("body");
                return;
            }
            String text = new String(bytes, StandardCharsets.UTF_8);
            if (isJson(text)) {
                jGenerator.writeFieldName("body");
                jGenerator.writeRawValue(text);
            } else
                jGenerator.writeStringField("body", text);
        }

        /**
         * Returns true only when the text holds exactly one complete JSON value. It reads the
         * first token, skipChildren jumps past the matching end of an object or array, and any
         * token after that means trailing content. For example, "{\"a\":1}" and "42" give true.
         * "{} {}" gives false because of the second token, empty text gives false because there is
         * no token, and malformed input makes the parser throw, which gives false.
         */
        private static boolean isJson(String text) {
            try (JsonParser parser = new JsonFactory().createParser(text)) {
                if (parser.nextToken() == null)
                    return false;
                parser.skipChildren();
                return parser.nextToken() == null;
            } catch (Exception e) {
                return false;
            }
        }


        /**
         * Writes one transaction as a JSON object; os is the generator's own output stream.
         */
        public void toJson(JsonGenerator jGenerator, OutputStream os) throws Exception {
            // Lays out the same data as toXML, but the timing becomes a number field named
            // timingMs.
            final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
            jGenerator.writeStartObject();  // {
            jGenerator.writeStringField("startingTime", sdf.format(startingTime));

            if (finishingTime != null)
                jGenerator.writeStringField("finishingTime", sdf.format(finishingTime));
            if (startingTime != null && finishingTime != null)
                jGenerator.writeNumberField("timingMs", finishingTime.getTime() - startingTime.getTime());


            jGenerator.writeFieldName("request");
            jGenerator.writeStartObject();  // {

            if (request.getRequestMethod() != null)
                jGenerator.writeStringField("method", request.getRequestMethod().name());

            String url = request.getUrl();
            // The URL is split the same way as in toXML, and each parameter becomes an object in a
            // url-params array.
            int urlParamsStartIndex = url.indexOf("?");
            String urlWithoutParams = urlParamsStartIndex == -1 ? url : url.substring(0, urlParamsStartIndex);
            jGenerator.writeStringField("url", urlWithoutParams);


            if (urlParamsStartIndex != -1) {
                String urlParamsStr = url.substring(urlParamsStartIndex + 1);
                String[] urlParams = urlParamsStr.split("&");
                jGenerator.writeFieldName("url-params");
                jGenerator.writeStartArray();

                for (String urlParam : urlParams) {
                    jGenerator.writeStartObject();
                    String[] pair = urlParam.split("=");
                    if (pair.length > 0) {
                        String name = pair[0];
                        if (TextUtil.nonBlank(name))
                            jGenerator.writeStringField("name", name);
                        if (pair.length > 1) {
                            String value = pair[1];
                            jGenerator.writeStringField("value", value);
                        }
                    }
                    jGenerator.writeEndObject();
                }
                jGenerator.writeEndArray();
            }

            jGenerator.writeFieldName("request-properties");
            jGenerator.writeStartArray();
            for (Map.Entry<String, String> entry : request.getRequestProperties().entrySet()) {
                jGenerator.writeStartObject();
                if (TextUtil.nonBlank(entry.getKey()))
                    jGenerator.writeStringField("name", entry.getKey());
                jGenerator.writeStringField("value", entry.getValue());
                jGenerator.writeEndObject();
            }
            jGenerator.writeEndArray();

            jGenerator.writeFieldName("query-properties");
            jGenerator.writeStartArray();
            for (Map.Entry<String, String[]> entry : request.getQueryParameters().entrySet()) {
                jGenerator.writeStartObject();
                if (TextUtil.nonBlank(entry.getKey()))
                    jGenerator.writeStringField("name", entry.getKey());
                // As in XML, a multi-valued query parameter is rendered by Arrays.toString, for
                // example "[x, y]".
                jGenerator.writeStringField("value", Arrays.toString(entry.getValue()));
                jGenerator.writeEndObject();
            }
            jGenerator.writeEndArray();

            // A body that is valid JSON is embedded as-is; any other body is written as a string,
            // and a missing body as null.
            writeJsonBody(jGenerator, request.getBody());

            jGenerator.writeEndObject();  // }

            jGenerator.writeFieldName("response");

            jGenerator.writeStartObject();  // {

            jGenerator.writeNumberField("code", response.getResponseCode());
            jGenerator.writeStringField("message", response.getResponseMessage());
            jGenerator.writeStringField("contentType", response.getContentType());

            jGenerator.writeFieldName("cookies");
            jGenerator.writeStartArray();  // [
            for (Map.Entry<String, List<String>> entry : response.getCookies().entrySet()) {
                jGenerator.writeStartObject();  // {
                if (TextUtil.nonBlank(entry.getKey()))
                    jGenerator.writeStringField("name", entry.getKey());
                jGenerator.writeStringField("value", TextUtil.join(";", entry.getValue()));
                jGenerator.writeEndObject();  // }
            }
            jGenerator.writeEndArray();  // ]

            jGenerator.writeFieldName("headers");
            jGenerator.writeStartArray();  // [
            for (Map.Entry<String, List<String>> entry : response.getHeaders().entrySet()) {
                for (String value : entry.getValue()) {
                    jGenerator.writeStartObject();  // {
                    if (TextUtil.nonBlank(entry.getKey()))
                        jGenerator.writeStringField("name", entry.getKey());
                    jGenerator.writeStringField("value", value);
                    jGenerator.writeEndObject();  // }
                }
            }
            jGenerator.writeEndArray();  // ]

            // writeBinaryField encodes the PDF bytes as a base64 string, because raw PDF bytes are
            // not valid JSON text.
            if (response.getContentType() != null && response.getContentType().contains("application/pdf"))
                jGenerator.writeBinaryField("body", response.getBody());
            else {
                writeJsonBody(jGenerator, response.getBody());
            }

            // Unlike in the XML form, content and error are written as base64 binary fields. Each
            // is left out when it is null.
            if (response.getContent() != null)
                jGenerator.writeBinaryField("content", response.getContent());
            if (response.getError() != null)
                jGenerator.writeBinaryField("error", response.getError());

            jGenerator.writeEndObject();  // }


            if (exception != null) {
                jGenerator.writeFieldName("exception");
                jGenerator.writeStartObject();  // {

                jGenerator.writeStringField("finishingTime", sdf.format(exception.getFinishingDate()));
                // In this object the timing is a string of milliseconds, while the transaction's
                // own timingMs is a number.
                jGenerator.writeStringField("timing", Long.toString(exception.getTiming()));
                jGenerator.writeStringField("stacktrace", TextUtil.getExceptionStackTraceRegular(exception.getException()));

                jGenerator.writeEndObject();  // }
            }

            jGenerator.writeEndObject();  // }

        }
    }

    /**
     * Each thread lazily gets its own context on its first get(), so transactions never mix
     * between threads. When a thread is reused, its old state remains until begin() or end()
     * clears it.
     */
    private static final ThreadLocal<HttpInvocationContext> INSTANCE = ThreadLocal.withInitial(HttpInvocationContext::new);

    public static HttpInvocationContext get() {
        return INSTANCE.get();
    }

    /**
     * Holds transactions in the order they were added. Only begin(), end() and addTransaction()
     * change it from inside this class.
     */
    private final List<Transaction> transactions = new ArrayList<>();
    private static final Logger log = LoggerFactory.getLogger(HttpInvocationContext.class);


    private boolean active;

    public boolean isActive() {
        return active;
    }

    /**
     * Drops whatever an earlier run left behind before recording starts again.
     */
    public void begin() {
        transactions.clear();
        active = true;
    }

    /**
     * Returns the list itself rather than a copy, so a caller that changes it also changes what
     * gets rendered.
     */
    public List<Transaction> getTransactions() {
        return transactions;
    }

    /**
     * A transaction added while recording is off is dropped, and only a warning is logged.
     */
    public void addTransaction(Transaction transaction) {
        if (active)
            transactions.add(transaction);

        else
            log.warn("addTransaction() ignored because of non-active state, maybe you forgot to wrap your subroute with com.evtavan.xtrip.server.ibus.http.HttpLoggingAdvice?");
    }

    /**
     * Produces the form {"http-transactions":[...]} with one object per transaction, and leaves
     * both the list and the active flag unchanged. The generator is closed in finally so that its
     * buffered output reaches baos. The bytes are read only after that, so the document includes
     * everything that was written.
     */
    public Document buildJsonDocument() throws Exception {
        byte[] content;
        try (ByteArrayOutputStream baos = new ByteArrayOutputStream()) {
            JsonFactory jfactory = new JsonFactory();
            JsonGenerator jGenerator = jfactory.createGenerator(baos, JsonEncoding.UTF8);
            try {
                jGenerator.writeStartObject(); // {
                jGenerator.writeFieldName("http-transactions");
                jGenerator.writeStartArray(); //[
                for (Transaction transaction : transactions)
                    transaction.toJson(jGenerator, baos);
                jGenerator.writeEndArray(); // ]
                jGenerator.writeEndObject(); // }
            } finally {
                jGenerator.close();
            }
            content = baos.toByteArray();
        }
        Document document = new Document();
        document.setContent(content);
        // The checksum is the MD5 hex of the final bytes, so it covers exactly the stored content.
        document.setCheckSum(DigestUtils.md5Hex(document.getContent()));
        document.setContentType(ContentType.XML);
        document.setCreated(new Date());
        return document;
    }

    /**
     * Produces a pretty-printed http-transactions element with one child per transaction. The same
     * xmlBody flag applies to every transaction. baos is passed as the target for raw body bytes
     * because it is the stream the writer itself writes into.
     */
    public Document buildDocument(boolean xmlBody) throws Exception {
        byte[] content;
        try (ByteArrayOutputStream baos = new ByteArrayOutputStream()) {
            XMLStreamWriter writer = XSUtil.wrapForPrettyPrinting(XSUtil.getXMLOutputFactory().createXMLStreamWriter(baos));
            try {
                writer.writeStartDocument();
                writer.writeStartElement("http-transactions");
                for (Transaction transaction : transactions)
                    transaction.toXML(writer, xmlBody, baos);
                writer.writeEndElement();
                writer.writeEndDocument();
            } finally {
                writer.close();
            }
            // The bytes are read only after the writer has finished the document and been closed.
            content = baos.toByteArray();
        }
        Document document = new Document();
        document.setContent(content);
        document.setCheckSum(DigestUtils.md5Hex(document.getContent()));
        document.setContentType(ContentType.XML);
        document.setCreated(new Date());
        return document;
    }


    /**
     * After this call, addTransaction ignores new entries until begin() is called again.
     */
    public void end() {
        transactions.clear();
        active = false;
    }
}
