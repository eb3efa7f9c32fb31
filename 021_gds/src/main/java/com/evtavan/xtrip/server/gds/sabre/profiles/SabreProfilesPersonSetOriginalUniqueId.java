/*
 * Stores the person's current unique ID for the request's PCC under the original-unique-ID context
 * key, so it survives even if a step such as SabreProfilesPersonUseUniqueIdFromSearch later
 * overwrites the person's ID. If the request has no person, the key is not written.
 */
package com.evtavan.xtrip.server.gds.sabre.profiles;

import com.evtavan.xtrip.common.model.gds.sabre.ProfileSynchronizationUtil;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.synchronization.sabreprofiles.SabreProfilesSynchronizationRequest;

public class SabreProfilesPersonSetOriginalUniqueId extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        SabreProfilesSynchronizationRequest req = ctx.getMandatoryObject(IBusGdsSabreContextKeys.PROFILE_SYNC_REQUEST);
        Person per = req.getPerson();
        if(per != null) {
            ctx.putObject(IBusGdsSabreContextKeys.PROFILE_SYNC_ORIGINAL_UNIQUE_ID, ProfileSynchronizationUtil.getSabreProfilesUniqueID(per, req.getPcc()));
        }
    }
}
