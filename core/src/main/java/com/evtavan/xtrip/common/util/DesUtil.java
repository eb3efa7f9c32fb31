/*
 * Encrypts strings with DES under a key derived from a password and returns Base64 text, and
 * decrypts such text back. encode, decode and the stream wrappers use the global key installed by
 * setGlobalKey, while encrypt and decrypt take the password as an argument; each call builds a
 * fresh Cipher through createKey.
 */
package com.evtavan.xtrip.common.util;

import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES encryption of strings with a password; the result is Base64 text. encode/decode use the
 * global key set once at startup.
 */
public final class DesUtil {

    private static final String ALGORITHM = "DES";
    private static final String TRANSFORMATION = "DES/ECB/PKCS5Padding";

    /**
     * volatile so that a key installed on one thread is seen by the others; each cipher takes
     * whichever array is current when it is built.
     */
    private static volatile char[] globalKey = new char[0];

    private DesUtil() {
    }

    public static void setGlobalKey(int[] key) {
        char[] result = new char[key.length];
        // Each int narrows to a char, keeping only its low 16 bits.
        for (int n = 0; n < key.length; n++)
            result[n] = (char) key[n];
        // The new array replaces the old one in a single write, so a concurrent encode sees either
        // the whole old key or the whole new one.
        globalKey = result;
    }

    public static String encode(String plain) {
        return encrypt(globalKey, plain);
    }

    public static String decode(String encoded) {
        return decrypt(globalKey, encoded);
    }

    /**
     * A new random key of 16 letters and digits.
     */
    public static String generateKey() {
        return RandomUtil.getRandomString(RandomUtil.Chars.ALPHA_NUM, 16, 16);
    }

    public static String encrypt(char[] password, String plain) {
        if (plain == null)
            return null;
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, createKey(password));
            // The text is taken as UTF-8 bytes and padded to whole 8-byte blocks before the result
            // is Base64-encoded.
            return Base64.encode(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("failed encrypting", e);
        }
    }

    public static String decrypt(char[] password, String encrypted) {
        if (encrypted == null)
            return null;
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, createKey(password));
            // The MIME decoder accepts input broken into lines. A wrong key usually fails the
            // padding check and surfaces as IllegalStateException, which AuthUtil.decryptToken
            // turns into null.
            return new String(cipher.doFinal(Base64.decode(encrypted)), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("failed decrypting", e);
        }
    }

    /**
     * Reads what {@link #getCipherOutputStream(OutputStream)} wrote, decrypting with the global key.
     */
    public static InputStream getCipherInputStream(InputStream in) {
        return new CipherInputStream(in, createCipher(Cipher.DECRYPT_MODE));
    }

    /**
     * Encrypts what is written with the global key; closing it closes the given stream.
     */
    public static OutputStream getCipherOutputStream(OutputStream out) {
        // The final padded block is written only when this stream is closed.
        return new CipherOutputStream(out, createCipher(Cipher.ENCRYPT_MODE));
    }

    private static Cipher createCipher(int mode) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(mode, createKey(globalKey));
            return cipher;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("failed creating cipher", e);
        }
    }

    private static SecretKey createKey(char[] password) throws GeneralSecurityException {
        // The MD5 digest yields 16 bytes, and DESKeySpec uses the first 8 of them as the key.
        byte[] digest = MessageDigest.getInstance("MD5").digest(new String(password).getBytes(StandardCharsets.UTF_8));
        return SecretKeyFactory.getInstance(ALGORITHM).generateSecret(new DESKeySpec(digest));
    }
}
