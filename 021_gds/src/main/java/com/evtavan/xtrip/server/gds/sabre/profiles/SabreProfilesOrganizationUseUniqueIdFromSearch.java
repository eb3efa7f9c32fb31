/*
 * Writes the unique ID for the request's PCC onto the organization, preferring the ID from a
 * successful restore over the first search result. The search ID, the restore ID and the restore
 * success flag are all optional context entries read here.
 */
package com.evtavan.xtrip.server.gds.sabre.profiles;

import com.evtavan.xtrip.common.model.gds.sabre.ProfileSynchronizationUtil;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.synchronization.sabreprofiles.SabreProfilesSynchronizationRequest;

public class SabreProfilesOrganizationUseUniqueIdFromSearch extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        SabreProfilesSynchronizationRequest req = ctx.getMandatoryObject(IBusGdsSabreContextKeys.PROFILE_SYNC_REQUEST);
        String uniqueIdFromSearch = ctx.getObject(IBusGdsSabreContextKeys.PROFILE_SYNC_SEARCH_FIRST_UNIQUE_ID);
        String uniqueIdFromRestore = ctx.getObject(IBusGdsSabreContextKeys.PROFILE_SYNC_RESTORE_UNIQUE_ID);
        Boolean restoreSuccess = ctx.getObject(IBusGdsSabreContextKeys.PROFILE_SYNC_RESTORE_RESPONSE_SUCCESS);
        // Boolean.TRUE.equals treats a missing flag as false, so no restore counts as not
        // restored, and a null flag is never unboxed.
        boolean wasRestored = Boolean.TRUE.equals(restoreSuccess);
        Organization org = req.getOrganization();
        if(org != null) {
            // A successful restore wins even when a search ID exists, and the restore ID is
            // written without any blank check.
            if(wasRestored) {
                ProfileSynchronizationUtil.setSabreProfilesUniqueID(org, req.getPcc(), uniqueIdFromRestore);
            } else if(!TextUtil.isBlank(uniqueIdFromSearch)) {
                ProfileSynchronizationUtil.setSabreProfilesUniqueID(org, req.getPcc(), uniqueIdFromSearch);
            }
        }
    }
}
