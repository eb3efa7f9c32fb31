/*
 * Builds the web-service request that loads one reservation from the hotel aggregator and stores
 * it in the context under HOTELS_AGGREGATOR_REQUEST_DATA. The provider from the import params is
 * converted to the aggregator's provider value. The PNR becomes the reservation number with
 * discover set to true, and the default dictionary languages are requested. The query is wrapped
 * with a fresh invocation context and the operation name.
 */
package com.evtavan.xtrip.server.hotels2.ibus.importBooking;

import com.evtavan.hotels.web.ws.InvocationContext;
import com.evtavan.hotels.web.ws.LoadReservationQuery;
import com.evtavan.hotels.web.ws.ReservationID;
import com.evtavan.xtrip.common.hotels2.model.ImportHotelBookingFileParams;
import com.evtavan.xtrip.server.hotels2.ibus.HotelsAggregatorRequestData;
import com.evtavan.xtrip.server.hotels2.ibus.IBusHotelsContextKeys;
import com.evtavan.xtrip.server.hotels2.ibus.helpers.HotelsBaseHelper;
import com.evtavan.xtrip.server.hotels2.ibus.helpers.HotelsHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.List;

public class LoadReservationRequestBuilder extends BaseProcessor {

    /**
     * Name of the aggregator operation that the built request data is sent to.
     */
    private static final String METHOD = "loadReservation";

    @Override
    public void process(MessageContext ctx) throws Exception {
        ImportHotelBookingFileParams params = ctx.getMandatoryObject(IBusHotelsContextKeys.HOTELS_IMPORT_BOOKING_PARAMS);
        ctx.putObject(IBusHotelsContextKeys.HOTELS_AGGREGATOR_REQUEST_DATA, buildRequestData(params));
    }

    private HotelsAggregatorRequestData buildRequestData(ImportHotelBookingFileParams params) {
        LoadReservationQuery wsParams = new LoadReservationQuery();
        wsParams.setProvider(HotelsBaseHelper.convertProviderToGds(params.getProvider()));
        wsParams.setDictionaryLanguages(HotelsHelper.buildDefaultDictionaryLanguages());
        ReservationID wsReservationId = new ReservationID();
        wsReservationId.setDiscover(Boolean.TRUE);
        wsReservationId.setReservationNumber(params.getPnr());
        wsParams.setReservationID(wsReservationId);

        InvocationContext context = new InvocationContext();
        // The argument list holds the invocation context first and the query second, and the same
        // context object is also handed to the request data on its own.
        List<Object> objects = new ArrayList<>();
        objects.add(context);
        objects.add(wsParams);
        return new HotelsAggregatorRequestData(objects, METHOD, context);
    }
}
