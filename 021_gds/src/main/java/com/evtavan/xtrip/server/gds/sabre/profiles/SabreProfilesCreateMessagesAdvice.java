/*
 * Advice that runs before the step and puts new, empty error and warning lists into the context
 * under the response keys. Later processors fetch these lists as mandatory objects and add to,
 * clear or count the same instances.
 */
package com.evtavan.xtrip.server.gds.sabre.profiles;

import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.List;

public class SabreProfilesCreateMessagesAdvice
      extends BaseAdvice {

   public void before(MessageContext ctx) throws Exception {
      List<Message> errors = new ArrayList<>();
      ctx.putObject(IBusGdsSabreContextKeys.PROFILE_SYNC_RESPONSE_ERRORS, errors);

      List<Message> warnings = new ArrayList<>();
      ctx.putObject(IBusGdsSabreContextKeys.PROFILE_SYNC_RESPONSE_WARNINGS, warnings);
   }
}
