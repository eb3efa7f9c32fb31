/*
 * Runs the reprice parser on a booking file loaded from BookingFile.xml and on a reshop response
 * bound from the OrderViewRS.xml resource. It then checks the first air product of the first
 * reservation: it should end with two taxes, and its first fare should have an equivalent amount
 * of 3400.
 */
package com.evtavan.xtrip.server.gds.tandc.repriceReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.ProductFare;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.test.TestBase;
import com.evtavan.xtrip.server.gds.tandc.IBusGdsTaNdcContextKeys;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.OrderReshopRS;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.jibx.JiBXHelper;

import java.math.BigDecimal;

import org.junit.Assert;
import org.junit.Test;

public class OrderRepriceRSParserTest extends TestBase {

    @Test
    public void test() throws Exception {
        EntityContainer<BookingFile> bfCtr = loadXSerializable("BookingFile.xml", EntityContainer.class);
        OrderReshopRS response = JiBXHelper.read(OrderReshopRS.class, getClass().getResourceAsStream("OrderViewRS.xml"));
        MessageContext ctx = new MessageContext();
        ctx.putObject(IBusMidofficeContextKeys.BOOKING_FILE, bfCtr);
        ctx.putObject(IBusGdsTaNdcContextKeys.TA_NDC_WS_RESPONSE_PAYLOAD, response);
        // The reservation placed under RESERVATION is the same object held in the booking file.
        // The assertions therefore see the changes the parser makes in place.
        Reservation reservation = bfCtr.getEntity().getReservations().get(0);
        ctx.putObject(IBusMidofficeContextKeys.RESERVATION, reservation);

        OrderRepriceRSParser parser = new OrderRepriceRSParser();
        parser.process(ctx);

        Product firstProduct = AirProductHelper.getAirProductsList(reservation).get(0);
        Assert.assertEquals(2, firstProduct.getTaxes().size());
        // assertEquals on BigDecimal uses equals, which compares scale as well as value. A
        // computed 3400.00 would fail against BigDecimal.valueOf(3400), whose scale is 0.
        Assert.assertEquals(BigDecimal.valueOf(3400), firstProduct.getFares().get(0).getEquivalentFare());
    }
}
