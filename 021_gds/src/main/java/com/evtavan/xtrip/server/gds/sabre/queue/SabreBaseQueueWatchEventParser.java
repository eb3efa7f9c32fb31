/*
 * Fills the queue watch event under QUEUE_WATCH_EVENT from a Sabre getReservation response. Each
 * air segment becomes a GdsSegment appended to the event. Its action code sets three status flags
 * through fixed code sets. An OPEN flight number stops processing with an end-user Xeption. The
 * event's hasTickets is then derived from whether the reservation has accounting lines.
 */
package com.evtavan.xtrip.server.gds.sabre.queue;

import com.evtavan.xtrip.common.gds.model.BaseQueueWatchEvent;
import com.evtavan.xtrip.common.gds.model.GdsSegment;
import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.server.gds.ibus.queue.IBusGdsQueueContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.getReservation.GetReservationHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.pnrbuilder.v119.AccountingLinesPNRB;
import com.zendanix.webservices.pnrbuilder.v119.AirType;
import com.zendanix.webservices.pnrbuilder.v119.GetReservationRSType;
import com.zendanix.webservices.pnrbuilder.v119.ReservationPNRB;

import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class SabreBaseQueueWatchEventParser extends BaseProcessor {
    /**
     * A status outside all three sets leaves every flag false, and no status appears in more than
     * one set.
     */
    private static final Set<String> UNCONFIRMED_SEGMENT_STATUS = Stream.of("UN", "UC").collect(Collectors.toSet());
    private static final Set<String> CHANGED_SEGMENT_STATUS = Stream.of("TK").collect(Collectors.toSet());
    private static final Set<String> CANCELLED_SEGMENT_STATUS = Stream.of("HX").collect(Collectors.toSet());

    @Override
    public void process(MessageContext ctx) throws Exception {
        BaseQueueWatchEvent event = ctx.getMandatoryObject(IBusGdsQueueContextKeys.QUEUE_WATCH_EVENT);
        GetReservationRSType response = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
        // Segments are read only when the reservation, its choice group and its passenger
        // reservation are all present; otherwise the event gets no segments, but hasTickets is
        // still set below.
        if (response.getReservation() != null && response.getReservation().getReservationChoiceGroup() != null
                && response.getReservation().getReservationChoiceGroup().getPassengerReservation() != null) {
            for (AirType air : GetReservationHelper.getAirs(response)) {
                // This check runs before the segment is built, so segments from earlier air
                // entries stay on the event when the exception is thrown.
                if ("OPEN".equals(air.getFlightNumber())) {
                    //открытый сегмент
                    throw Xeption.forEndUser("Авиакомпания внесла изменения в бронирование. Для проверки и изменения статуса заказа необходимо обратиться в кол-центр.");
                }
                GdsSegment seg = new GdsSegment();
                seg.setRecordNumber(air.getSequence().intValue());
                seg.setAirline(SabreHelper.resolveNativeCode(Airline.class, air.getMarketingAirlineCode()));
                seg.setFlightNumber(GetReservationHelper.getFlightNumber(air));
                seg.setBookingClass(air.getResBookDesigCode());
                seg.setDepartureDateTime(GetReservationHelper.getActualDepartureTime(air));
                seg.setArrivalDateTime(GetReservationHelper.getActualArrivalTime(air));
                seg.setDepartureLocation(SabreHelper.resolveNativeCode(GeoLocation.class, air.getDepartureAirport()));
                seg.setArrivalLocation(SabreHelper.resolveNativeCode(GeoLocation.class, air.getArrivalAirport()));
                seg.setSegmentStatus(air.getActionCode());
                seg.setSeatCount(air.getNumberInParty().intValue());
                // The flags follow the status just stored: UC sets only unconfirmed, TK only
                // changed, HX only cancelled.
                seg.setUnconfirmed(UNCONFIRMED_SEGMENT_STATUS.contains(seg.getSegmentStatus()));
                seg.setChanged(CHANGED_SEGMENT_STATUS.contains(seg.getSegmentStatus()));
                seg.setCancelled(CANCELLED_SEGMENT_STATUS.contains(seg.getSegmentStatus()));
                event.getGdsSegments().add(seg);
            }
        }
        // hasTickets is true only when the accounting line list exists and is non-empty: a missing
        // reservation lets orElse supply true, giving false, while a list of two lines gives
        // isEmpty false and so true.
        event.setHasTickets(!Optional.ofNullable(response.getReservation()).map(ReservationPNRB::getAccountingLines)
                .map(AccountingLinesPNRB::getAccountingLineList).map(List::isEmpty).orElse(true));
    }
}
