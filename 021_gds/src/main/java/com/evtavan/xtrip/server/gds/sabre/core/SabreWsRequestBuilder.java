package com.evtavan.xtrip.server.gds.sabre.core;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.bof.midoffice.ibus.MaskSensitiveTraceDataHelper;
import com.evtavan.xtrip.common.gds.sabre.core.SabreSession;
import com.evtavan.xtrip.common.gds.sabre.model.SabreGdsAccount;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.cir.CirHelper;
import com.evtavan.xtrip.common.model.profile.PCIDSSServerExchangeSettings;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.jibxws.IBusJibxWsContextKeys;
import com.evtavan.xtrip.server.jibxws.WsRequest;

import java.util.Date;
import java.util.UUID;

import org.apache.commons.lang.StringUtils;
import org.ebxml.namespaces.messageheader.MessageHeader;
import org.xmlsoap.schemas.ws.secext.Security;

/**
 * Builds the Sabre web service call sent through the JiBX transport: the request
 * SABRE_WS_REQUEST_PAYLOAD with the ebXML message header of its action code
 * (SABRE_WS_SERVICE_ACTION_CODE) and conversation and the security header (the session's binary
 * security token, or without a session the account's user name token), to the CIR address, the
 * session's endpoint or the account's address. The payload and the action code are taken out of
 * the context, the request put under WS_REQUEST.
 */
public class SabreWsRequestBuilder extends BaseProcessor {

    private static final String PARTY_ID_FROM = "partner.example";

    private static final String USERNAME_TOKEN_DOMAIN = "DEFAULT";

    @Override
    public void process(MessageContext ctx) throws Exception {
        // The session is optional. Without one, GDS_ACCOUNT must be present for the headers and
        // possibly the endpoint.
        SabreSession session = ctx.getObject(IbusGdsSabreCoreContextKeys.SABRE_SESSION);
        String actionCode = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_SERVICE_ACTION_CODE);
        WsRequest request = new WsRequest();
        request.getHeaders().add(createMessageHeader(ctx, session, actionCode));
        request.getHeaders().add(createSecurityHeader(ctx, session));
        request.setPayload(ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD));
        // The SOAPAction header repeats the action code carried in the message header.
        request.addHttpHeader("SOAPAction", actionCode);
        request.setEndpointAddress(getEndpointAddress(ctx, session));
        ctx.putObject(IBusJibxWsContextKeys.WS_REQUEST, request);
        // The consumed payload and action code are cleared, so a later call in the same context
        // does not carry them over.
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_SERVICE_ACTION_CODE, null);
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD, null);
    }

    private static MessageHeader createMessageHeader(MessageContext ctx, SabreSession session, String actionCode) {
        MessageHeader.ConversationId conversationId = new MessageHeader.ConversationId();
        MessageHeader result = new MessageHeader();
        if (session != null) {
            conversationId.setConversationId(session.getConversationId());
            result.setCPAId(session.getIpcc());
            // the session is used by this request
            session.setLastModified(new Date());
        } else {
            // Without a session, each call gets a fresh conversation id of a random UUID, "@" and
            // PARTY_ID_FROM.
            conversationId.setConversationId(String.format("%s@%s", UUID.randomUUID(), PARTY_ID_FROM));
            EntityContainer<SabreGdsAccount> accountCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
            // The CPA id is the account's primary PCC here, and the session's IPCC when there is a
            // session.
            result.setCPAId(accountCtr.getEntity().getPrimaryPCC());
        }
        result.setConversationId(conversationId);
        result.setService(actionCode);
        result.setAction(actionCode);
        return result;
    }

    private static Security createSecurityHeader(MessageContext ctx, SabreSession session) {
        Security result = new Security();
        if (session != null) {
            // With a session, only its binary token is sent, with no user name or password.
            result.setBinarySecurityToken(session.getBinarySecurityToken());
            return result;
        }
        SabreGdsAccount account = ctx.<EntityContainer<SabreGdsAccount>>getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT).getEntity();
        Security.UsernameToken token = new Security.UsernameToken();
        token.setUsername(account.getAccount());
        token.setPassword(account.getPassword());
        // The password is registered for masking so traces of this call hide it.
        MaskSensitiveTraceDataHelper.addMaskedValue(ctx, account.getPassword());
        token.setOrganization(account.getPrimaryPCC());
        token.setDomain(USERNAME_TOKEN_DOMAIN);
        result.setUsernameToken(token);
        return result;
    }

    /**
     * The CIR address where its settings are enabled and an endpoint is given, else the session's
     * endpoint, else the account's address.
     */
    private static String getEndpointAddress(MessageContext ctx, SabreSession session) {
        PCIDSSServerExchangeSettings cirSettings = ctx.getObject(IBusGdsSabreContextKeys.CIR_SETTINGS);
        String endPoint = ctx.getObject(IBusGdsSabreContextKeys.CIR_ENDPOINT);
        // Enabled CIR settings with an empty endpoint fall through to the session's or the
        // account's address.
        if (cirSettings != null && cirSettings.isEnabled() && !StringUtils.isEmpty(endPoint)) {
            return CirHelper.getAddressWithEndPoint(cirSettings, endPoint);
        }
        if (session != null) {
            return session.getEndpointUrl();
        }
        EntityContainer<SabreGdsAccount> accountCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
        return accountCtr.getEntity().getAddress();
    }
}
