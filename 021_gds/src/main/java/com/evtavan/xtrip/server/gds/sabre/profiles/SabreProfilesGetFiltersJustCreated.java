/*
 * Turns the filters recorded as created or updated into a list of Sabre profile unique IDs, one
 * per filter and in the same order. Each ID is built from the filter together with the request's
 * PCC. The request must be present, but the filter list may be missing.
 */
package com.evtavan.xtrip.server.gds.sabre.profiles;

import com.evtavan.xtrip.common.model.gds.sabre.ProfileSynchronizationUtil;
import com.evtavan.xtrip.common.model.profile.PNRBuilder;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.synchronization.sabreprofiles.SabreProfilesSynchronizationRequest;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SabreProfilesGetFiltersJustCreated
      extends BaseTargetsProvider<String> {

   public Collection<String> getTargets(MessageContext ctx) throws Exception {

      List<PNRBuilder> filters = ctx.getObject(IBusGdsSabreContextKeys.PROFILE_SYNC_FILTERS_CREATED_OR_UPDATED.name());

      SabreProfilesSynchronizationRequest synchRequest = ctx.getMandatoryObject(IBusGdsSabreContextKeys.PROFILE_SYNC_REQUEST.name());

      List<String> idList = new ArrayList<>();

      // A missing filter list gives an empty ID list instead of failing.
      if (filters != null) {
         for (PNRBuilder filter : filters) {
            // Each filter's ID is computed with the same PCC, taken from the request.
            idList.add(ProfileSynchronizationUtil.getSabreProfilesUniqueID(filter, synchRequest.getPcc()));
         }
      }

      return idList;
   }
}
