/*
 * A fixed 100-byte header of a Sirena gate message, holding the length, timestamp, id, client id,
 * two flag bytes and a symmetric key id. It converts these to and from a byte buffer in big-endian
 * order. New outgoing headers come from create or _clone, which stamp the current time in seconds
 * and take a fresh id from a shared counter; incoming headers come from read. The flag accessors
 * test and set single bits, and toXML renders the fields for trace documents. The session manager
 * it carries is what MessageIn uses to decrypt payloads.
 */
package com.evtavan.xtrip.server.gds.sirena2000;

import java.io.IOException;

import javax.xml.stream.XMLStreamWriter;

public final class Header {

    static final int SIZE = 100;
    /**
     * Shared id counter, seeded with the epoch seconds when the class loads; only getNextId
     * touches it, under the class lock.
     */
    private static int lastId = (int) (System.currentTimeMillis() / 1000);
    private final SSLSessionManager ssManager;
    private int length;
    private final int timestamp;
    private final int id;
    private final short clientId;
    private byte flags;
    private byte flags2;
    private int symmetricKeyId;

    /**
     * Returns the current value and then increments it; the lock keeps concurrent create and
     * _clone calls from receiving the same id.
     */
    private static synchronized int getNextId() {
        return lastId++;
    }

    public static Header create(short clientId, SSLSessionManager ssManager) {
        return new Header((int) (System.currentTimeMillis() / 1000), getNextId(), clientId, ssManager);
    }

    /**
     * Field offsets are length 0, timestamp 4, id 8, client id 44, flags 46, flags2 47 and
     * symmetric key id 48; the other bytes up to 100 are not read. Throws IOException when fewer
     * than SIZE bytes follow offset, e.g. a 150-byte buffer at offset 60 leaves only 90.
     */
    static Header read(byte[] buf, int offset, SSLSessionManager ssManager) throws IOException {
        if (buf.length - offset < SIZE) {
            throw new IOException("invalid buffer size");
        }
        Header result = new Header(readInt(buf, offset + 4), readInt(buf, offset + 8), readShort(buf, offset + 44),
                ssManager);
        // The length is set after construction because the constructor takes only the identity
        // fields that feed hashCode.
        result.length = readInt(buf, offset);
        result.flags = buf[offset + 46];
        result.flags2 = buf[offset + 47];
        result.symmetricKeyId = readInt(buf, offset + 48);
        return result;
    }

    /**
     * Uses the same offsets as read; bytes at offsets not written here keep whatever buf already
     * held.
     */
    static void write(byte[] buf, int offset, Header value) throws IOException {
        if (buf.length - offset < SIZE) {
            throw new IOException("invalid buffer size");
        }
        writeInt(buf, offset, value.length);
        writeInt(buf, offset + 4, value.timestamp);
        writeInt(buf, offset + 8, value.id);
        writeShort(buf, offset + 44, value.clientId);
        buf[offset + 46] = value.flags;
        writeInt(buf, offset + 48, value.symmetricKeyId);
    }

    /**
     * Big-endian decode with buf[offset] as the most significant byte, so bytes 00 00 01 02 give
     * 258; a first byte of 0x80 or above yields a negative int.
     */
    public static int readInt(byte[] buf, int offset) {
        return ((buf[offset + 3] & 0xff) << 0)
                + ((buf[offset + 2] & 0xff) << 8)
                + ((buf[offset + 1] & 0xff) << 16)
                + ((buf[offset + 0] & 0xff) << 24);
    }

    /**
     * Same scheme for two bytes, e.g. 01 00 gives 256.
     */
    private static short readShort(byte[] buf, int offset) {
        return (short) (((buf[offset + 1] & 0xff) << 0)
                + ((buf[offset + 0] & 0xff) << 8));
    }

    /**
     * Inverse of readInt: writes exactly four bytes, most significant first.
     */
    public static void writeInt(byte[] buf, int offset, int v) {
        buf[offset + 0] = (byte) ((v >> 24) & 0xff);
        buf[offset + 1] = (byte) ((v >> 16) & 0xff);
        buf[offset + 2] = (byte) ((v >> 8) & 0xff);
        buf[offset + 3] = (byte) (v & 0xff);
    }

    private static void writeShort(byte[] buf, int offset, short v) {
        buf[offset + 0] = (byte) ((v >> 8) & 0xff);
        buf[offset + 1] = (byte) (v & 0xff);
    }

