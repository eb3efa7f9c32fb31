/*
 * Builds the "priceFake" call for the hotels aggregator from the reservation in the message
 * context. It requires every product to be in INTENTION status, collects the products into a list
 * and builds one DoPricingQuery over that list. It then stores the GDS account, the product list
 * and the request data under context keys for later processors. PriceFakeResultParser reads the
 * same PRODUCT_LIST to match results back to products by position.
 */
package com.evtavan.xtrip.server.hotels2.ibus.priceFake;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.hotels.web.ws.DoPricingQuery;
import com.evtavan.hotels.web.ws.InvocationContext;
import com.evtavan.xtrip.common.gds.model.BaseGdsAccount;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.server.hotels2.ibus.HotelsAggregatorRequestData;
import com.evtavan.xtrip.server.hotels2.ibus.IBusHotelsContextKeys;
import com.evtavan.xtrip.server.hotels2.ibus.helpers.HotelsHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.List;

public class PriceFakeRequestBuilder extends BaseProcessor {

    private static final String METHOD = "priceFake";

    @SuppressWarnings("unchecked")
    @Override
    public void process(MessageContext ctx) throws Exception {
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        // The account is resolved from the reservation's online GDS account before any product is
        // checked.
        EntityContainer<? extends BaseGdsAccount> gdsAccount = EntityStorage.get().resolve(reservation.getGdsNameInfo().getOnlineGdsAccount());
        List<HotelProduct> list = new ArrayList<>();
        for (BaseProduct bp : reservation.getProducts()) {
            // Every product is cast without a check, so a non-hotel product throws
            // ClassCastException.
            HotelProduct product = (HotelProduct) bp;
            // A single product in any other status aborts the whole build with an admin-facing
            // Xeption naming the displayed record locator. The context writes come after the loop,
            // so nothing is stored when this fails.
            if (product.getStatus() != ProductStatus.INTENTION) {
                throw Xeption.forAdmin("Бронь {0} содержит продукты не в статусе отложенный вариант", CommonReservationGdsNameInfoHelper.getDisplayedRecordLocator(reservation));
            }
            list.add(product);
        }
        DoPricingQuery request = HotelsHelper.buildDoPricingQuery(list);
        InvocationContext context = new InvocationContext();
        // The call arguments are the invocation context followed by the query, in that order. The
        // same context object is also passed separately as the third value of
        // HotelsAggregatorRequestData.
        List<Object> objects = new ArrayList<>();
        objects.add(context);
        objects.add(request);
        ctx.putObject(IBusMidofficeContextKeys.GDS_ACCOUNT, gdsAccount);
        ctx.putObject(IBusHotelsContextKeys.PRODUCT_LIST, list);
        ctx.putObject(IBusHotelsContextKeys.HOTELS_AGGREGATOR_REQUEST_DATA, new HotelsAggregatorRequestData(objects, METHOD, context));
    }

}
