/*
 * Collects the message targets from a booking file: every product of every reservation that passes
 * a chain of filters run through that product's handler from HandlersRegistry. The booking file
 * comes from the container in the context when one is present, or else from the mandatory booking
 * file entry. A product is kept only when it has a handler, its ticket type is not FAKE and it has
 * an issue date. Its status must be SELL, REFUND or EXCHANGE, or VOID when INCLUDE_VOID is set.
 */
package com.evtavan.xtrip.server.model.ibus.booking;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.IBusBookingContextKeys;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.handlers.HandlersRegistry;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Optional;

public class AllProductsTargetProvider extends BaseTargetsProvider<BaseProduct> {

    @Override
    public Collection<BaseProduct> getTargets(MessageContext context) throws Exception {
        // A missing INCLUDE_VOID entry counts as false; a present value that is not a Boolean
        // fails the cast.
        boolean includeVoid = (Boolean) Optional.ofNullable(context.getObject("INCLUDE_VOID")).orElse(false);
        BookingFile bookingFile = null;
        // The container takes precedence, and the plain BOOKING_FILE entry is read only when no
        // container is stored.
        EntityContainer<BookingFile> bookingFileContainer = context.getObject(IBusBookingContextKeys.BOOKING_FILE_CONTAINER);
        if (bookingFileContainer != null) {
            bookingFile = bookingFileContainer.getEntity();
        } else {
            bookingFile = context.getMandatoryObject(IBusBookingContextKeys.BOOKING_FILE);
        }
        List<BaseProduct> products = new ArrayList<>();
        for (Reservation reservation : bookingFile.getReservations()) {
            for (BaseProduct product : reservation.getProducts()) {
                ProductHandler<BaseProduct> handler = HandlersRegistry.get().findProductHandler(product.getClass());
                if (handler == null) {
                    continue;
                }
                TicketType ticketType = handler.getTicketType(product);
                if (ticketType == TicketType.FAKE) {
                    continue;
                }
                ProductStatus productStatus = handler.getStatus(product);
                // For example, a VOID product is kept only when includeVoid is true, and any
                // status outside these four is skipped.
                if (productStatus != ProductStatus.SELL && productStatus != ProductStatus.REFUND
                        && productStatus != ProductStatus.EXCHANGE && !(productStatus == ProductStatus.VOID && includeVoid)) {
                    continue;
                }
                Date issueDate = handler.findIssueDate(product);
                if (issueDate == null) {
                    continue;
                }
                products.add(product);
            }

        }

        return products;
    }

}
