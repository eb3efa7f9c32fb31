/*
 * Finds paragraph 16 among the fare rules under FARE_RULES and stores the penalties map that
 * FareRulesParagraph16Parser derives from it under PENALTIES_INFO. An empty list is logged as an
 * error and a missing paragraph as info. In both of those cases PENALTIES_INFO is left unset.
 */
package com.evtavan.xtrip.server.gds.sirena2000.getFareRules;

import com.evtavan.xtrip.common.gds.model.FareRuleParagraph;
import com.evtavan.xtrip.common.model.gds.PenaltiesInfo;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.List;
import java.util.Map;

public class GetPenaltiesInfoFromFareRulesProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        List<FareRuleParagraph> rules = ctx.getMandatoryObject(IBusGdsContextKeys.FARE_RULES);
        if(rules.isEmpty()) {
            log.error("No fare rules to parse");
            return;
        }
        // Only the first paragraph numbered exactly "16" is used; unnumbered paragraphs never
        // match.
        FareRuleParagraph p16 = rules.stream()
                .filter(rule -> "16".equals(rule.getNumber()))
                .findFirst().orElse(null);
        if (p16 == null) {
            log.info("No paragraph 16 in the fare rules");
            return;
        }
        Map<String, PenaltiesInfo> penaltiesInfo = FareRulesParagraph16Parser.get().getPenaltiesInfo(p16);
        ctx.putObject(IBusGdsContextKeys.PENALTIES_INFO, penaltiesInfo);
    }
}
