/*
 * Targets provider that returns the profile PCC collection from the request's search info as the
 * targets. The request is read with getMandatoryObject, and a null search info makes this call
 * throw a NullPointerException.
 */
package com.evtavan.xtrip.server.gds.sabre.profiles;

import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.synchronization.sabreprofiles.SabreProfilesSynchronizationRequest;

import java.util.Collection;

public class SabreProfilesProfilesPccProvider extends BaseTargetsProvider {


    @Override
    public Collection getTargets(MessageContext ctx) throws Exception {
        SabreProfilesSynchronizationRequest synchRequest = ctx.getMandatoryObject(IBusGdsSabreContextKeys.PROFILE_SYNC_REQUEST);
        return synchRequest.getSearchInfo().getProfilesPcc();
    }
}
