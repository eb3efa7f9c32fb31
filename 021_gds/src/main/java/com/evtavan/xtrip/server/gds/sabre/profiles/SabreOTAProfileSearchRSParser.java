/*
 * Reads a profile-search response and stores the unique ID of the profile found. The profile is
 * flagged as deleted when its status code is DL. A single profile in the response is used when it
 * has an identity; otherwise the profile list is consulted. Errors and warnings are then turned
 * into an ERROR, WARNING or OK status and appended to the shared lists in the context.
 */
package com.evtavan.xtrip.server.gds.sabre.profiles;

import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.synchronization.sabreprofiles.SabreProfilesSynchronizationRequest;
import com.zendanix.eps.schemas.SabreOTAProfileSearchRS;
import com.zendanix.eps.schemas.SearchProfileType;
import com.zendanix.eps.schemas.SearchRSProfileInfoType;
import com.zendanix.eps.schemas.StatusType;

import java.util.ArrayList;
import java.util.List;

public class SabreOTAProfileSearchRSParser extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        SabreOTAProfileSearchRS response = (SabreOTAProfileSearchRS) ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
        // With no choice or no profile info, the first-unique-ID key is not written at all.
        SearchRSProfileInfoType profilesInfo = response.getChoice() != null ? response.getChoice().getProfileInfo() : null;
        if (profilesInfo != null) {
            String uniqueID = null;
            // A single profile without a TPA identity falls through to the list branch, even if
            // the list is empty.
            if (profilesInfo.getProfile() != null && profilesInfo.getProfile().getTPAIdentity() != null) {
                uniqueID = profilesInfo.getProfile().getTPAIdentity().getUniqueID();
                if(StatusType.DL == profilesInfo.getProfile().getTPAIdentity().getProfileStatusCode()) {
                    // The deleted flag is only ever set to TRUE here. A profile with another
                    // status leaves any earlier value of that key in place.
                    ctx.putObject(IBusGdsSabreContextKeys.PROFILE_SYNC_DELETED_PROFILE_FOUND, Boolean.TRUE);
                }
            } else if (profilesInfo.getProfileList() != null && profilesInfo.getProfileList().getProfileList().size() > 0) {
                // only the first profile in the list is checked
                SearchProfileType spt = profilesInfo.getProfileList().getProfileList().get(0);
                if (spt.getTPAIdentity() != null) {
                    uniqueID = spt.getTPAIdentity().getUniqueID();
                    if(StatusType.DL == spt.getTPAIdentity().getProfileStatusCode()) {
                        ctx.putObject(IBusGdsSabreContextKeys.PROFILE_SYNC_DELETED_PROFILE_FOUND, Boolean.TRUE);
                    }
                }
            }
            // The stored ID can be null, for example when the list is empty or its first entry
            // lacks an identity. Null is still written, and it replaces any earlier value.
            ctx.putObject(IBusGdsSabreContextKeys.PROFILE_SYNC_SEARCH_FIRST_UNIQUE_ID, uniqueID);
        }
        List<Message> errors = (List<Message>) ctx.getMandatoryObject(IBusGdsSabreContextKeys.PROFILE_SYNC_RESPONSE_ERRORS);
        List<Message> warnings = (List<Message>) ctx.getMandatoryObject(IBusGdsSabreContextKeys.PROFILE_SYNC_RESPONSE_WARNINGS);
        List<Message> localErrors = new ArrayList<Message>();
        List<Message> localWarnings = new ArrayList<Message>();

        SabreProfileServicesUtil.getMessagesFromResponse(response.getResponseMessage(), localErrors, localWarnings,
                SabreProfileServicesUtil.getSabreProfilesAssociatedProfileInfo((SabreProfilesSynchronizationRequest) ctx.getObject(IBusGdsSabreContextKeys.PROFILE_SYNC_REQUEST)));
        // The status reflects only the collected messages and not the deleted flag. For example, a
        // DL profile with no errors or warnings still gives OK.
        ctx.putObject(IBusGdsSabreContextKeys.PROFILE_SYNC_RESPONSE_STATUS,
                localErrors.size() > 0 ? "ERROR" : (localWarnings.size() > 0 ? "WARNING" : "OK"));
        errors.addAll(localErrors);
        warnings.addAll(localWarnings);
    }
}
