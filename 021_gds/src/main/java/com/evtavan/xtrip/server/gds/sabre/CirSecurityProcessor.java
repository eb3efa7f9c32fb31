/*
 * Prepares an outgoing web-service request for the CIR route by adding up to three HTTP headers
 * from context values and then setting the endpoint address. process reads the WS_REQUEST, and
 * each helper reads its own optional context key and adds its header only when a value is present,
 * so a missing setting just skips that header. The endpoint falls back from the CIR settings to
 * the Sabre session URL and then to the GDS account address.
 */
package com.evtavan.xtrip.server.gds.sabre;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.sabre.core.SabreSession;
import com.evtavan.xtrip.common.gds.sabre.model.SabreGdsAccount;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.Fop;
import com.evtavan.xtrip.common.model.cir.CirHelper;
import com.evtavan.xtrip.common.model.profile.Card;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.PCIDSSServerExchangeSettings;
import com.evtavan.xtrip.common.util.BooleanUtil;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.jibxws.IBusJibxWsContextKeys;
import com.evtavan.xtrip.server.jibxws.WsRequest;

import java.util.Objects;
import java.util.Optional;

import org.apache.commons.lang.StringUtils;

public class CirSecurityProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        WsRequest request = ctx.getMandatoryObject(IBusJibxWsContextKeys.WS_REQUEST);
        placeCirSecurityHeader(request, ctx);
        placeCirCardUidHeader(request, ctx);
        placeCirReadCardsHeader(request, ctx);
        request.setEndpointAddress(getEndpointAddress(ctx));
    }

    /**
     * CirHelper derives the agency token from the settings and the organization reference, either
     * of which may be null. The Cookie header, built by appToken2Cookie, is added only when a
     * token results.
     */
    private void placeCirSecurityHeader(WsRequest request, MessageContext ctx) {
        PCIDSSServerExchangeSettings settings = ctx.getObject(IBusGdsSabreContextKeys.CIR_SETTINGS);
        EntityReference<Organization> agencyTokenRef = ctx.getObject(IBusGdsSabreContextKeys.CIR_AGENCY_TOKEN_REF);
        String agencyToken = CirHelper.agencyToken(settings, agencyTokenRef);
        if (Objects.nonNull(agencyToken)) {
            request.addHttpHeader("Cookie", CirHelper.appToken2Cookie(agencyToken));
        }
    }

    /**
     * A null flag counts as false, so X-Read-Cards is sent only when PROFILE_SYNC_READ_CARDS is
     * explicitly true.
     */
    private void placeCirReadCardsHeader(WsRequest request, MessageContext ctx) {
        Boolean readCards = ctx.getObject(IBusGdsSabreContextKeys.PROFILE_SYNC_READ_CARDS);
        if (BooleanUtil.nullAsFalse(readCards)) {
            request.addHttpHeader("X-Read-Cards", "true");
        }
    }

    /**
     * Any missing link skips the X-Card-Ref header: no FOP in context, a FOP without a card, or a
     * card without a CIR uid.
     */
    private void placeCirCardUidHeader(WsRequest request, MessageContext ctx) {
        Fop fop = ctx.getObject(IBusMidofficeContextKeys.FOP);
        Optional.ofNullable(fop)
                .map(Fop::getCard)
                .map(Card::getCirUid)
                .ifPresent(cirCardUid -> request.addHttpHeader("X-Card-Ref", cirCardUid));
    }


    /**
     * The first source that applies wins. The CIR address is used only when the settings exist,
     * are enabled and CIR_ENDPOINT is non-empty. Otherwise the session endpoint URL is used, and
     * failing that the GDS account address. For example, enabled settings with an empty endpoint
     * fall through to the session.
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
