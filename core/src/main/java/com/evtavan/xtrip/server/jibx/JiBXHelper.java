package com.evtavan.xtrip.server.jibx;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringWriter;

import org.jibx.runtime.BindingDirectory;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;

/**
 * Reads and writes the messages bound by JiBX, through the binding of their class.
 */
public final class JiBXHelper {

    /**
     * The encoding of documents written by write(Object, OutputStream). read passes no encoding,
     * so it is taken from the document.
     */
    private static final String ENCODING = "UTF-8";

    private JiBXHelper() {
    }

    /**
     * The object of the document's root element, bound by the binding of the class (which also
     * binds the other messages of its binding).
     */
    @SuppressWarnings("unchecked")
    public static <T> T read(Class<T> cls, InputStream in) throws JiBXException {
        // getFactory fails with JiBXException when the class has no binding. The cast is
        // unchecked, so a root element of another bound class surfaces as a ClassCastException at
        // the caller.
        return (T) BindingDirectory.getFactory(cls).createUnmarshallingContext().unmarshalDocument(in, null);
    }

    public static <T> T read(Class<T> cls, byte[] data) throws JiBXException {
        return read(cls, new ByteArrayInputStream(data));
    }

    public static void write(Object obj, OutputStream out) throws JiBXException {
        // A fresh marshalling context on each call, so nothing is held between calls.
        IMarshallingContext ctx = BindingDirectory.getFactory(obj.getClass()).createMarshallingContext();
        ctx.marshalDocument(obj, ENCODING, null, out);
    }

    public static byte[] write(Object obj) throws JiBXException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        write(obj, out);
        return out.toByteArray();
    }

    /**
     * The element of the object, with no XML declaration, to be placed in another document.
     */
    public static String toElement(Object obj) throws JiBXException {
        StringWriter out = new StringWriter();
        IMarshallingContext ctx = BindingDirectory.getFactory(obj.getClass()).createMarshallingContext();
        // The output is a Writer, so no bytes and no encoding are involved here; the caller
        // encodes the returned string.
        ctx.setOutput(out);
        ctx.marshalDocument(obj);
        return out.toString();
    }
}
