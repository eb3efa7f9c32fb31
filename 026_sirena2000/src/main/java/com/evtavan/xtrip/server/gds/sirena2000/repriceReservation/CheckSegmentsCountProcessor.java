/*
 * Compares each traveller's distinct segment count in the reservation with the segment count in
 * the Sirena order answer. It throws DifferentSegmentsCountException at the first traveller whose
 * count differs, so one mismatch fails the whole reservation.
 */
package com.evtavan.xtrip.server.gds.sirena2000.repriceReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.exceptions.DifferentSegmentsCountException;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.model.OrderAnswer;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Проверка бронирования на DifferentSegments:
 * у каждого пассажира количество различных сегментов должно совпадать
 * с количеством сегментов в ответе.
 */
public class CheckSegmentsCountProcessor extends BaseProcessor
{


    @Override
    public void process(MessageContext ctx) throws Exception
    {
        Reservation reservation = (Reservation)ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        OrderAnswer answer = (OrderAnswer)ctx.getMandatoryObject(IBusGdsSirenaContextKeys.SIRENA_ANSWER);

        //<traveller.uid>
        Map<String, List<Product>> data = AirProductHelper.getAirProductsStream(reservation).collect(Collectors.groupingBy(p -> p.getTraveller().getUid()));

        // A missing segments block or list counts as zero, so any traveller who has segments then
        // fails.
        int gdsSegmentCounter = 0;
        if (answer.getPnr().getSegments() != null && answer.getPnr().getSegments().getSegments() != null)
            gdsSegmentCounter = answer.getPnr().getSegments().getSegments().size();

        for (List<Product> prodList : data.values())
        {
            int midSegmentCounter = 0;
            // Segments are deduplicated by GDS id across all of a traveller's products. For
            // example, products covering A,B and B,C count 3, which matches an answer with three
            // segments.
            midSegmentCounter = (int) prodList.stream().
                    flatMap(product -> AirProductHelper.getSegments(product.getSegmentTariffs()).stream())
                    .map(Segment::getGdsId).distinct().count();

            // Travellers with no air products never appear in the grouping, so they are not
            // checked.
            if (midSegmentCounter != gdsSegmentCounter)
                throw new DifferentSegmentsCountException();
        }
    }
}
