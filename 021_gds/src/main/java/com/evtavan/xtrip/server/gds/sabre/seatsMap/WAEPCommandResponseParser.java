/*
 * Reads the text reply to the WAEP command, decides whether EMD-A documents are active, and stores
 * the answer as EMD_ACTIVE for SeatsMapResponseParser. A reply that starts with the
 * profile-does-not-exist message means false. Otherwise the reply is walked line by line. A line
 * mentioning electronic miscellaneous documents is followed by one skipped line, then a header
 * that gives the EMD-A column, then status rows that are read until a line without ACTIVE appears.
 * If no status is found, an Xeption is thrown.
 */
package com.evtavan.xtrip.server.gds.sabre.seatsMap;

import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.util.TextUtils;

public class WAEPCommandResponseParser extends BaseProcessor {

    /**
     * Each match is one line including its newline; text after the last newline is never matched.
     */
    private static final Pattern RESPONSE_ELEMENT_PATTERN = Pattern.compile(".*\\n");
    private static final Pattern PROFILE_DOES_NOT_EXIST_PATTERN = Pattern.compile("INVALID OPTION-PROFILE DOES NOT EXIST.*");

    @Override
    public void process(MessageContext ctx) throws Exception {
        String response = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_COMMAND_RESPONSE);
        if (PROFILE_DOES_NOT_EXIST_PATTERN.matcher(response).lookingAt()) {
            ctx.putObject(IBusGdsSabreContextKeys.EMD_ACTIVE, false);
            return;
        }
        Matcher matcher = RESPONSE_ELEMENT_PATTERN.matcher(response);
        Boolean emdActive = null;
        elementsLoop:
        while (matcher.find()) {
            String elementContent = matcher.group();
            if (TextUtil.isBlank(elementContent) || !elementContent.contains("ELECTRONIC MISCELLANEOUS DOCUMENT")) {
                continue;
            }
            matcher.find();
            if (!matcher.find()) {
                continue;
            }
            elementContent = matcher.group();
            if (TextUtils.isBlank(elementContent) || !elementContent.contains("EMD-A")) {
                throw Xeption.forDeveloper("unexpected WAEP command response structure: EMD-A not found");
            }
            // Tokens split on any whitespace, so a header such as "EMD-S EMD-A" gives two tokens
            // and an EMD-A index of 1.
            String[] emds = elementContent.trim().split("\\s+");
            int indexOfEmdA = -1;
            for (int i = 0; i < emds.length; i++) {
                if (emds[i].equals("EMD-A")) {
                    indexOfEmdA = i;
                    break;
                }
            }
            if (indexOfEmdA == -1) {
                throw Xeption.forDeveloper("unexpected result: EMD-A not found");
            }
            while (matcher.find()) {
                elementContent = matcher.group();
                if (TextUtil.isBlank(elementContent) || !elementContent.contains("ACTIVE")) {
                    break elementsLoop;
                }
                // Cells split on two or more spaces, so a value like "1S ACTIVE" stays one cell; a
                // leading STATUS label shifts columns by one, so "STATUS  1S ACTIVE  1S INACTIVE"
                // with index 1 reads "1S INACTIVE" and yields false.
                String[] statuses = elementContent.trim().split("\\s{2,}");
                final String statusOfEmdA;
                if (statuses[0].contains("STATUS")) {
                    statusOfEmdA = statuses[indexOfEmdA + 1];
                } else {
                    statusOfEmdA = statuses[indexOfEmdA];
                }
                // Only cells starting with 1S count, and each later matching row overwrites the
                // earlier result, so the last such row decides.
                if (!statusOfEmdA.startsWith("1S")) {
                    continue;
                }
                emdActive = statusOfEmdA.contains("INACTIVE") ? false : true;
            }
        }
        if (emdActive == null) {
            throw Xeption.forDeveloper("emdActive is not defined");
        }
        ctx.putObject(IBusGdsSabreContextKeys.EMD_ACTIVE, emdActive);
    }
}
