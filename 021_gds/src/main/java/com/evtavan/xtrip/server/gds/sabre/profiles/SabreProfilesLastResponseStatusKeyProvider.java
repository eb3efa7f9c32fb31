/*
 * Routes true when the last response status is non-blank and not ERROR, for example OK or WARNING.
 * A blank status or ERROR routes false.
 */
package com.evtavan.xtrip.server.gds.sabre.profiles;

import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class SabreProfilesLastResponseStatusKeyProvider
      extends BaseRoutingKeyProvider {

   public String getRoutingKey(MessageContext ctx) throws Exception {

      String status = ctx.getObject(IBusGdsSabreContextKeys.PROFILE_SYNC_RESPONSE_STATUS);

      return !TextUtil.isBlank(status) && !"ERROR".equals(status) ? Boolean.TRUE.toString() : Boolean.FALSE.toString();
   }
}
