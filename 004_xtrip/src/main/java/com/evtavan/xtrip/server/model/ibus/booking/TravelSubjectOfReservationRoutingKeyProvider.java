/*
 * Routes a message by the travel subject of the mandatory RESERVATION. Products are scanned in
 * order, and the key is the name of the first non-null subject that a product's handler reports.
 * The key is UNDEFINED when no product yields one, which includes an empty reservation.
 */
package com.evtavan.xtrip.server.model.ibus.booking;

import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.IBusBookingContextKeys;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.TravelSubject;
import com.evtavan.xtrip.common.model.handlers.HandlersRegistry;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class TravelSubjectOfReservationRoutingKeyProvider extends BaseRoutingKeyProvider {

    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        Reservation res = ctx.getMandatoryObject(IBusBookingContextKeys.RESERVATION);
        for (BaseProduct item : res.getProducts()) {
            // The handler is looked up by the product's runtime class and used directly, with no
            // skip step as in the target providers.
            ProductHandler<BaseProduct> handler = HandlersRegistry.get().findProductHandler(item.getClass());
            TravelSubject subject = handler.findTravelSubject(item);
            if (subject != null) {
                return subject.name();
            }
        }
        return "UNDEFINED";
    }
}
