package com.evtavan.xtrip.server.gds.tandc.refundReservation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.midoffice.exceptions.UserBookingWithoutErrorStatusException;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.server.gds.tandc.IBusGdsTaNdcContextKeys;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.OrderCancelRS;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.OrderViewRS;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.jibx.JiBXHelper;

/**
 * What the refund route does with the service's answer, read through the messages' binding: it
 * goes on only for a refunded order, and takes the refund only where each ticket of the
 * reservation is refunded.
 */
public class RefundAnswerTest {

    /**
     * Builds the context the way the route holds it. The payload is parsed through the JiBX
     * binding from UTF-8 bytes, so the Cyrillic order reference has to survive the round trip. A
     * null reservation is passed where the routing decides from the answer alone.
     */
    private static MessageContext context(Class<?> cls, String xml, Reservation reservation) throws Exception {
        MessageContext ctx = new MessageContext();
        ctx.putObject(IBusGdsTaNdcContextKeys.TA_NDC_WS_RESPONSE_PAYLOAD, JiBXHelper.read(cls, xml.getBytes(StandardCharsets.UTF_8)));
        ctx.putObject(IBusMidofficeContextKeys.RESERVATION, reservation);
        return ctx;
    }

    /**
     * Only the status code varies between the cases; the order and owner stay the same.
     */
    private static String orderView(String status) {
        return "<OrderViewRS><Order orderID=\"ИП101\" owner=\"SU\"><Status statusCode=\"" + status + "\"/></Order></OrderViewRS>";
    }

    /**
     * A refunded order goes on; an order whose tickets stay issued is told to the user; any other
     * status stops the route.
     */
    @Test
    public void routesOnTheOrderStatus() throws Exception {
        ImmediateRefundAvailableProvider provider = new ImmediateRefundAvailableProvider();
        // The routing key is the string "true", not a boolean.
        assertEquals("true", provider.getRoutingKey(context(OrderViewRS.class, orderView("RF"), null)));
        assertThrows(UserBookingWithoutErrorStatusException.class, () -> provider.getRoutingKey(context(OrderViewRS.class, orderView("I"), null)));
        Xeption other = assertThrows(Xeption.class, () -> provider.getRoutingKey(context(OrderViewRS.class, orderView("X"), null)));
        assertTrue(other.getMessage(), other.getMessage().contains("X"));
    }

    /**
     * The cancel answer must hold each ticket of the reservation (by its number without the
     * carrier's code) with the refunded status.
     */
    @Test
    public void takesOnlyTicketsRefunded() throws Exception {
        Reservation reservation = new Reservation();
        Product product = new Product();
        // The system number is the ticket number without the carrier's three digits: 5554508123456
        // without 555 is 4508123456.
        product.setSystemNumber("4508123456");
        BookingHelper.addProduct(reservation, product);
        RefundResponseParser parser = new RefundResponseParser();

        // Returns without throwing: the remark "ticket_status=RF" marks the one ticket as
        // refunded.
        parser.process(context(OrderCancelRS.class, cancel("5554508123456", "ticket_status=RF"), reservation));
        Xeption notRefunded = assertThrows(Xeption.class, () -> parser.process(context(OrderCancelRS.class, cancel("5554508123456", "ticket_status=T"), reservation)));
        assertTrue(notRefunded.getMessage(), notRefunded.getMessage().contains("no refund status"));
        // Another ticket number leaves the reservation's ticket unmatched, and the message must
        // name that ticket's system number.
        Xeption missing = assertThrows(Xeption.class, () -> parser.process(context(OrderCancelRS.class, cancel("5559999999999", "ticket_status=RF"), reservation)));
        assertTrue(missing.getMessage(), missing.getMessage().contains("4508123456"));
    }

    /**
     * The status travels inside the remark as key=value, not in an attribute of its own.
     */
    private static String cancel(String ticket, String remark) {
        return "<OrderCancelRS><Response orderReference=\"ИП101\"><TicketDocInfos><TicketDocInfo><TicketDocument ticketDocNbr=\"" + ticket
                + "\" remark=\"" + remark + "\" type=\"702\"/></TicketDocInfo></TicketDocInfos></Response></OrderCancelRS>";
    }
}
