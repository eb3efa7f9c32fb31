/*
 * Turns the first error in a Sirena answer, if there is any, into the outcome chosen by
 * `SirenaErrorsTranslator`. Answers without errors pass through untouched.
 */
package com.evtavan.xtrip.server.gds.sirena2000;

import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.sirena2000.model.AbstractSirenaAnswer;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class CheckErrorsProcessor extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		AbstractSirenaAnswer answer = (AbstractSirenaAnswer) ctx.getMandatoryObject(IBusGdsSirenaContextKeys.SIRENA_ANSWER);
		if(answer.getErrors()==null||answer.getErrors().isEmpty()){
			return;
		}
		// Only the first error is examined; a blank text is replaced so the translator always
		// receives some message.
		String msg = answer.getErrors().get(0).getValue();
		if(TextUtil.isBlank(msg)){
			msg = "no message";
		}
		String code = answer.getErrors().get(0).getCode();
		SirenaErrorsTranslator.translate(code, msg, ctx);
	}
	

}
