/*
 * Exposes the bytes written so far as a ByteBuffer over the stream's own array, without copying
 * them.
 */
package com.evtavan.xtrip.server.metrics;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

class CustomByteArrayOutputStream extends ByteArrayOutputStream {
    
    ByteBuffer toByteBuffer() {
        // Only the first count bytes are written data; the rest of buf is spare capacity.
        return ByteBuffer.wrap(buf, 0, count);
    }
}
