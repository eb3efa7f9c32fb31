/*
 * Builds the form-of-payment list for a sold ticket from the ticket item node in the context and
 * stores it under FOPS_DATA, removing any exchange payment list. Each payment detail becomes one
 * item with a mapped payment type and its amount, and the ticket-level fee total is subtracted
 * from the first item only. When the ticket has no payment details, a single cash item of zero is
 * recorded.
 */
package com.evtavan.xtrip.server.parsers.flyArystan.ibus.process;

import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.parsers.model.FopItem;
import com.evtavan.xtrip.common.parsers.model.IBusParsersContextKeys;
import com.evtavan.xtrip.common.parsers.model.flyArystan.IBusFlyArystanParserContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.hititcs.crane.ws.main.AmountType;
import com.hititcs.crane.ws.main.FareType;
import com.hititcs.crane.ws.main.FeesType;
import com.hititcs.crane.ws.main.PaymentDetailType;
import com.hititcs.crane.ws.main.TicketItemType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class FlyArystanParserCreateSellFopItemsProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        TicketItemType ticketNode = ctx.getMandatoryObject(IBusFlyArystanParserContextKeys.WS_TICKET_ITEM_NODE);

        List<FopItem> fops = new ArrayList<>();
        // The list is put into the context before it is filled, so items added afterwards are seen
        // through the same reference, and the early return below still leaves the one-item list in
        // place.
        ctx.putObject(IBusParsersContextKeys.FOPS_DATA, fops);
        // Clearing the exchange list leaves only the sell list in the context for this ticket.
        ctx.removeObject(IBusParsersContextKeys.EXCHANGE_FOPS_DATA);

        // Only a null container or a null list takes this branch; an empty list runs the loop zero
        // times and leaves the stored list empty.
        if (ticketNode.getPaymentDetails() == null || ticketNode.getPaymentDetails().getPaymentDetailList() == null) {
            FopItem fopItem = new FopItem();
            fops.add(fopItem);
            fopItem.setPaymentType(PaymentType.CASH);
            fopItem.setAmount(BigDecimal.ZERO);
            return;
        }

        for (PaymentDetailType paymentNode : ticketNode.getPaymentDetails().getPaymentDetailList()) {
            FopItem fopItem = new FopItem();
            // The item is added before its amount is worked out, so fops.size() == 1 below holds
            // only while the first payment detail is handled.
            fops.add(fopItem);

            fopItem.setPaymentType(FlyArystanParserHelper.getPaymentType(paymentNode.getPaymentType()));

            // The ticket-level fee total is taken off the first payment item only; for example
            // payments of 120 and 80 with fees of 20 give 100 and 80.
            BigDecimal amount = BigDecimal.valueOf(paymentNode.getPaymentAmount().getValue());

            // Any null along this chain (no pricing, no fees, no total) gives an empty Optional,
            // and then no fee is subtracted.
            Optional<BigDecimal> optionalFeeTotalAmount = Optional.ofNullable(ticketNode.getPricingInfo())
                    .map(FareType::getFees)
                    .map(FeesType::getTotalAmount)
                    .map(AmountType::getValue)
                    .map(BigDecimal::valueOf);

            // Nothing limits the result at zero; a first payment of 10 with fees of 20 gives -10.
            if (optionalFeeTotalAmount.isPresent() && fops.size() == 1) {
                amount = amount.subtract(optionalFeeTotalAmount.get());
            }
            fopItem.setAmount(amount);
        }

    }

}
