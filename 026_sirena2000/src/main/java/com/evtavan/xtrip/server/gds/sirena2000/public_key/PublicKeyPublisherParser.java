/*
 * Reads the public key answer from the context and copies its digest under the plain string key
 * DIGEST for later steps.
 */
package com.evtavan.xtrip.server.gds.sirena2000.public_key;

import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.model.IclientPubKeyAnswer;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class PublicKeyPublisherParser extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		// The cast throws ClassCastException if the stored answer is of another type.
		IclientPubKeyAnswer answer = (IclientPubKeyAnswer) ctx.getMandatoryObject(IBusGdsSirenaContextKeys.SIRENA_ANSWER);
		ctx.putObject("DIGEST", answer.getDigest());
	}
}
