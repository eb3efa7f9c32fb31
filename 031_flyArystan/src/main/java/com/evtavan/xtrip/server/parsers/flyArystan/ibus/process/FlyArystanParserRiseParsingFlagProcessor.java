/*
 * Sets the parsing mode flag in the message context to TRUE, overwriting any earlier value under
 * that key; it never reads or clears it.
 */
package com.evtavan.xtrip.server.parsers.flyArystan.ibus.process;

import com.evtavan.xtrip.common.parsers.model.flyArystan.IBusFlyArystanParserContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

@SuppressWarnings("unused")
public class FlyArystanParserRiseParsingFlagProcessor extends BaseProcessor{

  @Override
  public void process(MessageContext ctx) throws Exception {
    ctx.putObject(IBusFlyArystanParserContextKeys.PARSING_MODE,Boolean.TRUE);
  }

}
