/*
 * Prepares the hotel aggregator call that cancels a whole hotel reservation. process checks each
 * product of the reservation against the requested products, builds a CancelReservationQuery from
 * the reservation identifier and one product's provider, and writes results to the message context
 * only after every check passes. The product list stored under PRODUCT_LIST is the one
 * CancelBookingResultParser later matches the aggregator response against.
 */
package com.evtavan.xtrip.server.hotels2.ibus.cancelBooking;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.hotels.web.ws.CancelReservationQuery;
import com.evtavan.hotels.web.ws.InvocationContext;
import com.evtavan.hotels.web.ws.ReservationID;
import com.evtavan.xtrip.common.gds.model.BaseGdsAccount;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.server.hotels2.ibus.HotelsAggregatorRequestData;
import com.evtavan.xtrip.server.hotels2.ibus.IBusHotelsContextKeys;
import com.evtavan.xtrip.server.hotels2.ibus.helpers.HotelsBaseHelper;
import com.evtavan.xtrip.server.hotels2.ibus.helpers.HotelsHelper;
import com.evtavan.xtrip.server.hotels2.ibus.helpers.HotelsReservationHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.List;

public class CancelBookingRequestBuilder extends BaseProcessor {

    /**
     * Operation name handed to the aggregator with the request data.
     */
    private static final String METHOD = "cancelReservation";

    @Override
    public void process(MessageContext ctx) throws Exception {
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        // Products the caller asked to cancel; they are used only for membership checks against
        // the reservation's own products.
        List<BaseProduct> products = ctx.getMandatoryObject(IBusMidofficeContextKeys.BASE_PRODUCTS);

        // The account is resolved from the reservation's online GDS account reference and stored
        // in the context with the request.
        EntityContainer<? extends BaseGdsAccount> gdsAccount = EntityStorage.get()
                .resolve(reservation.getGdsNameInfo().getOnlineGdsAccount());

        // Only a full cancellation of refundable products is supported
        List<HotelProduct> list = new ArrayList<>();
        // The loop runs over the reservation's products rather than the requested ones, so the
        // request must name every product; each product is cast to HotelProduct, and a product of
        // another type fails with ClassCastException.
        for (BaseProduct bp : reservation.getProducts()) {
            HotelProduct product = (HotelProduct) bp;
            if (!HotelsReservationHelper.isRefundAvailable(product)) {
                throw Xeption.forDeveloper("Есть не возвращаемый продукт");
            }
            // For example, a reservation with two rooms and a request naming only one of them
            // fails here.
            if (!products.contains(product)) {
                throw Xeption.forDeveloper("Частичный возврат не поддерживается");
            }
            list.add(product);
        }
        // The list can be empty only when the reservation has no products, because every loop pass
        // either adds or throws.
        if (list.isEmpty()) {
            throw Xeption.forDeveloper("В бронировании {0} нечего отменять.", CommonReservationGdsNameInfoHelper.getDisplayedRecordLocator(reservation));
        }
        CancelReservationQuery request = buildCancelReservationRequest(reservation, list);

        // Nothing is put into the context before this point, so a failed check leaves the context
        // unchanged.
        ctx.putObject(IBusMidofficeContextKeys.GDS_ACCOUNT, gdsAccount);
        ctx.putObject(IBusHotelsContextKeys.PRODUCT_LIST, list);
        InvocationContext context = new InvocationContext();
        List<Object> objects = new ArrayList<>();
        // The argument list holds the invocation context first and the query second, and the same
        // context is also passed on separately.
        objects.add(context);
        objects.add(request);
        ctx.putObject(IBusHotelsContextKeys.HOTELS_AGGREGATOR_REQUEST_DATA,
            new HotelsAggregatorRequestData(objects, METHOD, context));
    }

    private static CancelReservationQuery buildCancelReservationRequest(Reservation reservation, List<HotelProduct> products) {
        // A null result means the reservation cannot be identified for the provider, and the
        // cancellation stops here.
        ReservationID reservationID = HotelsHelper.buildReservationID(reservation, null);
        if(reservationID == null) {
            throw Xeption.forDeveloper("invalid reservation identification data to cancel");
        }
        CancelReservationQuery query = new CancelReservationQuery();
        // The provider of the first product is used for the whole query.
        query.setProvider(HotelsBaseHelper.convertProviderToGds(products.stream()
            .findFirst().orElseThrow(() -> Xeption.forDeveloper("no products to cancel"))
            .getProvider()));
        query.setReservationID(reservationID);
        return query;
    }

}
