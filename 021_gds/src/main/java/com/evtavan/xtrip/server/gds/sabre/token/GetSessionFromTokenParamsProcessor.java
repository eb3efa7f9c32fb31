/*
 * Builds a Sabre session straight from a binary security token and an endpoint URL already in the
 * message context, without loading a stored token. The session is published under the Sabre
 * session key for later steps.
 */
package com.evtavan.xtrip.server.gds.sabre.token;

import com.evtavan.xtrip.common.gds.sabre.core.SabreSession;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.parsers2.redapp.IBusRedAppContextKeys;

import java.util.Date;

public class GetSessionFromTokenParamsProcessor extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		// Both values are read with getMandatoryObject, so an earlier step must have put them in
		// the context.
		String binarySecurityToken = (String) ctx.getMandatoryObject(IBusRedAppContextKeys.BINARY_SECURITY_TOKEN);
		String endpointUrl = (String) ctx.getMandatoryObject( IBusRedAppContextKeys.REDAPP_ENDPOINT_URL);
		SabreSession result = new SabreSession();
		result.setBinarySecurityToken(binarySecurityToken);
		result.setConversationId("web-redapp-midoffice@vendor.example");
		result.setEndpointUrl(endpointUrl);
		result.setIpcc("xxxx");
		result.setPcc("xxxx");
		result.setLastModified(new Date());
		ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_SESSION, result);
	}

	

}
