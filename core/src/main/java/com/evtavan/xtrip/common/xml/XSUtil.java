/*
 * Serializes an object into a UTF-8 XML document whose root element is XUtil.ROOT, streaming
 * through XSHelper.writeObject instead of building a DOM tree; the byte and string forms wrap the
 * stream form. A separate proxy-based wrapper adds indentation to any XMLStreamWriter by watching
 * which write methods are called.
 */
package com.evtavan.xtrip.common.xml;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamWriter;

/**
 * StAX serialization of objects into the XML read by {@link XUtil}.
 */
public final class XSUtil {

    /**
     * One factory shared by all calls; each call still creates its own writer.
     */
    private static final XMLOutputFactory outputFactory = XMLOutputFactory.newInstance();

    private XSUtil() {
    }

    public static XMLOutputFactory getXMLOutputFactory() {
        return outputFactory;
    }

    public static void serialize(Object obj, OutputStream out) throws Exception {
        XMLStreamWriter writer = outputFactory.createXMLStreamWriter(out, "UTF-8");
        writer.writeStartDocument("UTF-8", "1.0");
        XSHelper.writeObject(writer, XUtil.ROOT, obj);
        writer.writeEndDocument();
        // Flush before close; closing an XMLStreamWriter does not close the underlying stream, so
        // the caller still owns out.
        writer.flush();
        writer.close();
    }

    public static byte[] toByteArray(Object obj) throws Exception {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        serialize(obj, baos);
        return baos.toByteArray();
    }

    public static String toString(Object obj) throws Exception {
        // Decoded as UTF-8 to match the encoding serialize writes.
        return new String(toByteArray(obj), StandardCharsets.UTF_8);
    }

    /**
     * A writer that indents the elements written through it.
     */
    public static XMLStreamWriter wrapForPrettyPrinting(XMLStreamWriter writer) {
        InvocationHandler handler = new InvocationHandler() {
            // depth counts open elements, hadChild marks that a child element of the current one
            // has ended, hadText that text or CDATA was written.
            private int depth;
            private boolean hadChild;
            private boolean hadText;

            private void indent() throws Exception {
                // Indentation goes straight to the wrapped writer, not through the proxy, so it
                // never sets hadText.
                writer.writeCharacters("\n");
                for (int n = 0; n < depth; n++)
                    writer.writeCharacters("  ");
            }

            @Override
            public Object invoke(Object proxy, java.lang.reflect.Method method, Object[] args) throws Throwable {
                String name = method.getName();
                try {
                    if (name.equals("writeStartElement") || name.equals("writeEmptyElement")) {
                        // No newline before the root; writeEmptyElement indents like a start tag
                        // but opens no level.
                        if (depth > 0)
                            indent();
                        if (name.equals("writeStartElement"))
                            depth++;
                        hadChild = false;
                        hadText = false;
                    } else if (name.equals("writeEndElement")) {
                        // Depth drops before indenting so the end tag lines up with its start.
                        // Only elements with child elements and no text break the line:
                        // <a><b>x</b></a> comes out as <a>, then <b>x</b> indented two spaces,
                        // then </a> on its own line.
                        depth--;
                        if (hadChild && !hadText)
                            indent();
                        hadChild = true;
                        hadText = false;
                    } else if (name.equals("writeCharacters") || name.equals("writeCData"))
                        hadText = true;
                    return method.invoke(writer, args);
                } catch (InvocationTargetException e) {
                    // Rethrows what the wrapped writer threw rather than the reflection wrapper.
                    throw e.getCause();
                }
            }
        };
        return (XMLStreamWriter) Proxy.newProxyInstance(XSUtil.class.getClassLoader(), new Class<?>[]{XMLStreamWriter.class}, handler);
    }
}
