/*
 * Builds the request for the hotels aggregator's loadReservation call from the reservation already
 * in the message context, and stores it back in the context for a later step to send. The call's
 * arguments are a fresh InvocationContext followed by a LoadReservationQuery that carries the
 * first hotel product's provider, the default dictionary languages and the reservation ID.
 */
package com.evtavan.xtrip.server.hotels2.ibus.syncBooking;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.hotels.web.ws.InvocationContext;
import com.evtavan.hotels.web.ws.LoadReservationQuery;
import com.evtavan.hotels.web.ws.ReservationID;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.server.hotels2.ibus.HotelsAggregatorRequestData;
import com.evtavan.xtrip.server.hotels2.ibus.IBusHotelsContextKeys;
import com.evtavan.xtrip.server.hotels2.ibus.helpers.HotelsBaseHelper;
import com.evtavan.xtrip.server.hotels2.ibus.helpers.HotelsHelper;
import com.evtavan.xtrip.server.hotels2.ibus.helpers.HotelsReservationHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.List;

public class LoadReservationRequestBuilder extends BaseProcessor {

    /**
     * Operation name handed to the request data, so the request is sent as this aggregator method.
     */
    private static final String METHOD = "loadReservation";

    @Override
    public void process(MessageContext ctx) throws Exception {
        // The reservation must already be in the context under RESERVATION; the request data
        // replaces anything stored under HOTELS_AGGREGATOR_REQUEST_DATA.
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        ctx.putObject(IBusHotelsContextKeys.HOTELS_AGGREGATOR_REQUEST_DATA, buildRequestData(reservation));
    }

    private HotelsAggregatorRequestData buildRequestData(Reservation reservation) {
        HotelProduct firstProduct = HotelsReservationHelper.getFirstProduct(reservation);
        ReservationID reservationID = HotelsHelper.buildReservationID(reservation, true);
        // A reservation whose identification data gives no ID stops with a developer error before
        // any query object is built.
        if (reservationID == null) {
            throw Xeption.forDeveloper("invalid reservation identification data");
        }
        LoadReservationQuery wsParams = new LoadReservationQuery();
        wsParams.setProvider(HotelsBaseHelper.convertProviderToGds(firstProduct.getProvider()));
        wsParams.setDictionaryLanguages(HotelsHelper.buildDefaultDictionaryLanguages());
        wsParams.setReservationID(reservationID);
        InvocationContext context = new InvocationContext();
        // Argument order matters: the InvocationContext goes first and the query second, and the
        // same InvocationContext instance is also passed on its own as the third constructor
        // argument.
        List<Object> objects = new ArrayList<>();
        objects.add(context);
        objects.add(wsParams);
        return new HotelsAggregatorRequestData(objects, METHOD, context);
    }
}
