/*
 * Rebuilds the pricing of the product being exchanged, which is the current product's previous
 * product, from the booking node. Its issue date becomes the reservation creation date. Its fares
 * and taxes are cleared and then refilled from the exchanged pricing info of the ticket item whose
 * number matches its system number. Fees go into the same tax list as taxes. Finally the forms of
 * payment are recalculated.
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
import com.hititcs.crane.ws.main.TicketItemType;

import java.math.BigDecimal;

/**
 *  Обработчик, добавляющий данные обмена продуктом.
 *
 */
public class FlyArystanParserUpdateExchangeProductProcessor extends BaseProcessor {


    @Override
    public void process(MessageContext ctx) throws Exception {
        Product product = (Product) ctx.getMandatoryObject(IBusBookingContextKeys.PRODUCT);
        // Only the previous product is changed here; the current product in the context is only
        // used to reach it.
        Product exchange = product.getPreviousProduct();
        AirBookingType bookingNode = (AirBookingType) ctx.getMandatoryObject(IBusFlyArystanParserContextKeys.WS_BOOKING_NODE);
        exchange.setIssueDate(MiscUtil.toDateWithoutTimeZone(bookingNode.getAirReservation().getDateCreated()));

        // The lists are cleared before the ticket is looked up, so if no ticket matches, the
        // previous product is left with no fares or taxes.
        exchange.getFares().clear();
        exchange.getTaxes().clear();
        // The ticket number is derived by the helper from each item and compared with the previous
        // product's system number; the first match wins.
        com.hititcs.crane.ws.main.TicketItemType firstSell = bookingNode.getTicketInfo().getTicketItemList().stream()
                .filter(it -> {
                    return exchange.getSystemNumber().equals(FlyArystanParserHelper.getTicketNumber(it));
                })
                .findFirst().orElse(null);

        // The fare, tax, fee and payment-form updates all happen only when a matching ticket item
        // was found.
        if (firstSell != null) {
            //Заполняем тарифы и тарифные сборы
            BaseFareType baseFare = firstSell.getExchangedPricingInfo().getBaseFare();
            // The base fare keeps the currency given on the ticket, while the equivalent fare
            // below is stored as a bare amount.
            AirProductHelper.setBaseFare(exchange,SystemHelper.getMoney(baseFare.getAmount().getValue(), baseFare.getAmount().getCurrency().getCode()));
            AirProductHelper.setEquivalentFare(exchange,BigDecimal.valueOf(firstSell.getExchangedPricingInfo().getEquivBaseFare().getValue()));
            // A null tax list just means no tax entries are added.
            if (firstSell.getExchangedPricingInfo().getTaxes().getTaxList() != null) {
                for (AirTaxType taxNode : firstSell.getExchangedPricingInfo().getTaxes().getTaxList()) {
                    Tax tax = new Tax();
                    tax.setEquivalentAmount(BigDecimal.valueOf(taxNode.getTaxAmount().getValue()));
                    tax.setCode(taxNode.getTaxCode());
                    exchange.getTaxes().add(tax);
                }
            }
            // Fees are optional at both the container and the list level. For example, two taxes
            // and one fee give three Tax entries.
            if (firstSell.getExchangedPricingInfo().getFees() != null && firstSell.getExchangedPricingInfo().getFees().getFeeList() != null) {
                for (AirFeeType feeNode : firstSell.getExchangedPricingInfo().getFees().getFeeList()) {
                    Tax tax = new Tax();
                    tax.setEquivalentAmount(BigDecimal.valueOf(feeNode.getFeeAmount().getValue()));
                    tax.setCode(feeNode.getFeeCode());
                    exchange.getTaxes().add(tax);
                }
            }
            // Обновление сумм формы оплаты
            AirProductHelper.updateFops(exchange);
        }
    }
}
