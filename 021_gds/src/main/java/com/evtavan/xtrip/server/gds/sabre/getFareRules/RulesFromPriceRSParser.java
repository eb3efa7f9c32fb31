/*
 * Converts the rules response into a list of fare-rule paragraphs, copying each paragraph's title,
 * RPH and text in response order, and stores it under the fare-rules key. A response with no
 * paragraphs stores an empty list.
 */
package com.evtavan.xtrip.server.gds.sabre.getFareRules;

import com.evtavan.xtrip.common.gds.model.FareRuleParagraph;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.sabrexml.RulesFromPriceRS;

import java.util.ArrayList;
import java.util.List;

public class RulesFromPriceRSParser extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		List<FareRuleParagraph> paragraphs = new ArrayList<>();
		RulesFromPriceRS response = ctx
				.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
		for (RulesFromPriceRS.FareRuleInfo.Rules.Paragraph p : response
				.getFareRuleInfo().getRules().getParagraphList()) {
			FareRuleParagraph frp = new FareRuleParagraph();
			frp.setTitle(p.getTitle());
			// The paragraph's RPH becomes its number.
			frp.setNumber(p.getRPH());
			frp.setContent(p.getText());
			paragraphs.add(frp);
		}
		ctx.putObject(IBusGdsContextKeys.FARE_RULES, paragraphs);
	}
}
