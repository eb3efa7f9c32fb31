/*
 * Collects the booking's ticket items that were not issued in exchange for other tickets. When an
 * exchange document is present, only items whose number appears among the document's products are
 * kept.
 */
package com.evtavan.xtrip.server.parsers.flyArystan.ibus.process;

import com.evtavan.xtrip.common.parsers.model.IBusParsersContextKeys;
import com.evtavan.xtrip.common.parsers.model.flyArystan.FlyArystanExchangeDocument;
import com.evtavan.xtrip.common.parsers.model.flyArystan.FlyArystanProductData;
import com.evtavan.xtrip.common.parsers.model.flyArystan.IBusFlyArystanParserContextKeys;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.hititcs.crane.ws.main.AirBookingType;
import com.hititcs.crane.ws.main.TicketInfoType;
import com.hititcs.crane.ws.main.TicketItemType;

import java.util.Collection;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

@SuppressWarnings("unused")
public class FlyArystanParserSellProductsTargetsProvider extends BaseTargetsProvider<TicketItemType> {

  @Override
  public Collection<TicketItemType> getTargets(MessageContext ctx) {
    FlyArystanExchangeDocument doc = (FlyArystanExchangeDocument) ctx.getObject(IBusParsersContextKeys.EXCHANGE_DOCUMENT);
    AirBookingType bookingNode = ctx.getMandatoryObject(IBusFlyArystanParserContextKeys.WS_BOOKING_NODE);
    TicketInfoType ticketInfo = bookingNode.getTicketInfo();
    // With no ticket info the result is an empty list.
    Stream<TicketItemType> s = (ticketInfo == null) ? Stream.empty() : ticketInfo.getTicketItemList().stream();
    if (doc != null) {
      Set<String> productNumbers = doc.getProducts().stream().map(FlyArystanProductData::getProductNumber).collect(Collectors.toSet());
      // The first conjunctive ticket's number is compared both whole and without its first three
      // characters. For example, "4651234567890" matches a document number of "4651234567890" or
      // "1234567890". The list must be non-empty and the number at least three characters long.
      s = s.filter(it -> productNumbers.contains(it.getConjunctiveTicketList().get(0).getTicketNumber())
        || productNumbers.contains(it.getConjunctiveTicketList().get(0).getTicketNumber().substring(3)));
    }
    // Items with a non-blank issued-in-exchange-for value are excluded.
    return s.filter(it -> TextUtil.isBlank(it.getIssuedInExchangeFor())).collect(Collectors.toList());
  }
}
