/*
 * Converts a Sirena fare-remark answer into FareRuleParagraph entries and appends them to the
 * shared FARE_RULES list in the context. process creates that list only on first use, so later
 * calls add to the same list instead of replacing it. parseRemarks cuts each remark at header
 * lines, and keeps a remark whole when it has no header.
 */
package com.evtavan.xtrip.server.gds.sirena2000.getFareRules;

import com.evtavan.xtrip.common.gds.model.FareRuleParagraph;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.model.FareremarkAnswer;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FareRulesResponseParser extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        FareremarkAnswer answer = ctx.getMandatoryObject(IBusGdsSirenaContextKeys.SIRENA_ANSWER);
        FareRulesRequestParameters parameters = ctx.getMandatoryObject(IBusGdsSirenaContextKeys.FARE_REMARKS_REQUEST_PARAMETERS);
        List<FareRuleParagraph> rules = ctx.getObject(IBusGdsContextKeys.FARE_RULES);
        if (rules == null) {
            rules = new ArrayList<>();
            ctx.putObject(IBusGdsContextKeys.FARE_RULES, rules);
        }
        rules.addAll(parseRemarks(answer, parameters));
    }

    /**
     * Matches a whole line of the form "<b>N. title</b>". MULTILINE makes ^ and $ work at line
     * boundaries, and spaces after the dot are optional. Group 1 is the number and group 2 the
     * title.
     */
    private static Pattern fareRemarkTitleSplitPattern = Pattern.compile("^<b>(\\d+)\\. *(.*)</b>$", Pattern.MULTILINE);

    private List<FareRuleParagraph> parseRemarks(FareremarkAnswer answer, FareRulesRequestParameters parameters) {
        List<FareRuleParagraph> rules = new ArrayList<>();
        for (String remark : answer.getRemarks()) {
            Matcher m = fareRemarkTitleSplitPattern.matcher(remark);
            if (m.find()) {
                boolean hasFoundNextPart;
                // Each pass takes the current header and then searches for the next one, which
                // marks where the content ends. For example, "<b>1. A</b>\nx\n<b>16. B</b>\ny"
                // gives paragraph 1 "A" with content "\nx\n" and paragraph 16 "B" with content
                // "\ny". Text before the first header is dropped.
                do {
                    String numberStr = m.group(1);
                    String titleStr = m.group(2);
                    int textStartPos = m.end();
                    hasFoundNextPart = m.find();
                    String textStr = hasFoundNextPart ? remark.substring(textStartPos, m.start()) : remark.substring(textStartPos);
                    FareRuleParagraph frp = new FareRuleParagraph();
                    frp.setTitle(titleStr);
                    frp.setNumber(numberStr);
                    frp.setContent(textStr);
                    rules.add(frp);
                } while (hasFoundNextPart);
            } else {
                // A remark with no header line becomes a single paragraph with no number, titled
                // with a fixed prefix plus the passenger type, so it can never match a numbered
                // lookup.
                FareRuleParagraph frp = new FareRuleParagraph();
                frp.setTitle("УПТ для пассажиров категории " + parameters.getPassengerType().toString());
                frp.setContent(remark);
                rules.add(frp);
            }
        }
        return rules;
    }
}
