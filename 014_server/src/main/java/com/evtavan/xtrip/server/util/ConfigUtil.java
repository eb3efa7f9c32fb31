/*
 * Reads a published server configuration property and splits it into a list of trimmed, non-blank
 * items.
 */
package com.evtavan.xtrip.server.util;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ServerApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ConfigUtil {

    public static List<String> getAsList(String key) {
        String prop = Environment.getPublished(ServerApplication.class).getConfiguration().getProperty(key);
        List<String> result;
        if (TextUtil.isBlank(prop)) {
            result = Collections.emptyList();
        } else {
            // The character class matches a comma, semicolon or pipe, so "a, b;;c|" gives [a, b,
            // c] once blanks are dropped. A blank property gives an immutable empty list instead.
            String[] split = prop.split("[\\,,;|]");
            result = new ArrayList<String>(split.length);
            for (String part : split) {
                if (!TextUtil.isBlank(part)) {
                    result.add(part.trim());
                }
            }
        }
        return result;
    }
}
