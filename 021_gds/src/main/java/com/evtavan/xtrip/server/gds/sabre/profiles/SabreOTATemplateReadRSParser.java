/*
 * Reads a template read response. It stores the template's associated profile list in the context
 * when present and appends the response's errors and warnings to the shared lists.
 */
package com.evtavan.xtrip.server.gds.sabre.profiles;

import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.synchronization.sabreprofiles.SabreProfilesSynchronizationRequest;
import com.zendanix.eps.schemas.SabreOTAProfileReadRS;

import java.util.ArrayList;
import java.util.List;

public class SabreOTATemplateReadRSParser extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        SabreOTAProfileReadRS response = (SabreOTAProfileReadRS) ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
        List<Message> errors = (List<Message>) ctx.getMandatoryObject(IBusGdsSabreContextKeys.PROFILE_SYNC_RESPONSE_ERRORS);
        List<Message> warnings = (List<Message>) ctx.getMandatoryObject(IBusGdsSabreContextKeys.PROFILE_SYNC_RESPONSE_WARNINGS);

        List<Message> localErrors = new ArrayList<>();
        List<Message> localWarnings = new ArrayList<>();

        // Without an association block, this run writes nothing under the associated-profiles key.
        if ((response.getChoice() != null) && (response.getChoice().getAssociation() != null)) {
            // The list is stored exactly as the response getter returns it, with no null check.
            ctx.putObject(IBusGdsSabreContextKeys.PROFILE_SYNC_TEMPLATE_ASSOCIATED_PROFILES, response.getChoice().getAssociation().getAssociatedProfileList());
        }

        // Messages are collected into local lists first and merged after the helper returns, so
        // the shared lists only grow once parsing succeeds.
        SabreProfileServicesUtil.getMessagesFromResponse(response.getResponseMessage(),
                localErrors, localWarnings, SabreProfileServicesUtil.getSabreProfilesAssociatedProfileInfo((SabreProfilesSynchronizationRequest)ctx.getObject(IBusGdsSabreContextKeys.PROFILE_SYNC_REQUEST)));

        errors.addAll(localErrors);
        warnings.addAll(localWarnings);
    }
}
