/*
 * Returns "true" when the ticket item has refund pricing info and "false" when it is null, so the
 * next step can be routed on that.
 */
package com.evtavan.xtrip.server.parsers.flyArystan.ibus.process;

import com.evtavan.xtrip.common.parsers.model.flyArystan.IBusFlyArystanParserContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.hititcs.crane.ws.main.TicketItemType;

@SuppressWarnings("unused")
public class FlyArystanParserProductRefundedRoutingKeyProvider extends BaseRoutingKeyProvider {

  @Override
  public String getRoutingKey(MessageContext ctx) throws Exception {
    TicketItemType ticketNode = ctx.getMandatoryObject(IBusFlyArystanParserContextKeys.WS_TICKET_ITEM_NODE);
    // Boolean.toString gives exactly lowercase "true" or "false", so routes must use these keys.
    return (ticketNode.getRefundPricingInfo()==null ? Boolean.FALSE : Boolean.TRUE).toString();
  }
}
