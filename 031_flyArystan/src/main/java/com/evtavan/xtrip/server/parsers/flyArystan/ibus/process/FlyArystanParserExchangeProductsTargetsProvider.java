/*
 * Picks the booking's ticket items that were issued in exchange for another ticket and orders them
 * so that a ticket comes after the ticket it replaced when both are picked. When an exchange
 * document is in the context, only tickets whose number matches one of the document's product
 * numbers are considered. A ticket's number is always taken from its first conjunctive ticket.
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
import com.hititcs.crane.ws.main.TicketItemType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class FlyArystanParserExchangeProductsTargetsProvider extends BaseTargetsProvider<TicketItemType> {

    @Override
    public Collection<TicketItemType> getTargets(MessageContext ctx) {
        FlyArystanExchangeDocument doc = (FlyArystanExchangeDocument) ctx.getObject(IBusParsersContextKeys.EXCHANGE_DOCUMENT);
        // The exchange document may be absent, but the booking node must be present.
        AirBookingType bookingNode = ctx.getMandatoryObject(IBusFlyArystanParserContextKeys.WS_BOOKING_NODE);

        //берем только те, номера которых определены в документе
        Stream<TicketItemType> s = bookingNode.getTicketInfo().getTicketItemList().stream();

        if (doc != null) {
            Set<String> productNumbers = doc.getProducts().stream().map(FlyArystanProductData::getProductNumber).collect(Collectors.toSet());
            // A ticket matches on its full number or on its number without the first three
            // characters; for example, ticket "4651234567890" matches product "1234567890".
            // substring(3) throws on a number shorter than three characters.
            s = s.filter(it -> productNumbers.contains(getTicketNumber(it)) || productNumbers.contains(getTicketNumber(it).substring(3)));
        }

        //берем только те, которые были обменены
        Map<String, TicketItemType> exchanges = s
                .filter(it -> !TextUtil.isBlank(it.getIssuedInExchangeFor()))
                .collect(Collectors.toMap(FlyArystanParserExchangeProductsTargetsProvider::getTicketNumber, Function.identity()));

        //есть обменные в результате обменных - их тоже берем
        Map<String, String> dependencies = exchanges.values().stream().filter(it -> exchanges.containsKey(it.getIssuedInExchangeFor()))
                .collect(Collectors.toMap(FlyArystanParserExchangeProductsTargetsProvider::getTicketNumber, TicketItemType::getIssuedInExchangeFor));

        //выстраиваем в соответствии с цепочками зависимостей
        List<TicketItemType> result = new ArrayList<>(exchanges.size());
        // Each pass emits the tickets that wait on no remaining ticket. For example, with A
        // exchanged for an unpicked ticket, B for A and C for B, the dependencies are B→A and C→B,
        // so the passes emit A, then B, then C.
        while (!exchanges.isEmpty()) {
            List<Map.Entry<String, TicketItemType>> entries = exchanges.entrySet().stream().filter(e -> !dependencies.containsKey(e.getKey())).collect(Collectors.toList());
            Set<String> numbers = entries.stream().map(Map.Entry::getKey).collect(Collectors.toSet());
            result.addAll(entries.stream().map(Map.Entry::getValue).collect(Collectors.toList()));
            // Dependencies whose parent was emitted in this pass are dropped, so their children
            // qualify in the next pass.
            dependencies.entrySet().removeIf(e -> numbers.contains(e.getValue()));
            // Removal works on the collected list, not on the stream over the map, so the map is
            // not changed while it is being streamed.
            entries.forEach(exchanges.entrySet()::remove);
        }

        // Chains keep their order, but tickets emitted in the same pass follow the map's iteration
        // order, which is not defined.
        return result;
    }


    /**
     * This number is the key for both maps above, so two picked items with the same first number
     * make toMap throw IllegalStateException; an empty conjunctive list makes get(0) throw.
     */
    private static String getTicketNumber(TicketItemType ticketItem) {
        return ticketItem.getConjunctiveTicketList().get(0).getTicketNumber();
    }

}
