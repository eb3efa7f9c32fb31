/*
 * Interprets the response to a filter-delete call. Messages are extracted into local lists, the
 * status is set from them, and then they are appended to the shared error and warning lists in the
 * context.
 */
package com.evtavan.xtrip.server.gds.sabre.profiles;

import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.synchronization.sabreprofiles.SabreProfilesSynchronizationRequest;
import com.zendanix.eps.schemas.SabreOTAProfileDeleteRS;

import java.util.ArrayList;
import java.util.List;

import static com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys.*;

public class SabreOTAFilterDeleteRSParser extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        SabreOTAProfileDeleteRS response = (SabreOTAProfileDeleteRS) ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
        List<Message> errors = ctx.getMandatoryObject(PROFILE_SYNC_RESPONSE_ERRORS);
        List<Message> warnings = ctx.getMandatoryObject(PROFILE_SYNC_RESPONSE_WARNINGS);
        List<Message> localErrors = new ArrayList<>();
        List<Message> localWarnings = new ArrayList<>();
        SabreProfileServicesUtil.getMessagesFromResponse(response.getResponseMessage(), localErrors, localWarnings,
                SabreProfileServicesUtil.getSabreProfilesAssociatedProfileInfo((SabreProfilesSynchronizationRequest) ctx.getObject(PROFILE_SYNC_REQUEST)));
        // The status is computed from this response's messages before they are merged, so entries
        // already in the shared lists do not affect it. Any error gives "ERROR", otherwise any
        // warning gives "WARNING", else "OK".
        ctx.putObject(PROFILE_SYNC_RESPONSE_STATUS, localErrors.size() > 0
                ? "ERROR" : localWarnings.size() > 0
                ? "WARNING" : "OK");
        // Appending rather than replacing keeps the messages that earlier steps already recorded.
        errors.addAll(localErrors);
        warnings.addAll(localWarnings);
    }

}
