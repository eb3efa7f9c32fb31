/*
 * Routing key provider that returns "true" when the request carries a person whose short name, as
 * built by SabreProfileServicesUtil.getPersonShortName, is not blank. It returns "false"
 * otherwise, including when the request has no person.
 */
package com.evtavan.xtrip.server.gds.sabre.profiles;

import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.synchronization.sabreprofiles.SabreProfilesSynchronizationRequest;

public class SabreProfilesPersonHasNameKeyProvider extends BaseRoutingKeyProvider {

    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        SabreProfilesSynchronizationRequest req = ctx.getMandatoryObject(IBusGdsSabreContextKeys.PROFILE_SYNC_REQUEST);
        Person per = req.getPerson();
        // The null check guards the short-name call, and a person with a blank short name routes
        // the same way as no person at all.
        if(per != null && !TextUtil.isBlank(SabreProfileServicesUtil.getPersonShortName(per))){
            return Boolean.TRUE.toString();
        } else{
            return Boolean.FALSE.toString();
        }
    }
}
