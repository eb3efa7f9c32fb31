/*
 * Fills a message context with one reservation holding two railway tickets, a map from that
 * reservation to its fees, and an empty virtual products map. It then runs the processor and
 * checks the MCO that the processor put into that map for the fee.
 */
package com.evtavan.xtrip.server.railway.ibus.midoffice;

import static org.junit.Assert.assertEquals;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.midoffice.model.BaseAncillaryFee;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.railway.RailwayMcoProduct;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProduct;
import com.evtavan.xtrip.common.railway.model.RailwayAncillaryFee;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/**
 * The virtual MCO products built for the railway ancillary fees of a reservation.
 */
public class CreateRailwayReservationAncillaryFeesProcessorTest {

    /**
     * A fee of the second of two tickets gets an MCO built from and related to that ticket.
     */
    @Test
    public void aFeeOfTheSecondTicketIsRelatedToThatTicket() throws Exception {
        Reservation reservation = new Reservation();
        RailwayProduct first = new RailwayProduct();
        // The two system numbers differ only in the last digit. The fee points at the second
        // ticket by uid, so relating the MCO to the wrong ticket would fail the check.
        first.setSystemNumber("70123456789011");
        RailwayProduct second = new RailwayProduct();
        second.setSystemNumber("70123456789012");
        reservation.getProducts().add(first);
        reservation.getProducts().add(second);
        RailwayAncillaryFee fee = new RailwayAncillaryFee();
        fee.setProductUid(second.getUid());
        Map<Reservation, List<RailwayAncillaryFee>> fees = new HashMap<>();
        fees.put(reservation, Collections.singletonList(fee));
        // The test keeps this map and reads it after process, so the processor is expected to fill
        // the map found in the context, with the fee as key.
        Map<BaseAncillaryFee, RailwayMcoProduct> virtualProducts = new HashMap<>();
        MessageContext context = new MessageContext();
        context.putObject(IBusMidofficeContextKeys.RESERVATION_ANCILLARY_FEES, fees);
        context.putObject(IBusMidofficeContextKeys.RESERVATION, reservation);
        context.putObject(IBusMidofficeContextKeys.VIRTUAL_PRODUCTS_MAP, virtualProducts);
        new CreateRailwayReservationAncillaryFeesProcessor().process(context);
        // Comparing with a one-element list also fails if the first ticket is related too.
        assertEquals(Collections.singletonList(second), virtualProducts.get(fee).getRelatedProducts());
    }
}
