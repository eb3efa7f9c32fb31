package com.evtavan.xtrip.common.railway.parsers.helpers;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.BookingFileIndex;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.RecordLocatorType;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProduct;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.model.helpers.SearchQueryHelper;
import com.evtavan.xtrip.common.parsers.helpers.ProductSearchContext;
import com.evtavan.xtrip.common.parsers.helpers.ProductSearchResult;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.TextUtil;

import java.util.Date;
import java.util.List;

/**
 * The search of the railway ticket of a document: the ticket of its number and status where it is
 * stored, else a new one in the booking file of its record locator (a new booking file where
 * there is none).
 */
public final class RailwayProductParserHelper {

    /**
     * How far, in days either side of the issue date, a booking file of the same record locator
     * is looked for.
     */
    public static final int PNR_DAYS_THRESHOLD = 14;

    private RailwayProductParserHelper() {
    }

    /**
     * The sold ticket of the number (or a fake one made for an earlier refund); else a new sold
     * ticket in the booking file of the record locator.
     */
    public static ProductSearchResult searchProductSell(ProductSearchContext context) throws Exception {
        ProductSearchResult found = findProduct(context, context.getSystemNumber(), ProductStatus.SELL);
        if (found != null) {
            return found;
        }
        EntityContainer<BookingFile> bookingFile = findBookingFile(context);
        // The new ticket goes into the reservation of the record locator, in the found or the new
        // booking file.
        RailwayProduct product = newProduct(getReservation(bookingFile.getEntity(), context), context.getSystemNumber(), ProductStatus.SELL);
        return new ProductSearchResult(bookingFile, product, false);
    }

    /**
     * The refund of the number; else a new refund after the sold ticket of the number (or of the
     * previous number), in its booking file; where none is sold, after a new fake sold ticket in
     * the booking file of the record locator.
     */
    public static ProductSearchResult searchProductRefund(ProductSearchContext context) throws Exception {
        ProductSearchResult found = findProduct(context, context.getSystemNumber(), ProductStatus.REFUND);
        if (found != null) {
            return found;
        }
        ProductSearchResult sell = findProduct(context, context.getSystemNumber(), ProductStatus.SELL);
        // The previous number is tried only where no sold ticket of the current number is stored.
        if (sell == null && TextUtil.nonBlank(context.getPreviousSystemNumber())) {
            sell = findProduct(context, context.getPreviousSystemNumber(), ProductStatus.SELL);
        }
        RailwayProduct sellProduct;
        EntityContainer<BookingFile> bookingFile;
        // A found sale fixes the booking file and reservation; the context's record locator then
        // plays no part.
        if (sell != null) {
            bookingFile = sell.getBookingFile();
            sellProduct = (RailwayProduct) sell.getProduct();
        } else {
            bookingFile = findBookingFile(context);
            // The fake sale takes the refund's number, issue date and blank owner, so the refund
            // always has a previous product.
            sellProduct = newProduct(getReservation(bookingFile.getEntity(), context), context.getSystemNumber(), ProductStatus.SELL);
            sellProduct.setTicketType(TicketType.FAKE);
            sellProduct.setIssueDate(context.getIssueDate());
            sellProduct.setBlankOwnerRef(context.getBlankOwner());
        }
        // The refund joins the sale's reservation, which may not be the reservation of the
        // context's record locator.
        RailwayProduct refundProduct = newProduct(sellProduct.getReservation(), context.getSystemNumber(), ProductStatus.REFUND);
        // Sale and refund are linked both ways. The refund keeps the current number even where the
        // sale was found by the previous one.
        refundProduct.setPreviousProduct(sellProduct);
        sellProduct.setNextProduct(refundProduct);
        return new ProductSearchResult(bookingFile, refundProduct, false);
    }

