/*
 * Builds the SOAP request for the Corteos customer service from values that earlier steps put in
 * the message context: the payload, the service action, the default service address, an optional
 * authorization token and an optional organization. It stores the finished WsRequest under
 * WS_REQUEST for the web-service call step, then removes the consumed input keys. It must
 * therefore run after those inputs are set and before the call.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.customer.invoke;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.corteos.ibus.customer.CorteosCustomerEndpoint;
import com.evtavan.xtrip.server.gds.corteos.ibus.customer.CorteosCustomerServiceAction;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.jibxws.ContentEncoding;
import com.evtavan.xtrip.server.jibxws.IBusJibxWsContextKeys;
import com.evtavan.xtrip.server.jibxws.WsRequest;

import java.util.EnumSet;

import ru.corteos.AuthorizationToken;
import ru.corteos.www.AuthHeader;

public class CorteosCustomerWsRequestBuilder extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {

        Object payload = ctx.getMandatoryObject(IbusCorteosContextKeys.CORTEOS_WS_REQUEST_PAYLOAD);
        AuthorizationToken authToken = (AuthorizationToken) ctx.getObject(IbusCorteosContextKeys.AUTHORIZATION_TOKEN);
        CorteosCustomerServiceAction action = (CorteosCustomerServiceAction) ctx.getMandatoryObject(IbusCorteosContextKeys.CORTEOS_SERVICE_ACTION);
        String serverAddress = (String) ctx.getMandatoryObject(IbusCorteosContextKeys.SERVICE_ADDRESS);
        EntityContainer<Organization> organization = (EntityContainer<Organization>) ctx.getObject(IbusCorteosContextKeys.ORGANIZATION);
        // the organization's own server address overrides the default one
        if (organization != null
                && organization.getEntity().getCorteosSettings() != null
                && TextUtil.nonBlank(organization.getEntity().getCorteosSettings().getServerAddress())) {
            serverAddress = organization.getEntity().getCorteosSettings().getServerAddress();
        }

        WsRequest request = new WsRequest();
        // Without a token, the request goes out with no AuthHeader SOAP header; with one, only its
        // token value is copied into the header.
        if (authToken != null) {
            AuthHeader authHeader = new AuthHeader();
            authHeader.setToken(authToken.getTokenValue());
            request.getHeaders().add(authHeader);
        }
        // The URL is built from whichever address won above, so an organization-specific address
        // also changes the endpoint.
        String url = CorteosCustomerEndpoint.END_CUSTOMER_API.createUrl(serverAddress);
        // The SOAPAction HTTP header carries the action's value; the header map holds string
        // arrays, hence the one-element array.
        request.getHttpHeaders().put("SOAPAction", new String[]{action.getValue()});
        request.setPayload(payload);
        // Every ContentEncoding is accepted, so the response may come back in any supported
        // encoding.
        request.setAcceptEncoding(EnumSet.allOf(ContentEncoding.class));
        request.setEndpointAddress(url);
        request.setReadTimeout(300000);

        ctx.putObject(IBusJibxWsContextKeys.WS_REQUEST, request);
        // The inputs are cleared after use so that a later request built in the same context
        // cannot pick up a stale payload or action.
        ctx.removeObject(IbusCorteosContextKeys.CORTEOS_WS_REQUEST_PAYLOAD);
        ctx.removeObject(IbusCorteosContextKeys.CORTEOS_SERVICE_ACTION);
        ctx.removeObject(IbusCorteosContextKeys.ENDPOINT);
    }

}
