/*
 * Checks SecurityHelper against a key store on disk, but JUnit skips the whole class because of
 * @Ignore. setUp builds the helper directly from a key store file and a password read from
 * boot.properties. It does not go through getInstance. Each test uses the key pair under ALIAS,
 * taking its public key from the stored certificate.
 */
package com.evtavan.xtrip.server;

import com.evtavan.xtrip.common.test.TestBase;
import com.evtavan.xtrip.common.util.RandomUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Properties;

import javax.crypto.KeyGenerator;

import org.junit.Assert;
import org.junit.Ignore;
import org.junit.Test;

@Ignore
public class SecurityHelperTest extends TestBase {

  private static final String KEYSTORE = "./config/server/keystore";
  private static final String ALIAS = "test-keypair";
  private SecurityHelper securityHelper;

  @Override
  public void setUp() throws Exception {
    super.setUp();
    // Loads ServerApplication so that its class initialisation runs before the helper is built.
    Class.forName(ServerApplication.class.getName());
    Properties config = new Properties();
    InputStream strm = new FileInputStream("./config/server/boot.properties");
    try {
      config.load(strm);
    } finally {
      strm.close();
    }
    // The property value is passed in encoded form, as the constructor expects.
    securityHelper = new SecurityHelper(new File(KEYSTORE), config.getProperty("com.evtavan.xtrip.server.keystore.password"));
  }

  @Test
  public void testSign() throws Exception {
    String algorithm = "SHA1withRSA";
    byte[] data = RandomUtil.getRandomBytes(10000, 10000);
    byte[] signature = securityHelper.sign(ALIAS, algorithm, data);
    // Round trip: the data is signed with the private key and verified with the certificate's
    // public key, using the same algorithm name.
    Assert.assertTrue(SecurityHelper.verify(securityHelper.getPrivateKeyCerfificate(ALIAS).getPublicKey().getEncoded(), algorithm, data, signature));
  }

  @Test
  public void testSSLHandshake() throws Exception {
    String algorithm = "RSA/ECB/PKCS1Padding";
    byte[] secretKeyData = KeyGenerator.getInstance("DES").generateKey().getEncoded();
    // Wraps a freshly generated DES key with the public key, then unwraps it with the private key.
    // The test passes only if the bytes match exactly.
    byte[] encrypted = SecurityHelper.encryptSecretKey(securityHelper.getPrivateKeyCerfificate(ALIAS).getPublicKey().getEncoded(), algorithm, secretKeyData);
    byte[] decrypted = securityHelper.decryptSecretKey(ALIAS, algorithm, encrypted);
    Assert.assertTrue(Arrays.equals(secretKeyData, decrypted));
  }

  @Test
  public void testPublicKey() throws Exception {
    byte[] data = securityHelper.getPrivateKeyCerfificate(ALIAS).getPublicKey().getEncoded();
    byte[] signature = securityHelper.sign(ALIAS, "SHA1withRSA", data);
    byte[] digest = MessageDigest.getInstance("SHA-1").digest(data);
    log.debug(String.format("Public key for %s:\r\n%s", ALIAS, SecurityHelper.buildMessage("PUBLIC KEY", data)));
    log.debug(String.format("Public key SHA1withRSA signature for %s:\r\n%s", ALIAS, SecurityHelper.buildMessage("SIGNATURE", signature)));
    log.debug(String.format("Public key SHA-1 digest for %s:\r\n%s", ALIAS, SecurityHelper.buildMessage("DIGEST", digest)));
  }

}
