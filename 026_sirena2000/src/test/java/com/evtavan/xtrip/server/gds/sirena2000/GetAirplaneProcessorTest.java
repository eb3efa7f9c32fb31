/*
 * Checks one case of GetAirplaneProcessor: the Sirena answer's PNR holds two segments with the
 * same flight number, while the booked product has a single segment with that number. The context
 * is filled under the three keys the processor reads. After process runs, the test expects the
 * first message to be a warning and the booking file's save flag, set true beforehand, to have
 * been turned off.
 */
package com.evtavan.xtrip.server.gds.sirena2000;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Collections;

import org.junit.Test;

import com.evtavan.bof.midoffice.ibus.BookingFileOperationParameters;
import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.booking.air.SegmentTariff;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.server.gds.sirena2000.model.OrderAnswer;
import com.evtavan.xtrip.server.gds.sirena2000.model.Pnr;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

/**
 * A PNR whose flight has two legs under one flight number still gives its warnings.
 */
public class GetAirplaneProcessorTest {

    /**
     * Only the flight number is set, so every other field of the leg is null and the processor has
     * to run with those nulls.
     */
    private static Pnr.Segments.Segment leg() {
        Pnr.Segments.Segment leg = new Pnr.Segments.Segment();
        leg.setFlight("100");
        return leg;
    }

    @Test
    public void multiLegFlight() throws Exception {
        Pnr pnr = new Pnr();
        pnr.setSegments(new Pnr.Segments());
        pnr.getSegments().getSegments().add(leg());
        pnr.getSegments().getSegments().add(leg());
        OrderAnswer answer = new OrderAnswer();
        answer.setPnr(pnr);
        Segment segment = new Segment();
        segment.setFlightNo("100");
        SegmentTariff tariff = new SegmentTariff();
        tariff.getSegments().add(segment);
        Product product = new Product();
        product.getSegmentTariffs().add(tariff);
        BookingFileOperationParameters parameters = new BookingFileOperationParameters();
        parameters.setSaveBookingFile(true);
        MessageContext ctx = new MessageContext();
        ctx.putObject(IBusGdsSirenaContextKeys.SIRENA_ANSWER, answer);
        ctx.putObject(IBusMidofficeContextKeys.BASE_PRODUCTS, Collections.singletonList(product));
        ctx.putObject(IBusMidofficeContextKeys.BOOKING_FILE_OPERATION_PARAMETERS, parameters);

        new GetAirplaneProcessor().process(ctx);

        // Only the first message is inspected, so further messages of any type do not fail the
        // test, but an empty message list does, since next throws.
        assertEquals(MessageType.WARNING, ctx.getMessagesReadOnly().iterator().next().getType());
        assertFalse(parameters.isSaveBookingFile());
    }
}
