/*
 * Checks how OrderRepriceRSParser spreads the amounts of a reprice answer over the reservation's
 * products. Each product lists the order item ids it belongs to. Its fare is the sum, over those
 * items, of each item's amount divided by the number of products sharing that item. The answer is
 * built as XML, read through JiBX and placed in a MessageContext next to the reservation.
 */
package com.evtavan.xtrip.server.gds.tandc.repriceReservation;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.SegmentTariff;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.server.gds.tandc.IBusGdsTaNdcContextKeys;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.OrderReshopRS;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.jibx.JiBXHelper;

/**
 * The fares the reprice answer gives each product: its share of every order item it refers to.
 */
public class OrderRepriceFaresTest {

    /**
     * Adds the product to the reservation because the parser is given only the reservation, not
     * the products themselves.
     */
    private static Product product(Reservation reservation, String... orderItemIds) {
        Product product = new Product();
        product.setGdsCurrency("RUB");
        product.getSegmentTariffs().add(new SegmentTariff());
        for (String id : orderItemIds) {
            product.getTaNdcOrderItemIds().add(id);
        }
        reservation.getProducts().add(product);
        return product;
    }

    /**
     * Wraps the given item elements in an OrderReshopRS root, so several items can go into one
     * answer.
     */
    private static void reprice(Reservation reservation, String items) throws Exception {
        MessageContext ctx = new MessageContext();
        ctx.putObject(IBusGdsTaNdcContextKeys.TA_NDC_WS_RESPONSE_PAYLOAD,
                JiBXHelper.read(OrderReshopRS.class, ("<OrderReshopRS>" + items + "</OrderReshopRS>").getBytes(StandardCharsets.UTF_8)));
        ctx.putObject(IBusMidofficeContextKeys.RESERVATION, reservation);
        new OrderRepriceRSParser().process(ctx);
    }

    private static String item(String id, String amount) {
        return "<RepricedOfferItem originalOrderItemOrderItemID=\"" + id + "\"><TotalPriceDetailBaseAmount decimal=\"" + amount
                + "\"/></RepricedOfferItem>";
    }

    /**
     * A product of two order items gets 6000 + 800, not the running total on its second fare.
     */
    @Test
    public void sumsEachOrderItemOnce() throws Exception {
        Reservation reservation = new Reservation();
        Product product = product(reservation, "I1", "I2");
        reprice(reservation, item("I1", "6000") + item("I2", "800"));
        // BigDecimal.equals also compares scale, so the fare must come back as exactly 6800 at
        // scale 0, not as 6800.00.
        assertEquals(new BigDecimal("6800"), AirProductHelper.getEquivalentFare(product));
    }

    /**
     * 100 shared by three products gives each a third.
     */
    @Test
    public void splitsAnItemAmongThreeProducts() throws Exception {
        Reservation reservation = new Reservation();
        Product first = product(reservation, "I1");
        product(reservation, "I1");
        product(reservation, "I1");
        reprice(reservation, item("I1", "100"));
        // 100 / 3 is 33.333…; rounding to scale 2 with HALF_UP gives 33.33 whatever scale the
        // parser keeps.
        assertEquals(new BigDecimal("33.33"), AirProductHelper.getEquivalentFare(first).setScale(2, RoundingMode.HALF_UP));
    }
}
