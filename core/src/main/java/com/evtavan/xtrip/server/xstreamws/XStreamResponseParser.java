package com.evtavan.xtrip.server.xstreamws;

import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.system.HttpResponse;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;

import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Base of the steps that read the SOAP answer of a supplier from the text the HTTP step received.
 */
public abstract class XStreamResponseParser extends BaseProcessor {

    /**
     * An answer with an error status, or without a body, is an error, with the SOAP fault's text
     * where it carries one.
     */
    protected void checkResponse(HttpResponse response) {
        // Any code other than 200 is an error, other 2xx codes included, and so is a 200 without a
        // body.
        if (response.getResponseCode() != 200 || response.getBody() == null) {
            // The fault is searched in the error bytes, read as UTF-8. Without a faultstring, the
            // HTTP response message is used instead.
            String fault = response.getError() == null ? null
                    : getSoapTopLevelTagContent(new String(response.getError(), StandardCharsets.UTF_8), "faultstring");
            throw Xeption.forAdmin("Веб-сервис вернул ответ {0} {1}", response.getResponseCode(),
                    fault != null ? fault : response.getResponseMessage());
        }
    }

    /**
     * The content of the first element of the name in the message, whatever its prefix: for "RSP"
     * what stands between &lt;RSP&gt; and &lt;/RSP&gt;; null where there is none.
     */
    protected static String getSoapTopLevelTagContent(String soapEnvelope, String tag) {
        // Group 1 is the optional prefix. Attributes must follow whitespace, so "RSPX" or a
        // self-closing "RSP/" do not match.
        Matcher start = Pattern.compile("<(\\w+:)?" + Pattern.quote(tag) + "(\\s[^>]*)?>").matcher(soapEnvelope);
        if (!start.find()) {
            return null;
        }
        String prefix = start.group(1) == null ? "" : start.group(1);
        // The closing tag must carry the same prefix, and the first one after the opening tag ends
        // the content.
        int end = soapEnvelope.indexOf("</" + prefix + tag + ">", start.end());
        // Also null when the element is never closed.
        return end < 0 ? null : soapEnvelope.substring(start.end(), end);
    }
}
