/*
 * Builds a price request for the products of an existing reservation. It resolves the
 * reservation's online GDS account, requires every product to be a hotel product in INTENTION
 * status, and then stores the account, the product list and the request data in the context.
 */
package com.evtavan.xtrip.server.hotels2.ibus.price;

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

public class RepriceRequestBuilder extends BaseProcessor {

    /**
     * This is the same operation name as the one PricingRequestBuilder uses for new offers.
     */
    private static final String METHOD = "price";

    @Override
    public void process(MessageContext ctx) throws Exception {
        Reservation reservation = (Reservation) ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        EntityContainer<? extends BaseGdsAccount> gdsAccount = EntityStorage.get().resolve(reservation.getGdsNameInfo().getOnlineGdsAccount());
        List<HotelProduct> list = new ArrayList<>();
        for (BaseProduct bp : reservation.getProducts()) {
            // Every product is cast to HotelProduct, so any other product type causes a
            // ClassCastException.
            HotelProduct product = (HotelProduct) bp;
            // One product that is not an INTENTION stops the whole request with an admin error
            // that carries the displayed record locator. Nothing has been put in the context at
            // that point, because all puts come after the loop.
            if (product.getStatus() != ProductStatus.INTENTION)
                throw Xeption.forAdmin("В бронировании {0} должны содержаться только отложенные варианты.", new Object[]{CommonReservationGdsNameInfoHelper.getDisplayedRecordLocator(reservation)});
            list.add(product);
        }
        // The query is built from the checked list in reservation order.
        DoPricingQuery request = HotelsHelper.buildDoPricingQuery(list);
        InvocationContext context = new InvocationContext();
        List<Object> objects = new ArrayList<>();
        objects.add(context);
        objects.add(request);
        ctx.putObject(IBusMidofficeContextKeys.GDS_ACCOUNT, gdsAccount);
        // The product list is stored in the same order used to build the query, so later steps can
        // match results to products.
        ctx.putObject(IBusHotelsContextKeys.PRODUCT_LIST, list);
        ctx.putObject(IBusHotelsContextKeys.HOTELS_AGGREGATOR_REQUEST_DATA, new HotelsAggregatorRequestData(objects, METHOD, context));
    }
}
