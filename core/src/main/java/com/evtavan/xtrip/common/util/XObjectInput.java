/*
 * Reads back, in the order they were written, the values an XObjectOutput wrote. Each nullable
 * value starts with a boolean presence flag, and byte arrays carry an int length where a negative
 * one means null. Enums and classes travel as their names.
 */
package com.evtavan.xtrip.common.util;

import com.evtavan.xtrip.common.xml.XHelper;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;

/**
 * Reader of the values written by {@link XObjectOutput}.
 */
public class XObjectInput extends DataInputStream {

    public XObjectInput(InputStream in) {
        super(in);
    }

    public String readString() throws IOException {
        if (!readBoolean())
            return null;
        // The flag comes before the bytes, so a null string takes one byte and an empty string
        // takes a flag plus a zero length.
        return new String(readByteArray(), java.nio.charset.StandardCharsets.UTF_8);
    }

    public byte[] readByteArray() throws IOException {
        int length = readInt();
        if (length < 0)
            return null;
        byte[] result = new byte[length];
        readFully(result);
        return result;
    }

    public Date readDate() throws IOException {
        return readBoolean() ? new Date(readLong()) : null;
    }

    public <E extends Enum<E>> E readEnum(Class<E> cls) throws IOException {
        String name = readString();
        return name == null ? null : Enum.valueOf(cls, name);
    }

    @SuppressWarnings("rawtypes")
    public Class readClass() throws IOException {
        String name = readString();
        if (name == null)
            return null;
        try {
            // A name that no loader finds is rethrown as an IOException, so callers see a single
            // failure type for the whole stream.
            return XHelper.getClass(name);
        } catch (ClassNotFoundException e) {
            throw new IOException(e);
        }
    }
}
