/*
 * Checks how the sale form-of-payment processor spreads a ticket's fees over its payments. The
 * ticket has fees of 500 and two payments, 12000 in cash and 9500 by card. The test expects two
 * items in payment order: 12000 − 500 = 11500, and 9500 unchanged. Together they make 21000, which
 * is 21500 paid less the 500 of fees.
 */
package com.evtavan.xtrip.server.parsers.flyArystan.ibus.process;

import static org.junit.Assert.assertEquals;

import java.io.StringReader;
import java.math.BigDecimal;
import java.util.List;

import javax.xml.bind.JAXB;

import org.junit.Test;

import com.evtavan.xtrip.common.parsers.model.FopItem;
import com.evtavan.xtrip.common.parsers.model.IBusParsersContextKeys;
import com.evtavan.xtrip.common.parsers.model.flyArystan.IBusFlyArystanParserContextKeys;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.hititcs.crane.ws.main.TicketItemType;

public class FlyArystanParserCreateSellFopItemsProcessorTest {

    /**
     * A ticket paid 12000 in cash and 9500 by card, with fees of 500: the fees are taken off the
     * first payment only, so the forms of payment sum to the amount paid less the fees.
     */
    @Test
    public void takesTheFeesOffOnePayment() throws Exception {
        // JAXB binds the arbitrary root t to TicketItemType because the class is given explicitly.
        TicketItemType ticket = JAXB.unmarshal(new StringReader("<t><pricingInfo><fees><totalAmount><value>500.0</value></totalAmount></fees></pricingInfo>"
                + "<paymentDetails><paymentDetailList><paymentType>CASH</paymentType><paymentAmount><value>12000.0</value></paymentAmount></paymentDetailList>"
                + "<paymentDetailList><paymentType>CREDIT_CARD</paymentType><paymentAmount><value>9500.0</value></paymentAmount></paymentDetailList>"
                + "</paymentDetails></t>"), TicketItemType.class);
        MessageContext ctx = new MessageContext();
        ctx.putObject(IBusFlyArystanParserContextKeys.WS_TICKET_ITEM_NODE, ticket);

        new FlyArystanParserCreateSellFopItemsProcessor().process(ctx);

        // The processor's result is read from the shared parsers key FOPS_DATA, not from a
        // FlyArystan-specific one.
        List<FopItem> fops = ctx.getObject(IBusParsersContextKeys.FOPS_DATA);
        assertEquals(2, fops.size());
        // compareTo ignores BigDecimal scale, so 11500.0 and 11500 count as equal, where equals
        // would not.
        assertEquals(0, new BigDecimal("11500").compareTo(fops.get(0).getAmount()));
        assertEquals(0, new BigDecimal("9500").compareTo(fops.get(1).getAmount()));
    }
}
