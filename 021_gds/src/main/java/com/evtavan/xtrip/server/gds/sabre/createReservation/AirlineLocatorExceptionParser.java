/*
 * Copies airline locators from a Sabre reservation response onto the segments of the reservation
 * in the context. For each product, it flattens the segments of all its tariffs into one list and
 * keeps an iterator over that list. Then, for each air segment in the response, it extracts the
 * locator and advances every product's iterator by one step, assigning that locator. The nth
 * response air segment therefore feeds the nth segment of every product. Each product needs at
 * least as many segments as the response has air segments, or next() throws
 * NoSuchElementException.
 */
package com.evtavan.xtrip.server.gds.sabre.createReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.exceptions.NoAirlineLocatorException;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.booking.air.SegmentTariff;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.getReservation.GetReservationHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.pnrbuilder.v119.AirType;
import com.zendanix.webservices.pnrbuilder.v119.GetReservationRSType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;

public class AirlineLocatorExceptionParser extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        Reservation r = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        // The iterators are distinct objects, so the set keeps one per product. Its iteration
        // order does not matter, because every iterator is advanced exactly once per response air
        // segment.
        Collection<Iterator<Segment>> segmentIterators = new HashSet<Iterator<Segment>>();
        for (Product prod : GDSHelper.getProducts(r)) {
            List<Segment> segments = new ArrayList<Segment>();
            for (SegmentTariff st : prod.getSegmentTariffs())
                segments.addAll(st.getSegments());
            segmentIterators.add(segments.iterator());
        }
        GetReservationRSType response = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
        for (AirType air : GetReservationHelper.getAirs(response)) {
            // A null airline reference gives a null matcher, which falls into the same branch as a
            // reference that does not match the supplier pattern.
            Matcher airlineLocatorMatcher = air.getAirlineRefId() == null ? null : GetReservationHelper.PATTERN_SUPPLIER_REF.matcher(air.getAirlineRefId());
            if (airlineLocatorMatcher != null && airlineLocatorMatcher.matches()) {
                // Group 1 of the supplier-reference pattern is the locator text stored on each
                // segment.
                String airlineLocator = airlineLocatorMatcher.group(1);
                for (Iterator<Segment> segmentIterator : segmentIterators)
                    segmentIterator.next().setAirlineLocator(airlineLocator);
            } else
                throw new NoAirlineLocatorException();
        }
    }
}
