/*
 * Reads a MIXVEL OrderRules response and turns the rule remarks for one passenger segment into
 * fare rule paragraphs, stored under the fare rules key. The segment is picked by the index held
 * in the serialized remarks search context. Its id then selects the matching rule blocks, and
 * buildFareRuleParagraphs splits each remark text at numbered bold titles.
 */
package com.evtavan.xtrip.server.gds.mixvel.getFareRules;

import com.evtavan.xtrip.common.gds.model.FareRuleParagraph;
import com.evtavan.xtrip.common.model.gds.mixvel.MixvelRemarksSearchContext;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.xml.XUtil;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.mixvel.IBusGdsMixvelContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import https.www_mixvel_com.api.xsd.mixvel._1_01.PaxSegmentType;
import https.www_mixvel_com.api.xsd.mixvel_orderrulesrs._1_00.FareRuleTextType;
import https.www_mixvel_com.api.xsd.mixvel_orderrulesrs._1_00.MixvelOrderRulesRS;
import https.www_mixvel_com.api.xsd.mixvel_orderrulesrs._1_00.RemarkType;
import https.www_mixvel_com.api.xsd.mixvel_orderrulesrs._1_00.RulesType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class MixvelOrderRulesRSParser extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        MixvelOrderRulesRS mixvelOrderRulesRS = ctx.getMandatoryObject(IBusGdsMixvelContextKeys.MIXVEL_RESPONSE);
        String frsc = ctx.getMandatoryObject(IBusGdsContextKeys.FARE_REMARKS_SEARCH_CONTEXT);
        MixvelRemarksSearchContext context = new MixvelRemarksSearchContext();
        XUtil.fromString(frsc, context);
        // The segment index is a position in the response's segment list; an index outside that
        // list throws IndexOutOfBoundsException.
        PaxSegmentType paxSegment = mixvelOrderRulesRS.getResponse().getDataLists().getPaxSegmentList().getPaxSegment().get(context.getSegmentIndex());
        String paxSegmentID = paxSegment.getPaxSegmentID();
        // A rule block counts when its segment reference list contains the segment id; paragraphs
        // keep the order of blocks and remarks in the response.
        List<FareRuleParagraph> frps = mixvelOrderRulesRS.getResponse()
                .getRules().stream()
                .filter(rules -> rules.getPaxSegmentRefID().contains(paxSegmentID))
                .map(RulesType::getFareRuleText)
                .map(FareRuleTextType::getRemark)
                .map(RemarkType::getRemarkText)
                .flatMap(Collection::stream)
                .map(MixvelOrderRulesRSParser::buildFareRuleParagraphs)
                .flatMap(Collection::stream)
                .collect(Collectors.toList());
        ctx.putObject(IBusGdsContextKeys.FARE_RULES, frps);
    }

    /**
     * In multiline mode a title is a whole line such as "<b>3. Changes</b>": group 1 takes the
     * digits "3", and group 2 takes the text after the dot and any spaces, "Changes".
     */
    private final static Pattern fareRemarkTitleSplitPattern = Pattern.compile("^<b>(\\d+)\\. *(.*)</b>$", Pattern.MULTILINE);

    // Splits a remark into paragraphs at lines holding a bold numbered title; text before the first title becomes an untitled paragraph
    private static List<FareRuleParagraph> buildFareRuleParagraphs(String remark) {
        List<FareRuleParagraph> rules = new ArrayList<>();
        Matcher m = fareRemarkTitleSplitPattern.matcher(remark);
        if (m.find()) {
            boolean firstMatch = true;
            while (true) {
                String numberStr = m.group(1);
                String titleStr = m.group(2);
                int textStartPos = m.end();
                // Text before the first title is trimmed and kept as an untitled paragraph only if
                // it is not blank; later iterations skip this step.
                if (firstMatch && m.start() > 0) {
                    String text = remark.substring(0, m.start()).trim();
                    if (TextUtil.nonBlank(text)) {
                        FareRuleParagraph frp = new FareRuleParagraph();
                        frp.setContent(text);
                        rules.add(frp);
                    }
                }
                // The next find moves to the following title, whose start ends the current
                // paragraph's content; titled content is not trimmed. For "Intro\n<b>1.
                // Fees</b>\nNone\n<b>2. Refund</b>\nNo" this gives "Intro", then 1 Fees with
                // "\nNone\n", then 2 Refund with "\nNo".
                boolean hasFoundNextPart = m.find();
                String textStr;
                if (hasFoundNextPart) {
                    textStr = remark.substring(textStartPos, m.start());
                } else {
                    textStr = remark.substring(textStartPos);
                }
                FareRuleParagraph frp = new FareRuleParagraph();
                frp.setTitle(titleStr);
                frp.setNumber(numberStr);
                frp.setContent(textStr);
                rules.add(frp);
                firstMatch = false;
                if (!hasFoundNextPart) break;
            }
        } else {
            // A remark without any title becomes one untitled paragraph holding the whole
            // untrimmed text.
            FareRuleParagraph frp = new FareRuleParagraph();
            frp.setContent(remark);
            rules.add(frp);
        }
        return rules;
    }
}
