/*
 * Moves the page counter forward by one. The page number must already be in the context, and the
 * new value replaces it under the same key.
 */
package com.evtavan.xtrip.server.gds.sabre.profiles;

import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class SabreProfilesIncreasePageNumber
      extends BaseProcessor {

   @Override
   public void process(MessageContext ctx) throws Exception {
      int pageNumber = ctx.getMandatoryObject(IBusGdsSabreContextKeys.PAGE_NUMBER);

      ctx.putObject(IBusGdsSabreContextKeys.PAGE_NUMBER, pageNumber + 1);
   }
}
