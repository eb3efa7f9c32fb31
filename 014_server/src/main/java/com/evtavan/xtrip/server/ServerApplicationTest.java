/*
 * Runs a DesUtil encode/decode round trip on a random string and asserts that it matches. It then
 * prints the DesUtil decode and encode results, an MD5 hex digest, and a UserAccount password
 * digest for the fixed strings set in testEncode. Only the round trip is asserted, and the printed
 * lines are for reading by hand.
 */
package com.evtavan.xtrip.server;

import com.evtavan.xtrip.common.model.assets.UserAccount;
import com.evtavan.xtrip.common.test.TestBase;
import com.evtavan.xtrip.common.util.BinHex;
import com.evtavan.xtrip.common.util.DesUtil;
import com.evtavan.xtrip.common.util.RandomUtil;

import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.Base64;

import org.junit.Assert;
import org.junit.Test;

public class ServerApplicationTest extends TestBase {

  @Override
  public void setUp() throws Exception {
    super.setUp();
    // Loads ServerApplication so that its class initialisation runs before DesUtil is used.
    Class.forName(ServerApplication.class.getName());
  }

  @Test
  public void testEncode() throws Exception {
    String random = RandomUtil.getRandomString(RandomUtil.Chars.ALPHA_NUM_SPEC, 10, 100);
    Assert.assertEquals(random, DesUtil.decode(DesUtil.encode(random)));
    String encoded = "";
    System.out.println(String.format("Decoded: %s -> %s", encoded, DesUtil.decode(encoded)));
    String plain = "";
    System.out.println(String.format("Encoded: %s -> %s", plain, DesUtil.encode(plain)));
    String text = "";
    System.out.println(String.format("Digest: %s -> %s", text, digest(text)));
    String password = "";
    UserAccount ua = new UserAccount();
    ua.setPassword(password.toCharArray());
    // The account's password digest is printed in standard Base64, using java.util.Base64 rather
    // than the project's Base64 class.
    System.out.println(String.format("Asset password: %s -> %s", password, new String(Base64.getEncoder().encode(ua.getPasswordDigest()))));
  }

  /**
   * Hashes the UTF-8 bytes of the password with MD5 and returns the 16-byte digest encoded by
   * BinHex.
   */
  private static String digest(String password) throws Exception {
    char[] chars = password.toCharArray();
    MessageDigest md5 = MessageDigest.getInstance("MD5");
    md5.update(Charset.forName("UTF-8").encode(CharBuffer.wrap(chars)));
    return BinHex.encode(md5.digest());
  }

}
