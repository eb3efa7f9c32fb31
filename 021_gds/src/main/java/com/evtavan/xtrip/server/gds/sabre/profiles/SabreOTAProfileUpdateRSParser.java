/*
 * Reads a profile update response. It collects the response's errors and warnings, derives an
 * overall status, and records the profile's unique ID and name and the update time when the
 * response carries them. Messages are gathered locally and appended to the shared error and
 * warning lists at the end. The update time goes under the same key that the organization update
 * request builder reads.
 */
package com.evtavan.xtrip.server.gds.sabre.profiles;

import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.synchronization.sabreprofiles.SabreProfilesSynchronizationRequest;
import com.zendanix.eps.schemas.SabreOTAProfileUpdateRS;

import java.util.ArrayList;
import java.util.List;

public class SabreOTAProfileUpdateRSParser extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        SabreOTAProfileUpdateRS response = (SabreOTAProfileUpdateRS) ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
        List<Message> errors = (List<Message>) ctx.getMandatoryObject(IBusGdsSabreContextKeys.PROFILE_SYNC_RESPONSE_ERRORS);
        List<Message> warnings = (List<Message>) ctx.getMandatoryObject(IBusGdsSabreContextKeys.PROFILE_SYNC_RESPONSE_WARNINGS);

        List<Message> localErrors = new ArrayList<>();
        List<Message> localWarnings = new ArrayList<>();

        SabreProfileServicesUtil.getMessagesFromResponse(response.getResponseMessage(),
                localErrors, localWarnings, SabreProfileServicesUtil.getSabreProfilesAssociatedProfileInfo((SabreProfilesSynchronizationRequest)ctx.getObject(IBusGdsSabreContextKeys.PROFILE_SYNC_REQUEST)));
        // Errors take precedence over warnings: 1 error and 3 warnings give ERROR, 0 errors and 2
        // warnings give WARNING, and none give OK. Only this response's messages count, not those
        // already in the shared lists.
        ctx.putObject(IBusGdsSabreContextKeys.PROFILE_SYNC_RESPONSE_STATUS, localErrors.size() > 0? "ERROR": localWarnings.size() > 0? "WARNING": "OK");

        if ((response.getChoice() != null) && (response.getChoice().getProfile() != null)) {
            ctx.putObject(IBusGdsSabreContextKeys.PROFILE_SYNC_CREATE_UNIQUE_ID, response.getChoice().getProfile().getUniqueID());
            ctx.putObject(IBusGdsSabreContextKeys.PROFILE_SYNC_PROFILE_NAME, response.getChoice().getProfile().getProfileName());
        }

        if (response.getUpdateDateTime() != null) {
            // When the response has no update time, this run writes nothing under the key.
            ctx.putObject(IBusGdsSabreContextKeys.PROFILE_SYNC_UPDATE_DATE_TIME, response.getUpdateDateTime());
        }

        errors.addAll(localErrors);
        warnings.addAll(localWarnings);
    }
}
