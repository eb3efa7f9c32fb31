/*
 * Copies pricing from the ticket item node in the context onto the context's product. It sets the
 * base fare as money with its currency and the equivalent fare as a bare amount. It then appends
 * one `Tax` per tax entry and per fee entry, with fees added after taxes.
 */
package com.evtavan.xtrip.server.parsers.flyArystan.ibus.process;

import com.evtavan.xtrip.common.model.booking.IBusBookingContextKeys;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.Tax;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.parsers.model.flyArystan.IBusFlyArystanParserContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.hititcs.crane.ws.main.AirFeeType;
import com.hititcs.crane.ws.main.AirTaxType;
import com.hititcs.crane.ws.main.BaseFareType;
import com.hititcs.crane.ws.main.TicketItemType;

import java.math.BigDecimal;

/**
 * Saves fares and taxes to product;
 */
public class FlyArystanParserCreateFareAndTaxesProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        TicketItemType ticketNode = ctx.getMandatoryObject(IBusFlyArystanParserContextKeys.WS_TICKET_ITEM_NODE);
        Product product = ctx.getMandatoryObject(IBusBookingContextKeys.PRODUCT);
        BaseFareType baseFare = ticketNode.getPricingInfo().getBaseFare();
        // The base fare keeps its currency code, while the equivalent fare on the next line
        // carries only the numeric value.
        AirProductHelper.setBaseFare(product, SystemHelper.getMoney(baseFare.getAmount().getValue(), baseFare.getAmount().getCurrency().getCode()));
        AirProductHelper.setEquivalentFare(product, BigDecimal.valueOf(ticketNode.getPricingInfo().getEquivBaseFare().getValue()));
        // Entries are appended to the product's existing tax list without clearing it, so running
        // this twice duplicates them. Only the tax list is null-checked here, while the fees block
        // also checks its container.
        if (ticketNode.getPricingInfo().getTaxes().getTaxList() != null) {
            for (AirTaxType taxNode : ticketNode.getPricingInfo().getTaxes().getTaxList()) {
                Tax tax = new Tax();
                tax.setEquivalentAmount(BigDecimal.valueOf(taxNode.getTaxAmount().getValue()));
                tax.setCode(taxNode.getTaxCode());
                product.getTaxes().add(tax);
            }
        }
        if (ticketNode.getPricingInfo().getFees() != null && ticketNode.getPricingInfo().getFees().getFeeList() != null) {
            // Fees are stored as `Tax` entries too, using the fee code. For example, tax YQ 10
            // followed by fee XF 5 yields two entries in that order.
            for (AirFeeType feeNode : ticketNode.getPricingInfo().getFees().getFeeList()) {
                Tax tax = new Tax();
                tax.setEquivalentAmount(BigDecimal.valueOf(feeNode.getFeeAmount().getValue()));
                tax.setCode(feeNode.getFeeCode());
                product.getTaxes().add(tax);
            }
        }
    }
}
