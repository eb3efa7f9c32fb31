/*
 * Fills penalty and payment data for a ticket that replaces an earlier product. It sums refund
 * penalties onto the product and copies the previous product's vendor payments into the exchange
 * payment list. It then builds the new payment list from the ticket's payment details and
 * subtracts the previous product's total equivalent fare from the first payment. Both lists are
 * put into the context under parser keys for later processors.
 */
package com.evtavan.xtrip.server.parsers.flyArystan.ibus.process;

import com.evtavan.xtrip.common.model.booking.IBusBookingContextKeys;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.ProductFop;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.parsers.model.FopItem;
import com.evtavan.xtrip.common.parsers.model.IBusParsersContextKeys;
import com.evtavan.xtrip.common.parsers.model.flyArystan.IBusFlyArystanParserContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.hititcs.crane.ws.main.PaymentDetailType;
import com.hititcs.crane.ws.main.PenaltyType;
import com.hititcs.crane.ws.main.TicketItemType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * Creates penalty and FOP items.
 */
public class FlyArystanParserCreatePenaltyAndExchangeFopItemsProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        Product prod = ctx.getMandatoryObject(IBusBookingContextKeys.PRODUCT);
        TicketItemType ticketNode = ctx.getMandatoryObject(IBusFlyArystanParserContextKeys.WS_TICKET_ITEM_NODE);
        // The penalty is set only when refund pricing information exists and carries a penalty
        // list.
        List<PenaltyType> penaltyList = (ticketNode.getRefundPricingInfo() != null) ? ticketNode.getRefundPricingInfo().getPenaltyList() : null;
        if (penaltyList != null) {
            // Non-null amounts are summed. For example, 20 and 15 give 35, and an empty or
            // all-null list yields zero, which is still set.
            BigDecimal penalty = penaltyList.stream().map(it -> it.getAmount().getValue()).filter(Objects::nonNull).
                    map(BigDecimal::valueOf).reduce(BigDecimal.ZERO, BigDecimal::add);
            prod.setPenalty(penalty);
        }
        Product exchange = prod.getPreviousProduct();
        List<ProductFop> exchangeVendorFops = AirProductHelper.getVendorFops(exchange);
        // Each vendor payment of the previous product becomes an item with the same type and
        // amount value.
        List<FopItem> exchangeFopsData = exchangeVendorFops.stream().map(it->{
            FopItem item = new FopItem();
            item.setPaymentType(it.getType());
            item.setAmount(it.getAmount().getValue());
            return item;
        }).collect(Collectors.toList());
        ctx.putObject(IBusParsersContextKeys.EXCHANGE_FOPS_DATA,exchangeFopsData);
        List<FopItem> fops = new ArrayList<>();
        // The empty list goes into the context first and is filled in place below.
        ctx.putObject(IBusParsersContextKeys.FOPS_DATA,fops);
        // Ensures the exchanged fare is subtracted once only.
        boolean subtracted = false;
        if(ticketNode.getPaymentDetails()!=null&&ticketNode.getPaymentDetails().getPaymentDetailList()!=null){
            for(PaymentDetailType paymentNode: ticketNode.getPaymentDetails().getPaymentDetailList()){
                FopItem fopItem = new FopItem();
                fops.add(fopItem);
                fopItem.setPaymentType(FlyArystanParserHelper.getPaymentType(paymentNode.getPaymentType()));
                // With payments 300 and 50 and a previous total equivalent fare of 200, the items
                // become 100 and 50. A first payment of 150 would give -50.
                if(subtracted){
                    fopItem.setAmount(BigDecimal.valueOf(paymentNode.getPaymentAmount().getValue()));
                }else{
                    // the exchanged ticket's fare is deducted from the first payment only
                    fopItem.setAmount(BigDecimal.valueOf(paymentNode.getPaymentAmount().getValue())
                            .subtract(AirProductHelper.getTotalEquivalentFare(exchange)));
                    subtracted = true;
                }
            }
        }else{
            // Without payment details, one cash item of zero is added, and no fare is subtracted.
            FopItem fopItem = new FopItem();
            fops.add(fopItem);
            fopItem.setPaymentType(PaymentType.CASH);
            fopItem.setAmount(BigDecimal.ZERO);
        }
    }
}
