/*
 * Removes each profile from the to-add list whose unique ID matches an associated unique ID of the
 * template. This way profiles the template already carries are not added again. The to-add list
 * must be present and is changed in place, while the template list may be missing.
 */
package com.evtavan.xtrip.server.gds.sabre.profiles;

import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.synchronization.sabreprofiles.SabreProfilesAssociatedProfileData;
import com.zendanix.eps.schemas.AssociatedProfilesType;

import java.util.List;

public class SabreProfilesMergeTemplateAndAddAssociatedProfiles
      extends BaseProcessor {

   @Override
   public void process(MessageContext ctx) throws Exception {
      List<SabreProfilesAssociatedProfileData> associatedProfilesToAdd = ctx.getMandatoryObject(IBusGdsSabreContextKeys.PROFILE_SYNC_ASSOCIATED_PROFILES_TO_ADD);
      List<AssociatedProfilesType> templateAssociatedProfiles = ctx.getObject(IBusGdsSabreContextKeys.PROFILE_SYNC_TEMPLATE_ASSOCIATED_PROFILES);

      // Without template profiles, the to-add list is left as it is.
      if (templateAssociatedProfiles != null) {
         // IDs are compared with TextUtil.isSame. Example: to-add IDs [P1, P2] with template IDs
         // [P2] leave [P1].
         associatedProfilesToAdd.removeIf(
            profile -> templateAssociatedProfiles.stream()
               .anyMatch(
                  templateProfile -> TextUtil.isSame(templateProfile.getAssocUniqueID(), profile.getUniqueID())
               )
         );
      }
   }
}
