/*
 * Holds one encryption session: its id, the server and client DES keys, and an expiry date.
 * Ciphers are built once in the constructor and reused by encrypt and decrypt. Each Cipher keeps
 * internal state, so calls on one entry must not overlap across threads.
 */
package com.evtavan.xtrip.server.gds.sirena2000;

import java.security.GeneralSecurityException;
import java.util.Date;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;

public class SSLSessionEntry {
    private final Date expireDate;
    private final int id;
    private final Cipher enc;
    private final Cipher dec;
    private final SecretKey serverKey;
    private final SecretKey clientKey;

    SSLSessionEntry(int sessionId, SecretKey serverKey, SecretKey clientKey, Date _expireDate)
            throws GeneralSecurityException {
        super();
        this.id = sessionId;
        this.serverKey = serverKey;
        this.clientKey = clientKey;
        // outgoing data is encrypted with the client key, incoming data is decrypted with the server key
        this.enc = Cipher.getInstance("DES/ECB/PKCS5Padding");
        this.enc.init(Cipher.ENCRYPT_MODE, clientKey);
        this.dec = Cipher.getInstance("DES/ECB/PKCS5Padding");
        this.dec.init(Cipher.DECRYPT_MODE, serverKey);
        this.expireDate=_expireDate;
    }

    public SecretKey getClientKey() {
        return clientKey;
    }

    public SecretKey getServerKey() {
        return serverKey;
    }

    public int getId() {
        return id;
    }

    /**
     * Strictly before now: an entry whose expiry equals the current instant still counts as live.
     */
    boolean isExpired() {
        return expireDate.before(new Date());
    }

    public byte[] encrypt(byte[] data) throws GeneralSecurityException {
        // doFinal resets the cipher for the next call. PKCS5 pads to 8-byte blocks, so 20 bytes
        // encrypt to 24 bytes, and 16 bytes also encrypt to 24.
        return enc.doFinal(data);
    }

    public byte[] decrypt(byte[] data) throws GeneralSecurityException {
        // Input must be whole 8-byte blocks with valid padding, otherwise a
        // GeneralSecurityException is thrown.
        return dec.doFinal(data);
    }

    public Date getExpireDate() {
        return expireDate;
    }
}
