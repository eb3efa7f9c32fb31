/*
 * Copies the PNR registration number and version out of a Sirena answer into a new `Regnum` object
 * stored under REGNUM. Two answer types are accepted: an order answer holds them in its PNR, and
 * an EMD issue confirmation holds them in its own regnum.
 */
package com.evtavan.xtrip.server.gds.sirena2000;

import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.server.gds.sirena2000.model.AbstractSirenaAnswer;
import com.evtavan.xtrip.server.gds.sirena2000.model.OrderAnswer;
import com.evtavan.xtrip.server.gds.sirena2000.model.Regnum;
import com.evtavan.xtrip.server.gds.sirena2000.model.SvcEmdIssueConfirmAnswer;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class ExtractRegnumFromAnswerProcessor extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		AbstractSirenaAnswer answer = (AbstractSirenaAnswer) ctx.getMandatoryObject(IBusGdsSirenaContextKeys.SIRENA_ANSWER);
		// A fresh `Regnum` is filled in, so the context never shares the answer's object.
		Regnum regnum = new Regnum();
		if(answer instanceof OrderAnswer){
			OrderAnswer orderAnswer = (OrderAnswer) answer;
			regnum.setValue(orderAnswer.getPnr().getRegnum());
			regnum.setVersion(orderAnswer.getPnr().getVersion());
			ctx.putObject(IBusGdsSirenaContextKeys.REGNUM, regnum);
		}else if(answer instanceof SvcEmdIssueConfirmAnswer){
			SvcEmdIssueConfirmAnswer confirmAnswer = (SvcEmdIssueConfirmAnswer) answer;
			regnum.setValue(confirmAnswer.getRegnum().getValue());
			regnum.setVersion(confirmAnswer.getRegnum().getVersion());
			ctx.putObject(IBusGdsSirenaContextKeys.REGNUM, regnum);
		}else{
			// Any other answer type fails the flow, and REGNUM is not set.
			throw Xeption.forDeveloper( "Wrong answer type");
		}
	}

}
