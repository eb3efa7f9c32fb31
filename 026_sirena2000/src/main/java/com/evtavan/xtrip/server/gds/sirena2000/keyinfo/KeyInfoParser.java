/*
 * Reads the Sirena key-info answer and the GDS account already put in the message context, builds
 * a KeyInfo from them through HandlerKeyInfo, and publishes the result under KEY_INFO for later
 * steps.
 */
package com.evtavan.xtrip.server.gds.sirena2000.keyinfo;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.sirena2000.KeyInfo;
import com.evtavan.xtrip.common.gds.sirena2000.model.SirenaGdsAccount;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.server.gds.sirena2000.HandlerKeyInfo;
import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.model.KeyInfoAnswer;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

/**
 * Обработчик ответа на запрос информации об учетной записи.
 */
public class KeyInfoParser extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		KeyInfoAnswer answer=ctx.getMandatoryObject(IBusGdsSirenaContextKeys.SIRENA_ANSWER);
		EntityContainer<SirenaGdsAccount> accountCtr=ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
		KeyInfo result=new KeyInfo();
		// The new, empty KeyInfo goes to the handler together with the account unwrapped from its
		// container, and that same object is stored next, so whatever the handler sets on it is
		// what later steps see.
		HandlerKeyInfo.processResponse(answer, result, accountCtr.getEntity().getAccount());
		ctx.putObject(IBusGdsSirenaContextKeys.KEY_INFO, result);
	}
}
