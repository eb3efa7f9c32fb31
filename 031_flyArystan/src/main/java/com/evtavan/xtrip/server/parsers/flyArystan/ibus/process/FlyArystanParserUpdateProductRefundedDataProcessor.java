/*
 * Rebuilds the refunded product's pricing from the ticket item's refund pricing info. The issue
 * date comes from the reservation creation date. Fares, taxes and contract relations are cleared,
 * and then the base and equivalent fares are set. Taxes and fees become Tax entries, and penalty
 * amounts are summed. The forms of payment are recalculated last, from the rebuilt amounts.
 */
package com.evtavan.xtrip.server.parsers.flyArystan.ibus.process;

import com.evtavan.xtrip.common.model.booking.IBusBookingContextKeys;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.Tax;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.parsers.model.flyArystan.IBusFlyArystanParserContextKeys;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.hititcs.crane.ws.main.AirBookingType;
import com.hititcs.crane.ws.main.AirFeeType;
import com.hititcs.crane.ws.main.AirTaxType;
import com.hititcs.crane.ws.main.BaseFareType;
import com.hititcs.crane.ws.main.PenaltyType;
import com.hititcs.crane.ws.main.TicketItemType;

import java.math.BigDecimal;
import java.util.List;
import java.util.Objects;

/**
 * Обработчик, обновляющий реквизиты продукта возврата.
 *
 */
public class FlyArystanParserUpdateProductRefundedDataProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        AirBookingType bookingNode = (AirBookingType) ctx.getMandatoryObject(IBusFlyArystanParserContextKeys.WS_BOOKING_NODE);
        TicketItemType ticketNode = (TicketItemType) ctx.getMandatoryObject(IBusFlyArystanParserContextKeys.WS_TICKET_ITEM_NODE);
        Product prod = (Product) ctx.getMandatoryObject(IBusBookingContextKeys.PRODUCT);
        prod.setIssueDate(MiscUtil.toDateWithoutTimeZone(bookingNode.getAirReservation().getDateCreated()));

        // Contract relations are cleared as well, unlike in the exchange processor, so the
        // refunded product keeps none from earlier processing.
        prod.getFares().clear();
        prod.getTaxes().clear();
        AirProductHelper.getContractRelations(prod).clear();
        // The refund pricing info and its base fare are dereferenced without checks, so they must
        // be present on the ticket item.
        BaseFareType baseFare = ticketNode.getRefundPricingInfo().getBaseFare();
        AirProductHelper.setBaseFare(prod, SystemHelper.getMoney(baseFare.getAmount().getValue(), baseFare.getAmount().getCurrency().getCode()));
        AirProductHelper.setEquivalentFare(prod, BigDecimal.valueOf(ticketNode.getRefundPricingInfo().getEquivBaseFare().getValue()));
        // Only the tax list inside the taxes node is null-checked; a null list adds nothing.
        if (ticketNode.getRefundPricingInfo().getTaxes().getTaxList() != null) {
            for (AirTaxType taxNode : ticketNode.getRefundPricingInfo().getTaxes().getTaxList()) {
                Tax tax = new Tax();
                tax.setEquivalentAmount(BigDecimal.valueOf(taxNode.getTaxAmount().getValue()));
                tax.setCode(taxNode.getTaxCode());
                prod.getTaxes().add(tax);
            }
        }
        // As with taxes, fees are stored as Tax entries, and either a missing fees node or a
        // missing list is tolerated.
        if (ticketNode.getRefundPricingInfo().getFees() != null && ticketNode.getRefundPricingInfo().getFees().getFeeList() != null) {
            for (AirFeeType feeNode : ticketNode.getRefundPricingInfo().getFees().getFeeList()) {
                Tax tax = new Tax();
                tax.setEquivalentAmount(BigDecimal.valueOf(feeNode.getFeeAmount().getValue()));
                tax.setCode(feeNode.getFeeCode());
                prod.getTaxes().add(tax);
            }
        }

        // A null penalty list leaves the product's penalty untouched, while an empty list sets it
        // to zero.
        List<PenaltyType> penaltyList = ticketNode.getRefundPricingInfo().getPenaltyList();
        if (penaltyList != null) {
            // Null amounts are skipped before summing. For example, amounts 10, null and 5.5 give
            // a penalty of 15.5.
            BigDecimal penalty = penaltyList.stream()
                    .map(it -> {
                        return it.getAmount().getValue();
                    })
                    .filter(Objects::nonNull)
                    .map(BigDecimal::valueOf)
                    .reduce(BigDecimal.ZERO,BigDecimal::add);
            prod.setPenalty(penalty);
        }


        // This must run after the fares, taxes and penalty are rebuilt so the forms of payment
        // match the new amounts.
        AirProductHelper.updateFops(prod);
    }
}
