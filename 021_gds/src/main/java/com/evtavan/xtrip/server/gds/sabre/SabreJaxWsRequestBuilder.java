/*
 * Builds an outgoing web-service request from values that earlier pipeline steps left in the
 * message context, and stores it under the WS_REQUEST key for the step that sends it. process adds
 * a message header and a security header, attaches the payload, endpoint and service class, and
 * clears the context keys it consumed. A session found in the context supplies the conversation
 * id, CPA id, binary token and endpoint URL. Without a session, the GDS account supplies username
 * credentials and its address, and a fresh conversation id is generated. The action code, payload
 * and service class must be in the context before this step runs.
 */
package com.evtavan.xtrip.server.gds.sabre;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.bof.midoffice.ibus.MaskSensitiveTraceDataHelper;
import com.evtavan.sabre.jaxws.messageheader.From;
import com.evtavan.sabre.jaxws.messageheader.MessageData;
import com.evtavan.sabre.jaxws.messageheader.MessageHeader;
import com.evtavan.sabre.jaxws.messageheader.PartyId;
import com.evtavan.sabre.jaxws.messageheader.Service;
import com.evtavan.sabre.jaxws.messageheader.To;
import com.evtavan.sabre.jaxws.secext.Security;
import com.evtavan.xtrip.common.gds.sabre.core.SabreSession;
import com.evtavan.xtrip.common.gds.sabre.model.SabreGdsAccount;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.cir.CirHelper;
import com.evtavan.xtrip.common.model.profile.PCIDSSServerExchangeSettings;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.jaxws.IBusWsContextKeys;
import com.evtavan.xtrip.server.jaxws.WsRequest;

import java.util.Date;
import java.util.UUID;

