/*
 * Gives each thread its own reused DocumentBuilder, because a builder must not be shared between
 * threads. The builder is reset before every parse or new document.
 */
package com.evtavan.xtrip.common.xml;

import java.io.File;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

/**
 * Namespace aware DOM builders, one per thread.
 */
public final class DocumentBuilderHelper {

    private static final ThreadLocal<DocumentBuilder> builders = ThreadLocal.withInitial(() -> {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            // Any input with a DOCTYPE declaration then fails to parse. A factory that lacks this
            // feature throws, and the first use on each thread gets the IllegalStateException
            // below.
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            return factory.newDocumentBuilder();
        } catch (ParserConfigurationException e) {
            throw new IllegalStateException(e);
        }
    });

    private DocumentBuilderHelper() {
    }

    private static DocumentBuilder builder() {
        DocumentBuilder result = builders.get();
        // Reset restores the factory settings, dropping any entity resolver or error handler that
        // an earlier caller on this thread set.
        result.reset();
        return result;
    }

    public static Document newDocument() {
        return builder().newDocument();
    }

    public static Document parse(File file) throws Exception {
        return builder().parse(file);
    }

    public static Document parse(InputStream in) throws Exception {
        return builder().parse(in);
    }

    public static Document parse(InputSource source) throws Exception {
        return builder().parse(source);
    }
}
