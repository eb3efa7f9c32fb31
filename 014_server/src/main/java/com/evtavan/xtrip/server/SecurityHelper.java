/*
 * Provides RSA operations for the server. Static helpers verify signatures, wrap secret keys with
 * a given X.509-encoded public key, and format base64 text between BEGIN/END lines. A lazily
 * created instance loads a key store whose password is stored DesUtil-encoded and decoded at use.
 * That instance signs and unwraps data with the private key stored under an alias.
 */
package com.evtavan.xtrip.server;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.util.Base64;
import com.evtavan.xtrip.common.util.DesUtil;
import com.evtavan.xtrip.server.configuration.ServerConfiguration;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.spec.X509EncodedKeySpec;
import java.util.Properties;

import javax.crypto.Cipher;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class SecurityHelper {

  /**
   * Base64-encodes the bytes, then frames them like the string overload.
   */
  public static String buildMessage(String title, byte[] data) {
    return buildMessage(title, Base64.encode(data));
  }

  /**
   * Example: title "SIGNATURE" with data "QUJD" gives "-----BEGIN
   * SIGNATURE-----\r\nQUJD\r\n-----END SIGNATURE-----".
   */
  public static String buildMessage(String title, String data) {
    return "-----BEGIN " + title + "-----\r\n" + data + "\r\n-----END " + title + "-----";
  }

  /**
   * The public key is always decoded as RSA, so the algorithm must be an RSA signature scheme such
   * as SHA1withRSA.
   */
  public static boolean verify(byte[] publicKey, String algorithm, byte[] data, byte[] signature) throws GeneralSecurityException {
    Signature sig = Signature.getInstance(algorithm);
    sig.initVerify(KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(publicKey)));
    sig.update(data);
    return sig.verify(signature);
  }

  public static byte[] encryptSecretKey(byte[] publicKey, String algorithm, byte[] secretKey) throws GeneralSecurityException {
    Cipher enc = Cipher.getInstance(algorithm);
    enc.init(Cipher.ENCRYPT_MODE, KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(publicKey)));
    return enc.doFinal(secretKey);
  }

  /**
   * Synchronized so only one instance is built. A failure leaves instance null, so the next call
   * retries. Errors other than GeneralSecurityException are wrapped in one, including the
   * exception from new File when keystore.file is absent.
   */
  public static synchronized SecurityHelper getInstance() throws GeneralSecurityException {
    if (instance != null) {
      return instance;
    }
    try {
      Properties config = Environment.getPublished(ServerConfiguration.class).getConfiguration();
      // The keystore.password property holds the encoded form, which the constructor passes to
      // DesUtil.decode.
      instance = new SecurityHelper(new File(config.getProperty("keystore.file", null)), config.getProperty("keystore.password", null));
    } catch (GeneralSecurityException gse) {
      throw gse;
    } catch (Exception e) {
      throw new GeneralSecurityException("failed configuring security helper", e);
    }
    return instance;
  }

  private static SecurityHelper instance;

  private final transient Logger log = LoggerFactory.getLogger(getClass());
  private final KeyStore store;
  /**
   * Kept encoded. It is decoded again for each private key lookup, and getPassword returns the
   * encoded form.
   */
  private final String pwd;

  SecurityHelper(File file, String encodedPassword) throws GeneralSecurityException, IOException {
    pwd = encodedPassword;
    store = KeyStore.getInstance(KeyStore.getDefaultType());
    InputStream strm = new FileInputStream(file);
    try {
      // The key store is read in the platform default key store type.
      store.load(strm, DesUtil.decode(encodedPassword).toCharArray());
    } finally {
      strm.close();
    }
    log.info("loaded from " + file);
  }

  public KeyStore getKeyStore() {
    return store;
  }

  public String getPassword() {
    return pwd;
  }

  public byte[] sign(String alias, String algorithm, byte[] data) throws GeneralSecurityException, IOException {
    Signature sig = Signature.getInstance(algorithm);
    sig.initSign(getPrivateKeyEntry(alias).getPrivateKey());
    sig.update(data);
    return sig.sign();
  }

  public byte[] decryptSecretKey(String alias, String algorithm, byte[] data) throws GeneralSecurityException, IOException {
    Cipher enc = Cipher.getInstance(algorithm);
    enc.init(Cipher.DECRYPT_MODE, getPrivateKeyEntry(alias).getPrivateKey());
    return enc.doFinal(data);
  }

  public Certificate getPrivateKeyCerfificate(String alias) throws GeneralSecurityException, IOException {
    return getPrivateKeyEntry(alias).getCertificate();
  }

  public KeyStore.PrivateKeyEntry getPrivateKeyEntry(String alias) throws GeneralSecurityException, IOException {
    // Each entry is opened with the same password as the store. An alias that is missing gives
    // null and therefore the IOException below. An alias holding a different entry type fails the
    // cast.
    KeyStore.PrivateKeyEntry result = (KeyStore.PrivateKeyEntry) store.getEntry(alias, new KeyStore.PasswordProtection(DesUtil.decode(pwd).toCharArray()));
    if (result == null) {
      throw new IOException("no entry found in key store for alias " + alias);
    }
    log.debug(String.format("found private key entry for alias %s : %s", alias, result.getClass().getName()));
    return result;
  }
}
