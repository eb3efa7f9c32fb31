/*
 * Handles the reply to a token creation call and saves the result as a SabreToken entity for the
 * GDS account in the context. It rejects a payload that has no success element. It then builds a
 * container whose uid is "token-" plus the account uid, which is the uid
 * GetSessionFromTokenProcessor later resolves. The token and conversation id are filled from the
 * SOAP headers, and the token is saved only when both are non-blank.
 */
package com.evtavan.xtrip.server.gds.sabre.token;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.sabre.SabreToken;
import com.evtavan.xtrip.common.gds.sabre.model.SabreGdsAccount;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.jibxws.IBusJibxWsContextKeys;
import com.evtavan.xtrip.server.jibxws.WsResponse;
import com.zendanix.webservices.TokenCreateRS;

import java.util.Date;

import org.apache.commons.lang.StringUtils;
import org.ebxml.namespaces.messageheader.MessageHeader;
import org.xmlsoap.schemas.ws.secext.Security;

public class TokenCreateResponseParser extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		WsResponse response = (WsResponse)ctx.getMandatoryObject(IBusJibxWsContextKeys.WS_RESPONSE);
		// The payload is cast without a check, so the response must come from a TokenCreateRQ call
		// or a ClassCastException follows.
		TokenCreateRS tokenCreateRS = (TokenCreateRS) response.getPayload();
		if (!tokenCreateRS.ifSuccessPresent())
			throw Xeption.forDeveloper("no success tag");
		EntityContainer<SabreGdsAccount> accountCtr= (EntityContainer<SabreGdsAccount>) ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
		EntityContainer<SabreToken> tokenCtr = new EntityContainer<>(SabreToken.class, "token-"+accountCtr.getUid());
		tokenCtr.getVersionInfo().setDataSource("sabre-token");
		tokenCtr.getEntity().setGdsAccount(accountCtr.toReference());
		tokenCtr.getEntity().setCreateDate(new Date());
		// token and conversation id come from the SOAP headers of the response
		for(Object obj:response.getHeaders()){
			if (obj instanceof Security){
				Security s1 = (Security) obj;
				// If a header type appears more than once, the last one read sets the value.
				tokenCtr.getEntity().setBinarySecurityToken(s1.getBinarySecurityToken());
			}
			if (obj instanceof MessageHeader){
				MessageHeader mh=(MessageHeader) obj;
				tokenCtr.getEntity().setConversationId(mh.getConversationId().getConversationId());
			}
		}
		// The blank checks catch a missing header as well as a header that carries an empty value.
		if (StringUtils.isBlank(tokenCtr.getEntity().getConversationId()))
			throw Xeption.forDeveloper("conversation id was not set: message header not found");
		if (StringUtils.isBlank(tokenCtr.getEntity().getBinarySecurityToken()))
			throw Xeption.forDeveloper("binary security token was not set: security header not found");
		EntityStorage.get().save(tokenCtr, false);
	}

	

}
