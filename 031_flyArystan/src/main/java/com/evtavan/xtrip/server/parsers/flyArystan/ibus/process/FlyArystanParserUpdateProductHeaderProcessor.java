/*
 * Copies header data from the ticket item node onto the product. This covers the GDS currency of
 * the total amount, the validating carrier found by the fixed code KC, the endorsement, the fare
 * calculation line and, when present, the total VAT.
 */
package com.evtavan.xtrip.server.parsers.flyArystan.ibus.process;

import com.evtavan.xtrip.common.model.booking.IBusBookingContextKeys;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.parsers.model.flyArystan.IBusFlyArystanParserContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.hititcs.crane.ws.main.TicketItemType;

import java.math.BigDecimal;

/**
 * Обработчик, обновляющий реквизиты продукта в соответствии с данными из запроса
 *
 */
public class FlyArystanParserUpdateProductHeaderProcessor extends BaseProcessor {


    @Override
    public void process(MessageContext ctx) throws Exception {
        TicketItemType ticketNode = (TicketItemType) ctx.getMandatoryObject(IBusFlyArystanParserContextKeys.WS_TICKET_ITEM_NODE);
        Product product = (Product) ctx.getMandatoryObject(IBusBookingContextKeys.PRODUCT);
        product.setGdsCurrency(ticketNode.getPricingOverview().getTotalAmount().getCurrency().getCode());
        // The carrier is looked up by the same code for every ticket, not by data from the ticket
        // itself.
        Airline airline = DictHelper.findAirlineByAnyCode("KC");
        if (airline != null) {
            product.setCarrier((DictionaryReference) airline.toReference());
            product.setCarrierNumber(airline.getAirlineNumber());
        } else {
            ctx.addMessage(SystemHelper.createMessage(MessageType.WARNING, "для продукта {0} не удалось определить валидирующую авиакомпанию по коду KC", FlyArystanParserHelper.getTicketNumber(ticketNode)));
        }
        product.setEndorsement(ticketNode.getEndorsement());
        product.setFareCalculationData(ticketNode.getFareConstruction());
        //Информация о НДС
        if (ticketNode.getTotalVAT() != null) {
            product.setTotalVendorEquivalentVatAmount(BigDecimal.valueOf(ticketNode.getTotalVAT().getValue()));
        }
    }
}
