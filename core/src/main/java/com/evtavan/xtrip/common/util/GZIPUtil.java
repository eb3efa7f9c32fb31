/*
 * Compresses and expands whole byte arrays in memory with the GZIP format; null input gives null.
 * gunzip streams the data through IoUtil.copyStream.
 */
package com.evtavan.xtrip.common.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class GZIPUtil {

    private GZIPUtil() {
    }

    public static byte[] gzip(byte[] data) throws IOException {
        if (data == null)
            return null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The GZIP trailer is written only when the stream closes, so the bytes are taken from
        // baos after the try block ends.
        try (GZIPOutputStream out = new GZIPOutputStream(baos)) {
            out.write(data);
        }
        return baos.toByteArray();
    }

    public static byte[] gunzip(byte[] data) throws IOException {
        if (data == null)
            return null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(data))) {
            IoUtil.copyStream(in, baos, 8192);
        }
        return baos.toByteArray();
    }
}
