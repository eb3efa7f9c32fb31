package com.evtavan.xtrip.server.gds.sabre.profiles;

import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

/**
 * Routes on the deleted-profile-found flag. Only Boolean.TRUE gives the key true; false and a
 * missing value (null) both give false.
 */
public class SabreProfilesDLStatusWasFoundKeyProvider
      extends BaseRoutingKeyProvider {

   public String getRoutingKey(MessageContext ctx) throws Exception {

      Boolean wasDLfound = ctx.getObject(IBusGdsSabreContextKeys.PROFILE_SYNC_DELETED_PROFILE_FOUND);

      return Boolean.TRUE.equals(wasDLfound)? Boolean.TRUE.toString() : Boolean.FALSE.toString();
   }
}
