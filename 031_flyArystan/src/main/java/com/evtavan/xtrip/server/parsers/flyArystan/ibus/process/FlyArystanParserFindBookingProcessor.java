/*
 * Decides whether an incoming booking is new. It builds the PNR and creation date from the booking
 * node and asks the general helper to find a stored booking by them. When none is found, it
 * creates an empty booking file holding one new reservation. It then puts the container, the
 * reservation and a NEW search result into the context for the later processors.
 */
package com.evtavan.xtrip.server.parsers.flyArystan.ibus.process;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.IBusBookingContextKeys;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.parsers.model.IBusParsersContextKeys;
import com.evtavan.xtrip.common.parsers.model.SearchResultType;
import com.evtavan.xtrip.common.parsers.model.flyArystan.IBusFlyArystanParserContextKeys;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.parsers2.common.Parsers2GeneralHelper;
import com.hititcs.crane.ws.main.AirBookingType;

import java.util.Date;

public class FlyArystanParserFindBookingProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        AirBookingType node = ctx.getMandatoryObject(IBusFlyArystanParserContextKeys.WS_BOOKING_NODE);
        String pnr = FlyArystanParserHelper.getPnr(node);
        Date date = MiscUtil.toDateWithoutTimeZone(node.getAirReservation().getDateCreated());
        // A true result ends the processor here, so no new booking file or reservation is created.
        if (Parsers2GeneralHelper.findBookingByPnr(pnr, date, GdsName.FLY_ARYSTAN, false, ctx)) {
            return;
        }
        EntityContainer<BookingFile> ctr = new EntityContainer<>(BookingFile.class);
        ctx.putObject(IBusBookingContextKeys.BOOKING_FILE_CONTAINER, ctr);
        Reservation res = new Reservation();
        // The reservation and booking file are linked in both directions before the reservation is
        // shared through the context.
        res.setBookingFile(ctr.getEntity());
        ctr.getEntity().getReservations().add(res);
        ctx.putObject(IBusParsersContextKeys.RESERVATION, res);
        ctx.putObject(IBusParsersContextKeys.SEARCH_RESULT_TYPE, SearchResultType.NEW);
    }
}
