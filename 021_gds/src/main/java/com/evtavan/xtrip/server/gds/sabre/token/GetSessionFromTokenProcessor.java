/*
 * Turns a saved Sabre token into a session for the GDS account in the context. The token is
 * resolved from entity storage under the account uid prefixed with "token-", the same uid under
 * which TokenCreateResponseParser saves it, so a token must have been created for that account
 * first. The session takes its token and conversation id from the stored token and its endpoint
 * and PCC values from the account. It is then stored under the Sabre session key.
 */
package com.evtavan.xtrip.server.gds.sabre.token;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.sabre.SabreToken;
import com.evtavan.xtrip.common.gds.sabre.core.SabreSession;
import com.evtavan.xtrip.common.gds.sabre.model.SabreGdsAccount;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.parameters.EntityStorageLoadParameters;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Date;

public class GetSessionFromTokenProcessor extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		EntityContainer<SabreGdsAccount> accountCtr= (EntityContainer<SabreGdsAccount>) ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
		// the token is stored under a uid derived from the GDS account uid
		EntityContainer<SabreToken> tokenCtr = EntityStorage.get().resolve(new EntityReference("token-"+accountCtr.getUid(), SabreToken.class, null),
				new EntityStorageLoadParameters().context("irrelevance-tolerant-query", Boolean.TRUE));
		// A null result means no token was saved for this account, and the caller gets a
		// TokenNotFoundException instead of a session.
		if (tokenCtr==null)
			throw new TokenNotFoundException();
		SabreSession result = new SabreSession();
		result.setBinarySecurityToken(tokenCtr.getEntity().getBinarySecurityToken());
		result.setConversationId(tokenCtr.getEntity().getConversationId());
		result.setEndpointUrl(accountCtr.getEntity().getAddress());
		String ipcc = accountCtr.getEntity().getPrimaryPCC();
		result.setIpcc(ipcc);
		// The account's primary PCC fills both the IPCC and PCC fields, so the two are always
		// equal here.
		result.setPcc(ipcc);
		result.setLastModified(new Date());
		ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_SESSION, result);
	}

	

}
