/*
 * Turns plain strings into mail model objects. The two static methods share no state and may be
 * called in any order.
 */
package com.evtavan.xtrip.common.model.helpers;

import com.evtavan.xtrip.common.model.mail.MailAddress;
import com.evtavan.xtrip.common.model.mail.MailPart;
import com.evtavan.xtrip.common.model.system.ContentType;

import java.nio.charset.StandardCharsets;

/**
 * Builds mail document parts: an address from "Name &lt;address&gt;" or a bare address, a part
 * from text in UTF-8.
 */
public final class MailHelper {

    private MailHelper() {
    }

    public static MailAddress createMailAddress(String value) {
        if (value == null) {
            return null;
        }
        MailAddress result = new MailAddress();
        String text = value.trim();
        // Both brackets are searched from the end, so for A <x> <y@z> the address is y@z and the
        // name keeps A <x>.
        int lt = text.lastIndexOf('<');
        int gt = text.lastIndexOf('>');
        // A missing '>' or one placed before the last '<' sends the whole trimmed text to the
        // address and leaves the name unset.
        if (lt >= 0 && gt > lt) {
            // Only one leading and one trailing double quote are stripped, so "Ann Lee" <a@b>
            // gives the name Ann Lee.
            String name = text.substring(0, lt).trim().replaceAll("^\"|\"$", "");
            result.setName(name.isEmpty() ? null : name);
            result.setAddress(text.substring(lt + 1, gt).trim());
        } else {
            result.setAddress(text);
        }
        return result;
    }

    public static MailPart createMailPart(String text, ContentType contentType) {
        MailPart result = new MailPart();
        result.setContentType(contentType);
        // Null text still yields a part with the content type set but no data.
        result.setData(text == null ? null : text.getBytes(StandardCharsets.UTF_8));
        return result;
    }
}
