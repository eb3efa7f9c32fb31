/*
 * Builds a frequent-flyer query passenger from an air product, using the product's GDS id and one
 * segment entry per segment derived from its tariffs. Callers set the frequent-flyer id
 * afterwards.
 */
package com.evtavan.xtrip.server.gds.sirena2000.createReservation;

import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.server.gds.sirena2000.model.AddFfInfoQuery;

public class AddFfInfoHelper {

    public static AddFfInfoQuery.Passenger buildPassenger(Product product) {
        var passenger = new AddFfInfoQuery.Passenger();
        passenger.setId(product.getGdsId());
        for (Segment seg : AirProductHelper.getSegments(product.getSegmentTariffs())) {
            var segment = new AddFfInfoQuery.Passenger.Segment();
            segment.setId(seg.getGdsId());
            passenger.getSegments().add(segment);
        }
        return passenger;
    }

}
