/*
 * Collects the products of the booking file in the context that are to be posted to finance. Each
 * product of each reservation is checked through its handler. FAKE tickets are skipped, as are
 * statuses other than SELL, REFUND or EXCHANGE and products with no issue date. A CORRECTION
 * ticket is followed in the list by a virtual copy with the opposite status.
 */
package com.evtavan.xtrip.server.model.ibus.finance;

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
import java.util.HashMap;
import java.util.List;

public class FinanceAllProductsTargetProvider extends BaseTargetsProvider<BaseProduct> {

    @Override
    public Collection<BaseProduct> getTargets(MessageContext context) throws Exception {
        EntityContainer<BookingFile> file = context.getMandatoryObject(IBusBookingContextKeys.BOOKING_FILE_CONTAINER);
        BookingFile f = file.getEntity();
        List<BaseProduct> res = new ArrayList<>();
        for (Reservation r : f.getReservations()) {
            for (BaseProduct product : r.getProducts()) {
                // Products whose class has no handler are left out.
                ProductHandler<BaseProduct> handler = HandlersRegistry.get().findProductHandler(product.getClass());
                if (handler != null) {
                    TicketType tt = handler.getTicketType(product);
                    if (tt == TicketType.FAKE)
                        continue;
                    ProductStatus status = handler.getBaseStatus(product);
                    if (status != ProductStatus.SELL && status != ProductStatus.REFUND && status != ProductStatus.EXCHANGE)
                        continue;
                    Date issueDate = handler.findIssueDate(product);
                    if (issueDate == null) continue;
                    res.add(product);
                    if (tt == TicketType.CORRECTION) {
                        // The product class needs an accessible no-argument constructor; otherwise
                        // the exception thrown here propagates out of getTargets.
                        BaseProduct virtualProduct = product.getClass().newInstance();
                        virtualProduct.copyFrom(product, false, new HashMap<>());
                        // The copy keeps the original's issue date unless a correction date is
                        // set, which then becomes the copy's issue date.
                        if (product.getCorrectionDate() != null) {
                            handler.setIssueDate(virtualProduct, product.getCorrectionDate());
                        }
                        // A SELL correction gets a virtual REFUND linked back to the original as
                        // its previous product. A REFUND or EXCHANGE correction gets a virtual
                        // SELL without such a link.
                        if (status == ProductStatus.SELL) {
                            handler.setStatus(virtualProduct, ProductStatus.REFUND);
                            handler.setPreviousProduct(virtualProduct, product);
                        } else {
                            handler.setStatus(virtualProduct, ProductStatus.SELL);
                        }
                        // Ties the copy to the same reservation as the product it was made from.
                        virtualProduct.setReservation(r);
                        res.add(virtualProduct);
                    }
                }
            }
        }
        return res;
    }
}
