/*
 * Builds an XML log of a single HTTP call and puts it into the message context for later
 * processing. process fetches the request and the response as mandatory context objects and writes
 * an http-invoke element with the request first and the response second. The bytes are then
 * wrapped in a Document with an MD5 checksum and a creation time, and stored under
 * HTTP_LOG_DOCUMENT.
 */
package com.evtavan.xtrip.server.model.ibus.http;

import com.evtavan.xtrip.common.model.system.ContentType;
import com.evtavan.xtrip.common.model.system.Document;
import com.evtavan.xtrip.common.model.system.HttpRequest;
import com.evtavan.xtrip.common.model.system.HttpResponse;
import com.evtavan.xtrip.common.xml.XSUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;
import java.util.Set;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import org.apache.commons.codec.digest.DigestUtils;

public class HttpLogDocumentBuilder extends BaseProcessor {


    @Override
    public void process(MessageContext ctx) throws Exception {

        // Both objects are looked up by the enum constant's name and cast to their HTTP types.
        HttpRequest request = (HttpRequest) ctx.getMandatoryObject(IBusHttpContextKeys.HTTP_REQUEST.name());
        HttpResponse response = (HttpResponse) ctx.getMandatoryObject(IBusHttpContextKeys.HTTP_RESPONSE.name());


        try (ByteArrayOutputStream baos = new ByteArrayOutputStream()) {
            // The stream writer writes into the in-memory buffer, and the pretty-printing wrapper
            // adds indentation.
            XMLStreamWriter writer = XSUtil.wrapForPrettyPrinting(XSUtil.getXMLOutputFactory().createXMLStreamWriter(baos));
            try {
                writer.writeStartDocument();
                writer.writeStartElement("http-invoke");
                writeRequest(request, writer);
                writeResponse(response, writer);
                writer.writeEndElement();
                writer.writeEndDocument();
            } finally {
                writer.close();
            }

            Document document = new Document();
            // The bytes are read after the writer is closed in finally, and the checksum is
            // computed from the same bytes.
            document.setContent(baos.toByteArray());
            document.setCheckSum(DigestUtils.md5Hex(document.getContent()));
            document.setContentType(ContentType.XML);
            document.setCreated(new Date());
            ctx.putObject(IBusHttpContextKeys.HTTP_LOG_DOCUMENT, document);
        }
    }

    /**
     * The start attribute records the time this log is written, not the time the request was sent.
     * The request method must be set, because name() is called on it directly.
     */
    private void writeRequest(HttpRequest request, XMLStreamWriter writer) throws XMLStreamException {

        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        writer.writeStartElement("request");
        writer.writeAttribute("start", sdf.format(new Date()));

        writer.writeStartElement("method");
        writer.writeCharacters(request.getRequestMethod().name());
        writer.writeEndElement();

        writer.writeStartElement("url");
        writer.writeCharacters(request.getUrl());
        writer.writeEndElement();

        writer.writeStartElement("headers");
        if (request.getRequestProperties().size() > 0) {
            Set<Map.Entry<String, String>> entrySet = request.getRequestProperties().entrySet();
            for (Map.Entry<String, String> entry : entrySet) {
                // Each header name becomes an element name, so the header names must be valid XML
                // names.
                writer.writeStartElement(entry.getKey());
                writer.writeCharacters(entry.getValue());
                writer.writeEndElement();
            }
        }
        writer.writeEndElement();

        if (request.getBody() != null) {
            writer.writeStartElement("body");
            // new String(byte[]) decodes with the platform default charset, not a fixed one.
            writer.writeCData(new String(request.getBody()));
            writer.writeEndElement();
        }

        writer.writeStartElement("parameters");
        Set<Map.Entry<String, String[]>> entrySet = request.getQueryParameters().entrySet();
        for (Map.Entry<String, String[]> entry : entrySet) {
            writer.writeStartElement(entry.getKey());
            // A parameter with a single value is written plainly, and any other count uses
            // Arrays.toString. For example, ["a","b"] gives "[a, b]" and an empty array gives
            // "[]".
            if (entry.getValue().length == 1)
                writer.writeCharacters(entry.getValue()[0]);
            else
                writer.writeCharacters(Arrays.toString(entry.getValue()));
            writer.writeEndElement();
        }
        writer.writeEndElement();

        writer.writeEndElement();
    }

    /**
     * The code, contentType, characterEncoding and responseMessage elements are always written,
     * and they are empty when their value is null. Body, content and error appear only when
     * non-null, as CDATA decoded with the default charset.
     */
    private void writeResponse(HttpResponse response, XMLStreamWriter writer) throws XMLStreamException {
        writer.writeStartElement("response");

        writer.writeStartElement("code");
        writer.writeCharacters(String.valueOf(response.getResponseCode()));
        writer.writeEndElement();

        writer.writeStartElement("contentType");
        if (response.getContentType() != null)
            writer.writeCharacters(response.getContentType());
        writer.writeEndElement();

        writer.writeStartElement("characterEncoding");
        if (response.getCharacterEncoding() != null)
            writer.writeCharacters(response.getCharacterEncoding());
        writer.writeEndElement();

        writer.writeStartElement("responseMessage");
        if (response.getResponseMessage() != null)
            writer.writeCharacters(response.getResponseMessage());
        writer.writeEndElement();

        if (response.getBody() != null) {
            writer.writeStartElement("body");
            writer.writeCData(new String(response.getBody()));
            writer.writeEndElement();
        }

        if (response.getContent() != null) {
            writer.writeStartElement("content");
            writer.writeCData(new String(response.getContent()));
            writer.writeEndElement();
        }

        if (response.getError() != null) {
            writer.writeStartElement("error");
            writer.writeCData(new String(response.getError()));
            writer.writeEndElement();
        }

        writer.writeEndElement();

    }
}
