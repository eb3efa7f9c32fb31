/*
 * Routes on whether an original unique ID is present: a non-blank value gives true, and anything
 * else gives false. TextUtil decides what counts as blank.
 */
package com.evtavan.xtrip.server.gds.sabre.profiles;

import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class SabreProfilesHasUniqueIDKeyProvider
      extends BaseRoutingKeyProvider {

   public String getRoutingKey(MessageContext ctx) throws Exception {

      String uniqueId = ctx.getObject(IBusGdsSabreContextKeys.PROFILE_SYNC_ORIGINAL_UNIQUE_ID);

      if (!TextUtil.isBlank(uniqueId)) {
         return Boolean.TRUE.toString();
      }
      else {
         return Boolean.FALSE.toString();
      }
   }
}
