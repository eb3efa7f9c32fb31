/*
 * Turns the Corteos call parameters held in the context into a WsRequest for the SOAP client and
 * stores it under WS_REQUEST. The endpoint sets the URL path and the action sets the SOAPAction
 * header. An optional authorization token becomes an AuthHeader, and the organization's Corteos
 * server address, when set, replaces the default one.
 */
package com.evtavan.xtrip.server.gds.ibus.corteos;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.jibxws.ContentEncoding;
import com.evtavan.xtrip.server.jibxws.IBusJibxWsContextKeys;
import com.evtavan.xtrip.server.jibxws.WsRequest;

import java.util.EnumSet;

import ru.corteos.AuthHeader;
import ru.corteos.AuthorizationToken;

public class CorteosWsRequestBuilder extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		Object payload = ctx.getMandatoryObject(IbusCorteosContextKeys.CORTEOS_WS_REQUEST_PAYLOAD);
		AuthorizationToken authToken = ctx.getObject(IbusCorteosContextKeys.AUTHORIZATION_TOKEN);
		CorteosServiceAction action = ctx.getMandatoryObject(IbusCorteosContextKeys.CORTEOS_SERVICE_ACTION);
		CorteosEndpoint endpoint = ctx.getMandatoryObject(IbusCorteosContextKeys.ENDPOINT);
		String serverAddress = ctx.getMandatoryObject(IbusCorteosContextKeys.SERVICE_ADDRESS);
		@SuppressWarnings("unchecked")
		EntityContainer<Organization> organization = ctx.getObject(IbusCorteosContextKeys.ORGANIZATION);
		// The override applies only when the organization, its Corteos settings and a non-blank
		// address are all present.
		if (organization != null && organization.getEntity().getCorteosSettings() != null
				&& TextUtil.nonBlank(organization.getEntity().getCorteosSettings().getServerAddress())) {
			serverAddress = organization.getEntity().getCorteosSettings().getServerAddress();
		}
		WsRequest request = new WsRequest();
		if (authToken != null) {
			AuthHeader authHeader = new AuthHeader();
			authHeader.setToken(authToken.getTokenValue());
			request.getHeaders().add(authHeader);
		}
		// createUrl trims the address and adds a trailing slash if one is missing, then appends
		// the endpoint path.
		String url = endpoint.createUrl(serverAddress);
		request.getHttpHeaders().put("SOAPAction", new String[] { action.getValue() });
		request.setPayload(payload);
		request.setAcceptEncoding(EnumSet.allOf(ContentEncoding.class));
		request.setEndpointAddress(url);
		request.setReadTimeout(5 * 60 * 1000); // 5 min...
		ctx.putObject(IBusJibxWsContextKeys.WS_REQUEST, request);
		// Per-call inputs are removed so the next call in this context must set its own; the
		// token, service address and organization stay.
		ctx.removeObject(IbusCorteosContextKeys.CORTEOS_WS_REQUEST_PAYLOAD);
		ctx.removeObject(IbusCorteosContextKeys.CORTEOS_SERVICE_ACTION);
		ctx.removeObject(IbusCorteosContextKeys.ENDPOINT);
	}
}