import org.apache.commons.lang.StringUtils;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class SabreJaxWsRequestBuilder extends BaseProcessor {

    private static final String MESSAGE_HEADER_VERSION = "2.0";

    private static final String PARTY_ID_TYPE = "urn:x12.org:IO5:01";

    private static final String PARTY_ID_FROM = "partner.example";

    private static final String PARTY_ID_TO = "webservices.zendanix.com";

    private static final String SERVICE_TYPE = "sabreXML";

    @Override
    public void process(MessageContext ctx) throws Exception {
        WsRequest request = new WsRequest();

        // The headers are added in this order, message header before security header. Both helpers
        // look up SABRE_SESSION on their own, so the same session-or-account choice governs both.
        request.getHeaders().add(createMessageHeader(ctx));
        request.getHeaders().add(createSecurityHeader(ctx));
        request.setPayload(ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD));
        request.setEndpointAddress(getEndpointAddress(ctx));

        Class<?> serviceClass = ctx.getMandatoryObject(IBusGdsSabreContextKeys.SABRE_WS_SERVICE_CLASS);
        request.setServiceClass(serviceClass);
        // удаляем класс сервиса из CTX
        ctx.putObject(IBusGdsSabreContextKeys.SABRE_WS_SERVICE_CLASS, null);

        request.setWsdlLocationDir("wsdl");

        // The payload key is cleared only after the finished request is stored, so the payload
        // passes from one key to the other.
        ctx.putObject(IBusWsContextKeys.WS_REQUEST, request);
        // удаляем тело запроса из CTX
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD, null);
    }

    private static final DateTimeFormatter TIMESTAMP_FORMATTER = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss");

    private static final String USERNAME_TOKEN_DOMAIN = "DEFAULT";

    private MessageHeader createMessageHeader(MessageContext ctx) {
        SabreSession session = ctx.getObject(IbusGdsSabreCoreContextKeys.SABRE_SESSION);
        String actionCode = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_SERVICE_ACTION_CODE);
        // The action code is consumed. It is cleared right after being read, so each request needs
        // it set again.
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_SERVICE_ACTION_CODE, null);
        String conversationId;
        String ipcc;
        if (session != null) {
            conversationId = session.getConversationId();
            ipcc = session.getIpcc();
            // Every request built on an existing session stamps it with the current time.
            session.setLastModified(new Date());
        } else {
            // With no session, each request starts a new conversation whose id is a random UUID
            // joined to PARTY_ID_FROM with '@'. The IPCC then comes from the account's primary
            // PCC.
            conversationId = String.format("%s@%s", UUID.randomUUID(), PARTY_ID_FROM);
            EntityContainer<SabreGdsAccount> accountCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
            ipcc = accountCtr.getEntity().getPrimaryPCC();
        }

        MessageHeader messageHeader = new MessageHeader();

        messageHeader.setVersion(MESSAGE_HEADER_VERSION);
        messageHeader.setConversationId(conversationId);

        From from = new From();
        PartyId partyId = new PartyId();
        partyId.setType(PARTY_ID_TYPE);
        partyId.setValue(PARTY_ID_FROM);
        from.getPartyId().add(partyId);
        messageHeader.setFrom(from);

        To to = new To();
        PartyId toPartyId = new PartyId();
        toPartyId.setType(PARTY_ID_TYPE);
        toPartyId.setValue(PARTY_ID_TO);
        to.getPartyId().add(toPartyId);
        messageHeader.setTo(to);

        messageHeader.setCPAId(ipcc);

        Service service = new Service();
        service.setType(SERVICE_TYPE);
        // For PassengerDetailsRQ the Service value is set to an empty string. The Action below
        // still carries the code. Every other code appears in both Service and Action.
        if (!"PassengerDetailsRQ".equals(actionCode)) {
            service.setValue(actionCode);

        } else {
            service.setValue("");
        }
        messageHeader.setService(service);

        messageHeader.setAction(actionCode);

        long timestamp = MiscUtil.getTimestamp();
        // The message id is new for every request: "mid:", then a random UUID, then '@' and
        // PARTY_ID_FROM.
        String mid = String.format("mid:%s@%s", UUID.randomUUID(), PARTY_ID_FROM);
        MessageData messageData = new MessageData();
        messageData.setMessageId(mid);
        // The timestamp is printed to whole seconds with no fraction, and a literal 'Z' is
        // appended to the text.
        messageData.setTimestamp(String.format("%sZ", TIMESTAMP_FORMATTER.print(timestamp)));
        messageHeader.setMessageData(messageData);

        log.debug(String.format("conversationId=%s, actionCode=%s, mid=%s, tid=%s", conversationId, actionCode, mid, Thread.currentThread().getId()));
        return messageHeader;
    }

    /**
     * Session present: only the session's binary security token is set. Otherwise a username token
     * is built from the account's credentials.
     */
    private Security createSecurityHeader(MessageContext ctx) {
        Security securityHeader = new Security();
        SabreSession session = ctx.getObject(IbusGdsSabreCoreContextKeys.SABRE_SESSION);
        if (session != null) {
            fillSecurityHeader(securityHeader, session);
        } else {
            EntityContainer<SabreGdsAccount> accountCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
            fillSecurityHeader(ctx, securityHeader, accountCtr.getEntity());
        }
        return securityHeader;
    }

    private static void fillSecurityHeader(Security securityHeader, SabreSession session) {
        securityHeader.setBinarySecurityToken(session.getBinarySecurityToken());
    }

    private static void fillSecurityHeader(MessageContext ctx, Security securityHeader, SabreGdsAccount account) {
        Security.UsernameToken usernameToken = new Security.UsernameToken();
        usernameToken.setUsername(account.getAccount());
        usernameToken.setPassword(account.getPassword());
        // The password is registered with the masking helper on this context, so trace output can
        // hide that value.
        MaskSensitiveTraceDataHelper.addMaskedValue(ctx, account.getPassword());
        usernameToken.setOrganization(account.getPrimaryPCC());
        // Organization carries the account's primary PCC, and the domain is always the fixed
        // DEFAULT value.
        usernameToken.setDomain(USERNAME_TOKEN_DOMAIN);
        securityHeader.setUsernameToken(usernameToken);
    }

    /**
     * The endpoint is chosen in three steps. First, if CIR settings exist, are enabled and the CIR
     * endpoint is non-empty, CirHelper combines the two. Otherwise the session's endpoint URL is
     * used if there is a session. Failing both, the account's address is used. A null or empty CIR
     * endpoint falls through even when the settings are enabled.
     */
    private static String getEndpointAddress(MessageContext ctx) {
        PCIDSSServerExchangeSettings cirSettings = ctx.getObject(IBusGdsSabreContextKeys.CIR_SETTINGS);
        String endPoint = ctx.getObject(IBusGdsSabreContextKeys.CIR_ENDPOINT);
        if (cirSettings != null && cirSettings.isEnabled() && !StringUtils.isEmpty(endPoint)) {
            return CirHelper.getAddressWithEndPoint(cirSettings, endPoint);
        }
        SabreSession session = ctx.getObject(IbusGdsSabreCoreContextKeys.SABRE_SESSION);
        if (session != null) {
            return session.getEndpointUrl();
        }
        EntityContainer<SabreGdsAccount> accountCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
        return accountCtr.getEntity().getAddress();
    }

}
