/*
 * Loads a booking file and an order-view response from test resources and places them, together
 * with the file's first reservation, in a fresh message context. It then runs
 * CompleteAsyncExchangeProcessor and checks that the reservation ends with three products, at
 * least one of them in EXCHANGE status.
 */
package com.evtavan.xtrip.server.gds.tandc.exchange;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.gds.tandc.IBusGdsTaNdcContextKeys;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.OrderViewRS;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.jibx.JiBXHelper;
import com.evtavan.xtrip.server.model.test.ModelTestBase;

import org.junit.Assert;
import org.junit.Test;

public class CompleteAsyncExchangeProcessorTest extends ModelTestBase{

    @Test
    public void completesTheExchangeIntoThreeProducts() throws Exception {
        EntityContainer<BookingFile> bfCtr = loadXSerializable("BFExchange.xml", EntityContainer.class);
        OrderViewRS response = JiBXHelper.read(OrderViewRS.class,
                getClass().getResourceAsStream("OrderViewRSExchange.xml"));
        // BOOKING_FILE_DOCUMENTS is left unset, so this test also covers the processor creating
        // the document collection itself.
        MessageContext ctx = new MessageContext();
        ctx.putObject(IBusMidofficeContextKeys.BOOKING_FILE, bfCtr);
        ctx.putObject(IBusGdsTaNdcContextKeys.TA_NDC_WS_RESPONSE_PAYLOAD, response);
        // The reservation stored here is the same object held inside the booking file, so the
        // processor's changes are visible through both.
        ctx.putObject(IBusMidofficeContextKeys.RESERVATION, bfCtr.getEntity().getReservations().get(0));
        CompleteAsyncExchangeProcessor processor = new CompleteAsyncExchangeProcessor();
        processor.process(ctx);

        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        Assert.assertTrue(reservation.getProducts().size() == 3);
        Assert.assertTrue(GDSHelper.getProducts(reservation).stream().anyMatch(p -> p.getStatus() == ProductStatus.EXCHANGE));
    }

}
