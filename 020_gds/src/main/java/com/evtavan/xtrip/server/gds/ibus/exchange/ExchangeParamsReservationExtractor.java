/*
 * Finds the single reservation targeted by an exchange and puts it into the context under
 * RESERVATION. It scans the booking file's air products and keeps those whose uid appears in the
 * exchange parameters' product uids. Their reservations go into a set, so several products of one
 * reservation collapse into a single entry.
 */
package com.evtavan.xtrip.server.gds.ibus.exchange;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.ExchangeParameters;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.HashSet;
import java.util.Set;

public class ExchangeParamsReservationExtractor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) {
        EntityContainer<BookingFile> bookingCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.BOOKING_FILE);
        ExchangeParameters exchangeParams = ctx.getMandatoryObject(IBusGdsContextKeys.EXCHANGE_PARAMS);
        Set<Reservation> reservations = new HashSet<>();
        BookingHelper.getProductsStream(bookingCtr.getEntity(), Product.class)
                .filter(p -> exchangeParams.getProductUids().contains(p.getUid()))
                .map(BaseProduct::getReservation)
                .forEach(reservations::add);
        // Throws when the uids match products of two or more reservations, and also when they
        // match none, since the set is then empty.
        if (reservations.size() != 1) {
            throw Xeption.forDeveloper("multi reservation is not supported");
        }
        ctx.putObject(IBusMidofficeContextKeys.RESERVATION, reservations.stream().findFirst().get());
    }

}
