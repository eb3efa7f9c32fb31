/*
 * Reads the response to the restore call and collects its errors and warnings. Success is recorded
 * as TRUE only when no error was collected, and the messages are then appended to the shared lists
 * held in the context.
 */
package com.evtavan.xtrip.server.gds.sabre.profiles;

import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.synchronization.sabreprofiles.SabreProfilesSynchronizationRequest;
import com.zendanix.eps.schemas.SabreOTAProfileDeleteRS;

import java.util.ArrayList;
import java.util.List;

public class SabreOTAProfileRestoreRSParser extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        SabreOTAProfileDeleteRS response = (SabreOTAProfileDeleteRS) ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
        List<Message> errors = (List<Message>) ctx.getMandatoryObject(IBusGdsSabreContextKeys.PROFILE_SYNC_RESPONSE_ERRORS);
        List<Message> warnings = (List<Message>) ctx.getMandatoryObject(IBusGdsSabreContextKeys.PROFILE_SYNC_RESPONSE_WARNINGS);
        List<Message> localErrors = new ArrayList<Message>();
        List<Message> localWarnings = new ArrayList<Message>();

        // Associated-profile info is taken from the synchronization request, which is read with
        // getObject rather than the mandatory getter.
        SabreProfileServicesUtil.getMessagesFromResponse(response.getResponseMessage(), localErrors, localWarnings,
                SabreProfileServicesUtil.getSabreProfilesAssociatedProfileInfo((SabreProfilesSynchronizationRequest) ctx.getObject(IBusGdsSabreContextKeys.PROFILE_SYNC_REQUEST)));
        // Warnings alone do not mark the restore as failed. For example, no errors and one warning
        // still give TRUE.
        ctx.putObject(IBusGdsSabreContextKeys.PROFILE_SYNC_RESTORE_RESPONSE_SUCCESS, localErrors.size() > 0 ? Boolean.FALSE : Boolean.TRUE);
        errors.addAll(localErrors);
        warnings.addAll(localWarnings);
    }

}
