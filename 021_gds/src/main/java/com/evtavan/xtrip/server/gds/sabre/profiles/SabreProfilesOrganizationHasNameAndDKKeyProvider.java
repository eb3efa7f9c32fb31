/*
 * Routing key provider that answers "true" only when the request has an organization, the value
 * ProfileSynchronizationUtil.getEnglishOrNullValue gives for its short name is not blank, and its
 * code is not blank; in every other case it answers "false".
 */
package com.evtavan.xtrip.server.gds.sabre.profiles;

import com.evtavan.xtrip.common.model.gds.sabre.ProfileSynchronizationUtil;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.synchronization.sabreprofiles.SabreProfilesSynchronizationRequest;

public class SabreProfilesOrganizationHasNameAndDKKeyProvider extends BaseRoutingKeyProvider {

    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        SabreProfilesSynchronizationRequest req = ctx.getMandatoryObject(IBusGdsSabreContextKeys.PROFILE_SYNC_REQUEST);
        Organization org = req.getOrganization();
        // The null check comes first, so the && short-circuit keeps the later calls away from a
        // missing organization.
        if(org != null && !TextUtil.isBlank(ProfileSynchronizationUtil.getEnglishOrNullValue(org.getShortName()))
                && !TextUtil.isBlank(org.getCode())){
            // This provider returns only these two strings, "true" and "false".
            return Boolean.TRUE.toString();
        } else{
            return Boolean.FALSE.toString();
        }
    }
}
