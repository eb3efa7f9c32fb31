/*
 * Records the organization's current unique ID for the request's PCC under the original-unique-ID
 * context key, so the value survives even if a step such as
 * SabreProfilesOrganizationUseUniqueIdFromSearch later overwrites the ID on the organization. With
 * no organization in the request nothing is stored.
 */
package com.evtavan.xtrip.server.gds.sabre.profiles;

import com.evtavan.xtrip.common.model.gds.sabre.ProfileSynchronizationUtil;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.synchronization.sabreprofiles.SabreProfilesSynchronizationRequest;

public class SabreProfilesOrganizationSetOriginalUniqueId extends BaseProcessor {


    @Override
    public void process(MessageContext ctx) throws Exception {
        SabreProfilesSynchronizationRequest req = ctx.getMandatoryObject(IBusGdsSabreContextKeys.PROFILE_SYNC_REQUEST);
        Organization org = req.getOrganization();
        if(org != null) {
            ctx.putObject(IBusGdsSabreContextKeys.PROFILE_SYNC_ORIGINAL_UNIQUE_ID, ProfileSynchronizationUtil.getSabreProfilesUniqueID(org, req.getPcc()));
        }
    }
}
