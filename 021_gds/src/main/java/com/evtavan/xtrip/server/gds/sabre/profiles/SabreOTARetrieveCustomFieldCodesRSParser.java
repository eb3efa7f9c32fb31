/*
 * Reads a custom field codes response, stores the returned code list in the context, and appends
 * the response's errors and warnings to the shared lists.
 */
package com.evtavan.xtrip.server.gds.sabre.profiles;

import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.synchronization.sabreprofiles.SabreProfilesSynchronizationRequest;
import com.zendanix.eps.schemas.SabreOTAProfileDataSrvRS;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SabreOTARetrieveCustomFieldCodesRSParser extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        SabreOTAProfileDataSrvRS response = (SabreOTAProfileDataSrvRS) ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
        List<Message> errors = (List<Message>) ctx.getMandatoryObject(IBusGdsSabreContextKeys.PROFILE_SYNC_RESPONSE_ERRORS);
        List<Message> warnings = (List<Message>) ctx.getMandatoryObject(IBusGdsSabreContextKeys.PROFILE_SYNC_RESPONSE_WARNINGS);

        List<Message> localErrors = new ArrayList<>();
        List<Message> localWarnings = new ArrayList<>();

        // If the response lacks this block, the codes key is not written at all, so readers must
        // handle its absence separately from an empty list.
        if ((response.getChoice() != null) && (response.getChoice().getRetrieveCustomFieldCodes() != null)) {
            List<String> customFieldCodes = response.getChoice().getRetrieveCustomFieldCodes().getCustomFieldCodeList();
            if (customFieldCodes == null) {
                // A block without a code list is stored as an immutable empty list rather than
                // null.
                customFieldCodes =  Collections.emptyList();
            }
            ctx.putObject(IBusGdsSabreContextKeys.RETRIEVED_CUSTOM_FIELD_CODES, customFieldCodes);
        }

        // The synchronization request is fetched with getObject and passed to the helper even when
        // null.
        SabreProfileServicesUtil.getMessagesFromResponse(response.getResponseMessage(),
                localErrors, localWarnings, SabreProfileServicesUtil.getSabreProfilesAssociatedProfileInfo((SabreProfilesSynchronizationRequest)ctx.getObject(IBusGdsSabreContextKeys.PROFILE_SYNC_REQUEST)));

        // Appended only after the helper returns, so a failure there leaves the shared lists
        // unchanged.
        errors.addAll(localErrors);
        warnings.addAll(localWarnings);
    }
}
