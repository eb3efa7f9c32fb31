/*
 * Generates RSA key pairs and encrypts or decrypts byte arrays of any length. It cuts the data
 * into chunks that fit one RSA operation and concatenates the results. The keySize passed to
 * encrypt and decrypt must equal the size of the key, because it sets the chunk lengths.
 */
package com.evtavan.xtrip.common.util;

import java.io.ByteArrayOutputStream;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA encryption with keys given as encoded bytes (public X.509, private PKCS#8). Data longer than
 * one RSA block is processed block by block.
 */
public final class RsaUtil {

    public static final int SIZE_2048 = 2048;

    private static final String ALGORITHM = "RSA";
    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";
    /* bytes of PKCS#1 v1.5 padding in a block */
    private static final int PADDING = 11;

    private RsaUtil() {
    }

    /**
     * A new key pair of the given size in bits.
     */
    public static class RsaKeyPair {

        private final byte[] publicKey;

        private final byte[] privateKey;

        public RsaKeyPair(int keySize) throws GeneralSecurityException {
            KeyPairGenerator generator = KeyPairGenerator.getInstance(ALGORITHM);
            generator.initialize(keySize);
            KeyPair pair = generator.generateKeyPair();
            // getEncoded gives X.509 for the public key and PKCS#8 for the private key, the forms
            // that encrypt and decrypt parse back; the getters hand out these arrays themselves.
            publicKey = pair.getPublic().getEncoded();
            privateKey = pair.getPrivate().getEncoded();
        }

        public byte[] getPublicKey() {
            return publicKey;
        }

        public byte[] getPrivateKey() {
            return privateKey;
        }
    }

    public static byte[] encrypt(byte[] data, byte[] publicKey, int keySize) throws GeneralSecurityException {
        Key key = KeyFactory.getInstance(ALGORITHM).generatePublic(new X509EncodedKeySpec(publicKey));
        // A 2048-bit key has 256-byte blocks, so plaintext is taken 245 bytes at a time: 500 bytes
        // become chunks of 245, 245 and 10, giving 3 × 256 = 768 bytes of ciphertext.
        return process(data, key, Cipher.ENCRYPT_MODE, keySize / 8 - PADDING);
    }

    public static byte[] decrypt(byte[] data, byte[] privateKey, int keySize) throws GeneralSecurityException {
        Key key = KeyFactory.getInstance(ALGORITHM).generatePrivate(new PKCS8EncodedKeySpec(privateKey));
        // Each ciphertext block is a full key length, so decryption reads blocks of keySize / 8
        // bytes (256 for 2048 bits), and each block gives back one plaintext chunk.
        return process(data, key, Cipher.DECRYPT_MODE, keySize / 8);
    }

    private static byte[] process(byte[] data, Key key, int mode, int blockSize) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, key);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // doFinal returns the cipher to its initialised state, so one init serves every chunk;
        // empty data gives an empty result.
        for (int offset = 0; offset < data.length; offset += blockSize) {
            byte[] block = cipher.doFinal(data, offset, Math.min(blockSize, data.length - offset));
            out.write(block, 0, block.length);
        }
        return out.toByteArray();
    }
}
