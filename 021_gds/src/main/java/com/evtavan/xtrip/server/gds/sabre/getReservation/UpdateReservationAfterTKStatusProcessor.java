/*
 * Rewrites the reservation's existing segments in place through
 * GetReservationHelper.updateSegmentFromItinSegment. Each product's segments, collected across its
 * segment tariffs in tariff order, get their own iterator. Every response air segment then
 * advances all iterators once, so the n-th air segment updates the n-th segment of each product.
 */
package com.evtavan.xtrip.server.gds.sabre.getReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.booking.air.SegmentTariff;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.pnrbuilder.v119.AirType;
import com.zendanix.webservices.pnrbuilder.v119.GetReservationRSType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Обновляет сегменты каждого продукта бронирования по порядку
 * из сегментов ответа getReservation
 */
public class UpdateReservationAfterTKStatusProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        Set<Iterator<Segment>> iterators = new HashSet<>();
        for (Product prod : GDSHelper.getProducts(reservation)) {
            List<Segment> segments = new ArrayList<>();
            for (SegmentTariff st : prod.getSegmentTariffs()) {
                segments.addAll(st.getSegments());
            }
            iterators.add(segments.iterator());
        }
        GetReservationRSType response = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
        // Each product must have at least as many segments as the response has air segments, or
        // next() throws NoSuchElementException. Extra trailing segments in a product stay
        // untouched.
        for (AirType air : GetReservationHelper.getAirs(response)) {
            for (Iterator<Segment> iter : iterators) {
                Segment seg = iter.next();
                GetReservationHelper.updateSegmentFromItinSegment(seg, air);
            }
        }
    }
}
