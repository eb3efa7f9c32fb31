/*
 * Folds the associated profiles parsed from template data into the list of associated profiles
 * already parsed for this synchronization, as one pipeline step that reads both lists from the
 * message context. The parsed list is changed in place, so later steps see the merged result
 * through the same context entry, and nothing new is put into the context.
 */
package com.evtavan.xtrip.server.gds.sabre.profiles;

import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.synchronization.sabreprofiles.SabreProfilesAssociatedProfileData;
import com.zendanix.eps.schemas.AssociatedProfilesType;

import java.util.List;

public class SabreProfilesMergeTemplateAndParsedAssociatedProfiles extends BaseProcessor{
    @Override
    public void process(MessageContext ctx) throws Exception {
        List<SabreProfilesAssociatedProfileData> associatedProfiles = ctx.getMandatoryObject(IBusGdsSabreContextKeys.PROFILE_SYNC_PARSED_ASSOCIATED_PROFILES);
        List<AssociatedProfilesType> templateAssociatedProfiles = ctx.getObject(IBusGdsSabreContextKeys.PROFILE_SYNC_TEMPLATE_ASSOCIATED_PROFILES);
        // The template entry is optional; when it is absent the parsed list stays as it was.
        if (templateAssociatedProfiles != null) {
            List<SabreProfilesAssociatedProfileData> parsedAssociatedProfiles = SabreProfileServicesUtil.parseAssociatedProfilesTypes(templateAssociatedProfiles);
            // Entries are matched by comparing unique IDs with TextUtil.isSame, and
            // CollectionUtil.merge decides how matched and unmatched entries end up in the first
            // list.
            CollectionUtil.merge(associatedProfiles, parsedAssociatedProfiles,
                    (first, second) -> TextUtil.isSame(first.getUniqueID(),
                            second.getUniqueID()));
        }
    }
}
