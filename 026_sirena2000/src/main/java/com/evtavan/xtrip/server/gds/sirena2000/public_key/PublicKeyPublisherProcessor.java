/*
 * Takes the public key stored under the string key PUBLIC_KEY, puts its Base64-encoded form into a
 * public key query, and stores the wrapped request under the request key.
 */
package com.evtavan.xtrip.server.gds.sirena2000.public_key;

import com.evtavan.xtrip.common.gds.sirena2000.SirenaRequest;
import com.evtavan.xtrip.common.util.Base64;
import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.model.IclientPubKeyQuery;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.security.PublicKey;

public class PublicKeyPublisherProcessor extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		PublicKey pubKey = (PublicKey) ctx.getMandatoryObject("PUBLIC_KEY");
		ctx.putObject(IBusGdsSirenaContextKeys.SIRENA_REQUEST,createRequest(pubKey));
	}

	/**
	 * Sends the bytes from the key's getEncoded form as Base64 text; the secure and privileged
	 * flags are left at the request's defaults.
	 */
	private SirenaRequest<IclientPubKeyQuery> createRequest(PublicKey pubKey) {
		IclientPubKeyQuery query=new IclientPubKeyQuery();
		query.setPubKey(Base64.encode(pubKey.getEncoded()));
		SirenaRequest<IclientPubKeyQuery> request=new SirenaRequest<>();
		request.setQuery(query);
		return request;
	}

}
