/*
 * Finds or creates the railway MCO that a parsed document refers to, reusing the package's
 * booking-file and reservation lookups. An existing sold MCO with the same system number is
 * returned with the flag true. Otherwise a new sold MCO is added to that reservation and linked to
 * a related ticket found in, or added to, the same reservation, and it is returned with the flag
 * false.
 */
package com.evtavan.xtrip.common.railway.parsers.helpers;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.railway.RailwayMcoProduct;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProduct;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.parsers.helpers.ProductSearchContext;
import com.evtavan.xtrip.common.parsers.helpers.ProductSearchResult;

import java.util.Objects;

/**
 * The search of the railway MCO of a document: the sold MCO of its number in the booking file of
 * its record locator, else a new one there, bound to its related ticket (of the type, status and
 * number the context gives; made by the context's factory where the reservation lacks it).
 */
public final class RailwayMcoProductParserHelper {

    private RailwayMcoProductParserHelper() {
    }

    public static ProductSearchResult searchProductSell(ProductSearchContext context) throws Exception {
        // The booking file comes from the record-locator search or is new, and getReservation then
        // finds or adds the record locator's reservation in it.
        EntityContainer<BookingFile> bookingFile = RailwayProductParserHelper.findBookingFile(context);
        Reservation reservation = RailwayProductParserHelper.getReservation(bookingFile.getEntity(), context);
        for (BaseProduct item : reservation.getProducts()) {
            // Only an MCO with an equal system number (null matches null through Objects.equals)
            // and SELL status is reused, and the first one in reservation order wins.
            if (item instanceof RailwayMcoProduct && Objects.equals(((RailwayMcoProduct) item).getSystemNumber(), context.getSystemNumber())
                    && ((RailwayMcoProduct) item).getStatus() == ProductStatus.SELL) {
                return new ProductSearchResult(bookingFile, item, true);
            }
        }
        RailwayMcoProduct product = new RailwayMcoProduct();
        product.setSystemNumber(context.getSystemNumber());
        product.setStatus(ProductStatus.SELL);
        product.setReservation(reservation);
        // The MCO joins the reservation before findRelated runs, so that loop also sees it; it is
        // chosen only if its type matches the related type.
        reservation.getProducts().add(product);
        BaseProduct related = findRelated(reservation, context);
        // A related product that is not a RailwayProduct, or no product at all, leaves the MCO
        // without a related ticket.
        if (related instanceof RailwayProduct) {
            product.getRelatedProducts().add((RailwayProduct) related);
        }
        return new ProductSearchResult(bookingFile, product, false);
    }

    private static BaseProduct findRelated(Reservation reservation, ProductSearchContext context) {
        // Without a related type, nothing is looked up or created.
        if (context.getRelatedProductType() == null) {
            return null;
        }
        for (BaseProduct item : reservation.getProducts()) {
            // A null related status accepts any status, and the system numbers must be equal,
            // where both may be null.
            if (GeneralProductHelper.getHandler(item).getProductType(item) == context.getRelatedProductType()
                    && (context.getRelatedProductStatus() == null || GeneralProductHelper.getStatus(item) == context.getRelatedProductStatus())
                    && Objects.equals(GeneralProductHelper.getSystemNumber(item), context.getRelatedSystemNumber())) {
                return item;
            }
        }
        if (context.getRelatedProductFactory() == null) {
            return null;
        }
        BaseProduct result = context.getRelatedProductFactory().createObject();
        result.setReservation(reservation);
        reservation.getProducts().add(result);
        return result;
    }
}
