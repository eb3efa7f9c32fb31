/*
 * Builds a SabreSession from a SessionCreateRS web service response and stores it under the Sabre
 * session key. The binary security token comes from the response's Security header, the
 * conversation id from the payload, and the endpoint and PCC from the GDS account. A response
 * without a non-blank token fails with an Xeption, and no session is stored.
 */
package com.evtavan.xtrip.server.gds.sabre.session.create;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.sabre.core.SabreSession;
import com.evtavan.xtrip.common.gds.sabre.core.model.ISabreGdsAccount;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.jibxws.IBusJibxWsContextKeys;
import com.evtavan.xtrip.server.jibxws.WsResponse;

import java.util.Date;

import org.apache.commons.lang.StringUtils;
import org.opentravel.ota.SessionCreateRS;
import org.xmlsoap.schemas.ws.secext.Security;

public class SessionCreateResponseProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        WsResponse response = (WsResponse)ctx.getMandatoryObject(IBusJibxWsContextKeys.WS_RESPONSE);
        // The payload is cast to SessionCreateRS, so this step fits only after a session create
        // call.
        SessionCreateRS sessionCreateRS = (SessionCreateRS)response.getPayload();
        EntityContainer<?> accountCtr = (EntityContainer<?>)ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_SESSION, createSession(response, sessionCreateRS, accountCtr));
    }
    private SabreSession createSession(WsResponse response, SessionCreateRS sessionCreateRS, EntityContainer<?> accountCtr) {
        SabreSession result = new SabreSession();
        // The token is copied first, so a missing Security header throws before the rest of the
        // session is filled in.
        copyBinaryToken(response, result);
        result.setConversationId(sessionCreateRS.getConversationId());
        ISabreGdsAccount sabreGdsAccount = (ISabreGdsAccount)accountCtr.getEntity();
        result.setEndpointUrl(sabreGdsAccount.getAddress());
        String ipcc = sabreGdsAccount.getPrimaryPCC();
        result.setIpcc(ipcc);
        // A new session starts with pcc equal to ipcc; the change-PCC routing check later compares
        // a requested PCC against pcc.
        result.setPcc(ipcc);
        result.setLastModified(new Date());
        // The conversation id also serves as the uid, which SabreSessionRegistry uses as its map
        // key.
        result.setUid(result.getConversationId());
        return result;
    }

    private void copyBinaryToken(WsResponse response, SabreSession result) {
        // Only the first Security header found is used; any later ones are ignored.
        for (Object header : response.getHeaders()) {
            if (header instanceof Security){
                result.setBinarySecurityToken(((Security)header).getBinarySecurityToken());
                break;
            }
        }
        // isBlank also rejects a token that is empty or only whitespace, not just a missing
        // header.
        if (StringUtils.isBlank(result.getBinarySecurityToken())){
            throw Xeption.forDeveloper("binary security token was not set: security header not found");
        }
    }
}
