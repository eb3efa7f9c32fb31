/*
 * Settles the status after the read that precedes a delete. It fetches the error and warning
 * lists, which must already be in the context, and empties the error list. It then records WARNING
 * when any warning is present and OK otherwise.
 */
package com.evtavan.xtrip.server.gds.sabre.profiles;

import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.List;

public class SabreProfilesAnalyzeErrorsAfterReadForDelete
      extends BaseProcessor {

   @Override
   public void process(MessageContext ctx) throws Exception {
      List<Message> errors = ctx.getMandatoryObject(IBusGdsSabreContextKeys.PROFILE_SYNC_RESPONSE_ERRORS);
      List<Message> warnings = ctx.getMandatoryObject(IBusGdsSabreContextKeys.PROFILE_SYNC_RESPONSE_WARNINGS);

      errors.clear(); // errors are discarded; only warnings affect the status
      // The status is written after the clear, so later readers find an empty error list whatever
      // status is set.
      ctx.putObject(IBusGdsSabreContextKeys.PROFILE_SYNC_RESPONSE_STATUS, warnings.size() > 0 ? "WARNING" : "OK");
   }
}
