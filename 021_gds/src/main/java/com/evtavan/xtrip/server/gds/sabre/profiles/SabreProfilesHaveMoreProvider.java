package com.evtavan.xtrip.server.gds.sabre.profiles;

import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseConditionProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

/**
 * Matches when the have-more flag in the context is true. The flag must be present, and its
 * Boolean value is unboxed into the result.
 */
public class SabreProfilesHaveMoreProvider
      extends BaseConditionProvider {

   public boolean matches(MessageContext ctx) throws Exception {
      return ctx.getMandatoryObject(IBusGdsSabreContextKeys.HAVE_MORE);
   }
}
