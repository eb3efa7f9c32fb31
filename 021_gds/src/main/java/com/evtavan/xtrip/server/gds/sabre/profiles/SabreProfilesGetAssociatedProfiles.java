/*
 * Stores the request's associated profiles under the to-add key. Later steps read that key, among
 * them the template merge, which removes entries from the stored list.
 */
package com.evtavan.xtrip.server.gds.sabre.profiles;

import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.synchronization.sabreprofiles.SabreProfilesSynchronizationRequest;

public class SabreProfilesGetAssociatedProfiles
      extends BaseProcessor {

   @Override
   public void process(MessageContext ctx) throws Exception {

      SabreProfilesSynchronizationRequest synchRequest = ctx.getMandatoryObject(IBusGdsSabreContextKeys.PROFILE_SYNC_REQUEST);

      ctx.putObject(IBusGdsSabreContextKeys.PROFILE_SYNC_ASSOCIATED_PROFILES_TO_ADD, synchRequest.getAssociatedProfiles());
   }
}
