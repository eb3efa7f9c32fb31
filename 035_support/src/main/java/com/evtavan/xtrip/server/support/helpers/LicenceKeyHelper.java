/*
 * Builds and checks licence keys: the generators encode, through DesUtil, a pipe-separated string
 * of a prefix, a twelve-digit timestamp and three random letters or digits, and the check decodes
 * a key and inspects its text.
 */
package com.evtavan.xtrip.server.support.helpers;

import com.evtavan.xtrip.common.util.DesUtil;
import com.evtavan.xtrip.common.util.RandomUtil;
import com.evtavan.xtrip.common.util.TextUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class LicenceKeyHelper {
    /**
     * True only for a key that decodes to text starting with "MOM|" and ending with "|01", the
     * offline flag written by generateMom(true); blank keys and keys that fail to decode give
     * false.
     */
    public static boolean isOfflineMom(String key) {
        if (TextUtil.isBlank(key)) return false;
        try {
            key = DesUtil.decode(key);
            return key.startsWith("MOM|") && key.endsWith("|01");
        } catch (Exception e) {
            return false;
        }
    }
    public static String generateMom(boolean offline) throws Exception {
        String date = new SimpleDateFormat("yyyyMMddHHmm").format(new Date()); //format of the date field is YYYY_MM_DD_HH_mm
        String rnd = RandomUtil.getRandomString(RandomUtil.Chars.LATIN_ALPHA_NUM, 3, 3);
        String onlineOfflineFlag = offline ? "01" : "00";
        return DesUtil.encode("MOM|" + date + '|' + rnd + '|' + onlineOfflineFlag);
    }
    /**
     * Same layout as generateMom but with a "RED|" prefix and no trailing flag, so isOfflineMom
     * returns false for these keys.
     */
    public static String generateRedApps() throws Exception {
        String date = new SimpleDateFormat("yyyyMMddHHmm").format(new Date());//format of the date field is YYYY_MM_DD_HH_mm
        String rnd = RandomUtil.getRandomString(RandomUtil.Chars.LATIN_ALPHA_NUM, 3, 3);
        return DesUtil.encode("RED|" + date + '|' + rnd);
    }
    private LicenceKeyHelper() {
    }
}
