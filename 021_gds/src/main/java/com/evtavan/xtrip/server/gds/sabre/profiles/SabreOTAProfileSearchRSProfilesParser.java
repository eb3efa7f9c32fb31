/*
 * Turns a profile search response from the message context into profile summaries and appends them
 * to the shared found-profiles list. A response with a single profile yields one entry. A response
 * with a profile list yields one entry per listed profile that has an identity block, and only
 * this list form can set the have-more flag written back to the context. The two convert overloads
 * map both identity block types field for field.
 */
package com.evtavan.xtrip.server.gds.sabre.profiles;

import com.evtavan.xtrip.common.model.profile.SabreProfilesProfileInfo;
import com.evtavan.xtrip.common.model.profile.SabreProfilesProfileType;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.eps.schemas.ProfileSearchRSTPAIdentityType;
import com.zendanix.eps.schemas.SabreOTAProfileSearchRS;
import com.zendanix.eps.schemas.SearchProfileType;
import com.zendanix.eps.schemas.SearchRSProfileInfoType;
import com.zendanix.eps.schemas.TPAIdentityType;
import com.zendanix.eps.schemas.YesNoType;

import java.util.ArrayList;
import java.util.List;

public class SabreOTAProfileSearchRSProfilesParser extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        SabreOTAProfileSearchRS response = (SabreOTAProfileSearchRS) ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
        // The list is shared through the context and is only added to here, so repeated runs, such
        // as one per result page, accumulate into it.
        List<SabreProfilesProfileInfo> profilesData = (List<SabreProfilesProfileInfo>) ctx.getMandatoryObject(IBusGdsSabreContextKeys.PROFILE_SYNC_FOUND_PROFILES);

        SearchRSProfileInfoType profilesInfo = response.getChoice() != null
                ? response.getChoice().getProfileInfo()
                : null;
        // Results are gathered locally and merged at the end, so if a conversion throws, the
        // shared list is left untouched.
        List<SabreProfilesProfileInfo> localProfilesData = new ArrayList<>();
        boolean haveMore = false;
        if (profilesInfo != null) {
            // A single profile without an identity block does not end the check; the profile-list
            // branch below is tried instead.
            if ((profilesInfo.getProfile() != null) &&
                    (profilesInfo.getProfile().getTPAIdentity() != null)) {
                localProfilesData.add(convert(profilesInfo.getProfile().getTPAIdentity()));
            } else if ((profilesInfo.getProfileList() != null) &&
                    !profilesInfo.getProfileList().getProfileList().isEmpty()) {
                // Entries without an identity block are skipped, so three listed profiles with one
                // missing identity give two results.
                for (SearchProfileType spt : profilesInfo.getProfileList().getProfileList()) {
                    if (spt.getTPAIdentity() != null) {
                        localProfilesData.add(convert(spt.getTPAIdentity()));
                    }
                }
                if (profilesInfo.getProfileList().getHaveMore() == YesNoType.Y) {
                    haveMore = true;
                }
            }
        }

        profilesData.addAll(localProfilesData);
        // Written on every run and false unless the list form says Y, so a true value from an
        // earlier page is replaced.
        ctx.putObject(IBusGdsSabreContextKeys.HAVE_MORE, haveMore);
    }

    private SabreProfilesProfileInfo convert(TPAIdentityType tpaId) {
        SabreProfilesProfileInfo profileData = new SabreProfilesProfileInfo();
        profileData.setUniqueId(tpaId.getUniqueID());
        profileData.setPcc(tpaId.getDomainID());
        profileData.setName(tpaId.getProfileName());
        profileData.setDescription(tpaId.getProfileDescription());
        if (tpaId.getProfileTypeCode() != null) {
            // The type is matched by enum constant name; a code with no constant of the same name
            // makes valueOf throw IllegalArgumentException.
            profileData.setType((SabreProfilesProfileType.valueOf (tpaId.getProfileTypeCode().name())));
        }
        return profileData;
    }

    private SabreProfilesProfileInfo convert(ProfileSearchRSTPAIdentityType tpaId) {
        SabreProfilesProfileInfo profileData = new SabreProfilesProfileInfo();
        profileData.setUniqueId(tpaId.getUniqueID());
        profileData.setPcc(tpaId.getDomainID());
        profileData.setName(tpaId.getProfileName());
        profileData.setDescription(tpaId.getProfileDescription());
        if (tpaId.getProfileTypeCode() != null) {
            profileData.setType((SabreProfilesProfileType.valueOf (tpaId.getProfileTypeCode().name())));
        }
        return profileData;
    }
}
