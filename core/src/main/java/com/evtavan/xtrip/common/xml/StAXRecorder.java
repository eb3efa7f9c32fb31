/*
 * Turns each content or namespace call into a lambda kept in a list, then applies them in the same
 * order to a real writer on demand. Document start and end, the DTD, flush and close are ignored,
 * and the namespace context is held locally rather than recorded. Nothing is checked while
 * recording, so errors such as unbalanced elements show up only during replay.
 */
package com.evtavan.xtrip.common.xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.NamespaceContext;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * An XMLStreamWriter that records what is written to it, to replay it later into another writer.
 */
public class StAXRecorder implements XMLStreamWriter {

    private interface Call {
        void apply(XMLStreamWriter writer) throws XMLStreamException;
    }

    /**
     * The list only grows and is never cleared, so calling writeTo twice writes the content twice.
     */
    private final List<Call> calls = new ArrayList<>();

    private NamespaceContext namespaceContext;

    /**
     * Replays the recorded calls; document start and end are skipped so the records can be nested.
     */
    public void writeTo(XMLStreamWriter writer) throws XMLStreamException {
        // A failing call stops the replay, leaving the target with only the calls made before it.
        for (Call call : calls)
            call.apply(writer);
    }

    public void writeStartElement(String localName) {
        calls.add(w -> w.writeStartElement(localName));
    }

    public void writeStartElement(String namespaceURI, String localName) {
        calls.add(w -> w.writeStartElement(namespaceURI, localName));
    }

    public void writeStartElement(String prefix, String localName, String namespaceURI) {
        calls.add(w -> w.writeStartElement(prefix, localName, namespaceURI));
    }

    public void writeEmptyElement(String namespaceURI, String localName) {
        calls.add(w -> w.writeEmptyElement(namespaceURI, localName));
    }

    public void writeEmptyElement(String prefix, String localName, String namespaceURI) {
        calls.add(w -> w.writeEmptyElement(prefix, localName, namespaceURI));
    }

    public void writeEmptyElement(String localName) {
        calls.add(w -> w.writeEmptyElement(localName));
    }

    public void writeEndElement() {
        // The method reference fits Call because apply receives the writer as its only argument.
        calls.add(XMLStreamWriter::writeEndElement);
    }

    public void writeEndDocument() {
    }

    /**
     * Close and flush do nothing because nothing reaches any output before writeTo; flushing the
     * target is up to its owner.
     */
    public void close() {
    }

    public void flush() {
    }

    public void writeAttribute(String localName, String value) {
        calls.add(w -> w.writeAttribute(localName, value));
    }

    public void writeAttribute(String prefix, String namespaceURI, String localName, String value) {
        calls.add(w -> w.writeAttribute(prefix, namespaceURI, localName, value));
    }

    public void writeAttribute(String namespaceURI, String localName, String value) {
        calls.add(w -> w.writeAttribute(namespaceURI, localName, value));
    }

    public void writeNamespace(String prefix, String namespaceURI) {
        calls.add(w -> w.writeNamespace(prefix, namespaceURI));
    }

    public void writeDefaultNamespace(String namespaceURI) {
        calls.add(w -> w.writeDefaultNamespace(namespaceURI));
    }

    public void writeComment(String data) {
        calls.add(w -> w.writeComment(data));
    }

    public void writeProcessingInstruction(String target) {
        calls.add(w -> w.writeProcessingInstruction(target));
    }

    public void writeProcessingInstruction(String target, String data) {
        calls.add(w -> w.writeProcessingInstruction(target, data));
    }

    public void writeCData(String data) {
        calls.add(w -> w.writeCData(data));
    }

    /**
     * A DTD is not kept either, so it never reaches the target.
     */
    public void writeDTD(String dtd) {
    }

    public void writeEntityRef(String name) {
        calls.add(w -> w.writeEntityRef(name));
    }

    public void writeStartDocument() {
    }

    public void writeStartDocument(String version) {
    }

    public void writeStartDocument(String encoding, String version) {
    }

    public void writeCharacters(String text) {
        calls.add(w -> w.writeCharacters(text));
    }

    public void writeCharacters(char[] text, int start, int len) {
        // The characters are copied now because the caller may reuse the array before replay.
        String value = new String(text, start, len);
        calls.add(w -> w.writeCharacters(value));
    }

    /**
     * Answers only from the context given to setNamespaceContext. Recorded setPrefix calls do not
     * count, so this returns null after setPrefix unless such a context knows the URI.
     */
    public String getPrefix(String uri) {
        return namespaceContext == null ? null : namespaceContext.getPrefix(uri);
    }

    public void setPrefix(String prefix, String uri) {
        calls.add(w -> w.setPrefix(prefix, uri));
    }

    public void setDefaultNamespace(String uri) {
        calls.add(w -> w.setDefaultNamespace(uri));
    }

    public void setNamespaceContext(NamespaceContext context) {
        namespaceContext = context;
    }

    public NamespaceContext getNamespaceContext() {
        return namespaceContext;
    }

    /**
     * No property is supported, and the interface signals that with IllegalArgumentException for
     * any name.
     */
    public Object getProperty(String name) {
        throw new IllegalArgumentException(name);
    }
}