    private Header(int ts, int anId, short clId, SSLSessionManager sm) {
        timestamp = ts;
        id = anId;
        clientId = clId;
        ssManager = sm;
        // The hash is fixed here from the same two fields that equals compares, so equal headers
        // share a hash.
        hashCode = timestamp ^ id ^ 0x12d691;
    }

    SSLSessionManager getSessionManager() {
        return ssManager;
    }

    public int getLength() {
        return length;
    }

    void setLength(int value) {
        length = value;
    }

    int getTimestamp() {
        return timestamp;
    }

    int getId() {
        return id;
    }

    short getClientId() {
        return clientId;
    }

    public int getSymmetricKeyId() {
        return symmetricKeyId;
    }

    void setSymmetricKeyId(int value) {
        symmetricKeyId = value;
    }

    /**
     * Bits in flags are 0x04 compressed, 0x08 symmetric-key encrypted, 0x10 compression allowed
     * and 0x40 public-key encrypted; each setter changes only its own bit.
     */
    boolean isDataCompressionAllowed() {
        return ((flags & 0x10) != 0);
    }

    public void setDataCompressionAllowed(boolean value) {
        if (value) {
            flags |= 0x10;
        } else {
            flags &= (~0x10);
        }
    }

    boolean isDataCompressed() {
        return ((flags & 0x04) != 0);
    }

    void setDataCompressed(boolean value) {
        if (value) {
            flags |= 0x04;
        } else {
            flags &= (~0x04);
        }
    }

    boolean isSymmetricKeyEncryption() {
        return ((flags & 0x08) != 0);
    }

    void setSymmetricKeyEncryption(boolean value) {
        if (value) {
            flags |= 0x08;
        } else {
            flags &= (~0x08);
        }
    }

    public boolean isPublicKeyEncryption() {
        return ((flags & 0x40) != 0);
    }

    public void setPublicKeyEncryption(boolean value) {
        if (value) {
            flags |= 0x40;
        } else {
            flags &= (~0x40);
        }
    }

    /**
     * The not-processed bit lives in the second flag byte, as 0x01.
     */
    boolean isNotProcessed() {
        return ((flags2 & 0x01) != 0);
    }

    void setNotProcessed(boolean value) {
        if (value) {
            flags2 |= 0x01;
        } else {
            flags2 &= (~0x01);
        }
    }

    /**
     * Identity is timestamp plus id only; length, flags and key id are ignored.
     */
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Header)) return false;
        final Header other = (Header) obj;
        return timestamp == other.timestamp && id == other.id;
    }
    private final transient int hashCode;

    public int hashCode() {
        return hashCode;
    }

    public String toString() {
        return String.format("{requestHeader: id=%s; timestamp=%s; length=%s; compressed=%s}", id, timestamp, length, isDataCompressed());
    }

    /**
     * Writes one child element per field into whatever element is currently open, with no wrapper
     * of its own; LoggingAdvice calls it inside a header element.
     */
    void toXML(XMLStreamWriter xsw)
            throws Exception {

        writeElement(xsw, "client-id", String.valueOf(this.getClientId()));
        writeElement(xsw, "id", String.valueOf(this.getId()));
        writeElement(xsw, "timestamp", String.valueOf(this.getTimestamp()));
        writeElement(xsw, "length", String.valueOf(this.getLength()));
        writeElement(xsw, "compressed", String.valueOf(this.isDataCompressed()));
        writeElement(xsw, "compression-allowed", String.valueOf(this.isDataCompressionAllowed()));
        writeElement(xsw, "symmetric-key-encryption", String.valueOf(this.isSymmetricKeyEncryption()));
        writeElement(xsw, "public-key-encryption", String.valueOf(this.isPublicKeyEncryption()));
        writeElement(xsw, "not-processed", String.valueOf(this.isNotProcessed()));
        writeElement(xsw, "symmetric-key-id", String.valueOf(this.getSymmetricKeyId()));
    }

    private void writeElement(XMLStreamWriter xsw, String localName, String value)
            throws Exception {
        xsw.writeStartElement(localName);
        xsw.writeCharacters(value);
        xsw.writeEndElement();
    }

    /**
     * Copies flags, length and key id, but takes a new timestamp and a new id, so the copy does
     * not equal this header.
     */
    public Header _clone() {
        Header clone = new Header((int) (System.currentTimeMillis() / 1000), getNextId(), clientId, ssManager);
        clone.flags = flags;
        clone.flags2 = flags2;
        clone.length = length;
        clone.symmetricKeyId = symmetricKeyId;
        return clone;
    }
}
