package com.evtavan.bof.midoffice.ssl;

import com.evtavan.xtrip.server.SecurityHelper;

import java.io.IOException;
import java.security.GeneralSecurityException;

/**
 * Signing and decryption with the private keys of the server's key store, and encryption with a
 * partner's public key, under the names the supplier parts call: the server's SecurityHelper does
 * the work.
 */
public final class DatabaseSecurityHelper {

    private final SecurityHelper helper;

    private DatabaseSecurityHelper(SecurityHelper helper) {
        this.helper = helper;
    }

    /**
     * Each call wraps the server helper's instance; a failure to get that instance reaches the
     * caller as GeneralSecurityException.
     */
    public static DatabaseSecurityHelper getInstance() throws GeneralSecurityException {
        return new DatabaseSecurityHelper(SecurityHelper.getInstance());
    }

    public byte[] sign(String alias, String algorithm, byte[] data) throws GeneralSecurityException, IOException {
        return helper.sign(alias, algorithm, data);
    }

    /**
     * Decryption goes through the helper's decryptSecretKey, with the private key stored under the
     * alias.
     */
    public byte[] decryptData(String alias, String algorithm, byte[] data) throws GeneralSecurityException, IOException {
        return helper.decryptSecretKey(alias, algorithm, data);
    }

    /**
     * Static, since encryption needs only the partner's public key bytes and not the key store.
     */
    public static byte[] encryptData(byte[] publicKey, String algorithm, byte[] data) throws GeneralSecurityException {
        return SecurityHelper.encryptSecretKey(publicKey, algorithm, data);
    }
}
