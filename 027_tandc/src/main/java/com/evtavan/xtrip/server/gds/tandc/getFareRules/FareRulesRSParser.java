/*
 * Converts each rule of a fare-rules response into a FareRuleParagraph, in response order, and
 * stores the list under FARE_RULES.
 */
package com.evtavan.xtrip.server.gds.tandc.getFareRules;

import com.evtavan.xtrip.common.gds.model.FareRuleParagraph;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.tandc.IBusGdsTaNdcContextKeys;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.FareRulesRS;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class FareRulesRSParser extends BaseProcessor{
    @Override
    public void process(MessageContext ctx) throws Exception {
        FareRulesRS response = (FareRulesRS) ctx.getMandatoryObject(IBusGdsTaNdcContextKeys.TA_NDC_WS_RESPONSE_PAYLOAD);
        List<FareRuleParagraph> result = new ArrayList<>();
        for(FareRulesRS.Rules.Rule rule: response.getRules().getRuleList()){
            FareRuleParagraph frp = new FareRuleParagraph();
            frp.setNumber(rule.getFareRuleCategory().getFareRuleCategory());
            frp.setTitle(rule.getTextList().get(0));
            // The first text becomes the title and the remaining texts are joined by newlines. For
            // example, ["PENALTIES", "a", "b"] gives the title PENALTIES and the content "a\nb"; a
            // rule with a single text gets an empty content string.
            frp.setContent(rule.getTextList().stream().skip(1).collect(Collectors.joining("\n")));
            result.add(frp);
        }
        ctx.putObject(IBusGdsContextKeys.FARE_RULES, result);
    }
}
