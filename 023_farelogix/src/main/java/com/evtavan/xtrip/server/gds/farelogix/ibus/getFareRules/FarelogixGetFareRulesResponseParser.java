/*
 * Turns the rules of a fare-rules response into FareRuleParagraph entries stored under FARE_RULES,
 * one paragraph per rule in response order.
 */
package com.evtavan.xtrip.server.gds.farelogix.ibus.getFareRules;

import com.evtavan.xtrip.common.gds.model.FareRuleParagraph;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.farelogix.ibus.IBusGdsFarelogixContextKeys;
import com.evtavan.xtrip.server.gds.farelogix.model.FareRulesRS;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.List;

/**
 * Парсер ответа от системы
 */
public class FarelogixGetFareRulesResponseParser extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        FareRulesRS response = ctx.getMandatoryObject(IBusGdsFarelogixContextKeys.FARELOGIX_RESPONSE);
        List<FareRuleParagraph> rules = parseResponse(response);
        ctx.putObject(IBusGdsContextKeys.FARE_RULES, rules);
    }

    private List<FareRuleParagraph> parseResponse(FareRulesRS response) {
        List<FareRuleParagraph> result = new ArrayList<>();
        // Paragraph numbers are positions counted from 1, so the third rule becomes "3". An empty
        // rule list yields an empty result list.
        int nmb = 0;
        for (FareRulesRS.Rule rule : response.getRules()) {
            nmb++;
            FareRuleParagraph frp = new FareRuleParagraph();
            frp.setNumber(String.valueOf(nmb));
            frp.setTitle(rule.getCategory());
            // The rule's text lines are joined with newline characters into a single content
            // string, and the category becomes the paragraph title.
            frp.setContent(TextUtil.join("\n", rule.getTexts()));
            result.add(frp);
        }
        return result;
    }
}
