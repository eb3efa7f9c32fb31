/*
 * Writes each nullable value as a boolean presence flag followed by the value, and a null byte
 * array as the length -1, so that XObjectInput can read them back in the same order.
 */
package com.evtavan.xtrip.common.util;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Date;

/**
 * Binary writer of the values read back by {@link XObjectInput}; null values are allowed.
 */
public class XObjectOutput extends DataOutputStream {

    public XObjectOutput(OutputStream out) {
        super(out);
    }

    private boolean writeNull(Object value) throws IOException {
        writeBoolean(value != null);
        return value == null;
    }

    public void writeString(String value) throws IOException {
        // The length written is the UTF-8 byte count, not the character count: "é" gives length 2.
        if (!writeNull(value))
            writeByteArray(value.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    public void writeByteArray(byte[] value) throws IOException {
        if (value == null) {
            writeInt(-1);
            return;
        }
        writeInt(value.length);
        write(value);
    }

    public void writeDate(Date value) throws IOException {
        if (!writeNull(value))
            writeLong(value.getTime());
    }

    public void writeEnum(Enum<?> value) throws IOException {
        // Enums and classes are written by name, so the reader needs the same enum constants and a
        // class that loads under that name.
        writeString(value == null ? null : value.name());
    }

    public void writeClass(Class<?> value) throws IOException {
        writeString(value == null ? null : value.getName());
    }
}