    /**
     * The stored ticket of the number and status (a ticket of no status counts as any), of the
     * blank owner where the context names one.
     */
    private static ProductSearchResult findProduct(ProductSearchContext context, String systemNumber, ProductStatus status) throws Exception {
        // A blank number never matches a stored ticket, so the caller goes on to make a new one.
        if (TextUtil.isBlank(systemNumber)) {
            return null;
        }
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.eq(RailwayProductIndex.Property.systemNumber.name(), systemNumber));
        // A stored ticket with no status matches whatever status is sought.
        query.getCriteria().getCriterions().add(SearchCriterion.or(SearchCriterion.eq(RailwayProductIndex.Property.status.name(), status),
                SearchCriterion.eq(RailwayProductIndex.Property.status.name(), null)));
        // Without a blank owner in the context, tickets of any owner match.
        if (context.getBlankOwner() != null) {
            query.getCriteria().getCriterions().add(SearchCriterion.eq(RailwayProductIndex.Property.blankOwner.name(), context.getBlankOwner()));
        }
        List<RailwayProductIndex> indexes = EntityStorage.get().search(RailwayProductIndex.class, query).getData();
        // An index entry whose booking file does not resolve, or whose product is missing or not a
        // railway ticket, is skipped. The first entry that resolves wins.
        for (RailwayProductIndex index : indexes) {
            EntityContainer<BookingFile> bookingFile = EntityStorage.get().resolve(index.getSource());
            BaseProduct product = bookingFile == null ? null : BookingHelper.findProduct(bookingFile.getEntity(), index.getNavigationKey());
            if (product instanceof RailwayProduct) {
                return new ProductSearchResult(bookingFile, product, true);
            }
        }
        return null;
    }

    /**
     * The booking file of the record locator issued within the threshold of the issue date; a new
     * one with a reservation of the record locator where there is none.
     */
    static EntityContainer<BookingFile> findBookingFile(ProductSearchContext context) throws Exception {
        if (TextUtil.nonBlank(context.getPnr())) {
            SearchQuery query = new SearchQuery();
            query.getCriteria().getCriterions().add(SearchQueryHelper.getBookingRecordLocatorSearchCriterion(context.getPnr()));
            Date issueDate = context.getIssueDate();
            if (issueDate != null) {
                // 14 days is 14 * 24 * 60 * 60 * 1000 = 1,209,600,000 ms. Multiplying in long
                // keeps this from overflowing int once the threshold passes 24 days.
                long threshold = (long) PNR_DAYS_THRESHOLD * 24 * 60 * 60 * 1000;
                // Both bounds are inclusive. Without an issue date, a booking file of the record
                // locator from any date matches.
                query.getCriteria().getCriterions().add(SearchCriterion.ge(BookingFileIndex.Property.issueDate.name(), new Date(issueDate.getTime() - threshold)));
                query.getCriteria().getCriterions().add(SearchCriterion.le(BookingFileIndex.Property.issueDate.name(), new Date(issueDate.getTime() + threshold)));
            }
            List<BookingFileIndex> indexes = EntityStorage.get().search(BookingFileIndex.class, query).getData();
            if (!indexes.isEmpty()) {
                // Where several booking files fit, only the first one returned is used.
                return EntityStorage.get().resolve(indexes.get(0).getSource());
            }
        }
        // A blank record locator, or no match, gives a new empty booking file.
        return EntityContainer.create(new BookingFile());
    }

    /**
     * The reservation of the record locator in the booking file; a new one where it has none.
     */
    static Reservation getReservation(BookingFile bookingFile, ProductSearchContext context) {
        // A blank record locator never finds a reservation, so each such call adds another new
        // reservation to the booking file.
        Reservation reservation = TextUtil.isBlank(context.getPnr()) ? null : BookingHelper.findReservation(bookingFile, context.getPnr());
        if (reservation == null) {
            reservation = new Reservation();
            if (TextUtil.nonBlank(context.getPnr())) {
                // The record locator is stored only where there is one, under the GDS name of the
                // context.
                CommonReservationGdsNameInfoHelper.setRecordLocator(reservation, context.getGdsName(), RecordLocatorType.DEFAULT, context.getPnr());
            }
            reservation.setBookingFile(bookingFile);
            bookingFile.getReservations().add(reservation);
        }
        return reservation;
    }

    /**
     * The product joins the reservation at once. Callers set the remaining fields and the links.
     */
    private static RailwayProduct newProduct(Reservation reservation, String systemNumber, ProductStatus status) {
        RailwayProduct product = new RailwayProduct();
        product.setSystemNumber(systemNumber);
        product.setStatus(status);
        product.setReservation(reservation);
        reservation.getProducts().add(product);
        return product;
    }
}
