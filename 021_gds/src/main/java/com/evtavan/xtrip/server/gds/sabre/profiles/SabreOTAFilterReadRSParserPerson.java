/*
 * Reorders the person's parsed associated profiles to follow the order stored in a filter read
 * from Sabre, and merges the read's error and warning messages into the shared context lists. The
 * list under PROFILE_SYNC_PARSED_ASSOCIATED_PROFILES is rearranged in place rather than replaced,
 * so every holder of that list sees the new order. If the response has no associated-profile list,
 * the order stays as parsed.
 */
package com.evtavan.xtrip.server.gds.sabre.profiles;

import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.synchronization.sabreprofiles.SabreProfilesAssociatedProfileData;
import com.evtavan.xtrip.server.model.synchronization.sabreprofiles.SabreProfilesSynchronizationRequest;
import com.zendanix.eps.schemas.FilterAssociatedProfilesType;
import com.zendanix.eps.schemas.SabreOTAProfileReadRS;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import static com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys.*;

public class SabreOTAFilterReadRSParserPerson extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        SabreOTAProfileReadRS response = (SabreOTAProfileReadRS) ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
        List<Message> errors = ctx.getMandatoryObject(PROFILE_SYNC_RESPONSE_ERRORS);
        List<Message> warnings = ctx.getMandatoryObject(PROFILE_SYNC_RESPONSE_WARNINGS);
        List<SabreProfilesAssociatedProfileData> profileAssociatedProfiles = ctx.getMandatoryObject(PROFILE_SYNC_PARSED_ASSOCIATED_PROFILES);
        List<Message> localErrors = new ArrayList<>();
        List<Message> localWarnings = new ArrayList<>();
        SabreProfileServicesUtil.getMessagesFromResponse(response.getResponseMessage(), localErrors, localWarnings,
                SabreProfileServicesUtil.getSabreProfilesAssociatedProfileInfo((SabreProfilesSynchronizationRequest) ctx.getObject(PROFILE_SYNC_REQUEST)));
        if (response.getChoice() != null && response.getChoice().getFilter() != null
                && response.getChoice().getFilter().getAssociatedProfileList() != null) {
            List<FilterAssociatedProfilesType> filterAssociatedProfiles = response.getChoice().getFilter().getAssociatedProfileList();
            sortProfiles(profileAssociatedProfiles, filterAssociatedProfiles);
        }
        errors.addAll(localErrors);
        warnings.addAll(localWarnings);
    }

    // Profiles listed in the filter come first, in the filter's order; the remaining ones follow.
    private void sortProfiles(List<SabreProfilesAssociatedProfileData> profileAssociatedProfiles,
                              List<FilterAssociatedProfilesType> filterAssociatedProfiles) {
        // Sorts the filter entries themselves, keyed on getOrderSequenceNo, which fixes the order
        // of the selected profiles below.
        SabreProfileServicesUtil.sortByOrderSequenceNumber(filterAssociatedProfiles, FilterAssociatedProfilesType::getOrderSequenceNo);
        // Each filter entry maps to the first parsed profile with a matching unique ID. Entries
        // with no match are dropped, and distinct removes a profile named by two entries. For
        // parsed [A, B, C] and filter entries C (seq 2), A (seq 1) and an unknown ID (seq 3), the
        // result is [A, C].
        List<SabreProfilesAssociatedProfileData> selectedAssociatedProfiles = filterAssociatedProfiles.stream().map(filterProfile ->
                profileAssociatedProfiles.stream().filter(profile -> TextUtil.isSame(filterProfile.getAssocUniqueID(), profile.getUniqueID()))
                        .findFirst().orElse(null)).filter(Objects::nonNull).distinct().collect(Collectors.toList());
        // The profiles not named by the filter are computed with CollectionUtil.subtract,
        // comparing with MiscUtil.equals; in the example this gives [B].
        Collection<SabreProfilesAssociatedProfileData> notSelectedAssociatedProfiles = CollectionUtil.subtract(profileAssociatedProfiles,
                selectedAssociatedProfiles, (first, second) -> MiscUtil.equals(first, second), false);
        // The selected profiles sit in a separate list built above, so clearing the original
        // before refilling it keeps them. The example ends as [A, C, B].
        profileAssociatedProfiles.clear();
        profileAssociatedProfiles.addAll(selectedAssociatedProfiles);
        profileAssociatedProfiles.addAll(notSelectedAssociatedProfiles);
    }

}
