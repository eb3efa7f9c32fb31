/*
 * Finds or creates the Aeroexpress ticket a parsed document refers to. It first looks up stored
 * ticket indexes by the document's number with status SELL, and returns the first one whose
 * booking file resolves and still holds an Aeroexpress ticket at the index's navigation key,
 * marked as existing. Otherwise it takes the first booking file found by record locator, or a
 * fresh one. In that file it finds or adds the reservation of that locator and appends a new sold
 * ticket, marked as not existing. Everything new is only linked in memory and nothing here saves
 * it.
 */
package com.evtavan.xtrip.common.parsers.helpers;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.AeroexpressTicket;
import com.evtavan.xtrip.common.model.booking.AeroexpressTicketIndex;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.BookingFileIndex;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.RecordLocatorType;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.model.helpers.SearchQueryHelper;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.TextUtil;

import java.util.List;

/**
 * The search of the Aeroexpress ticket of a document: the sold ticket of its number where it is
 * stored, else a new one in the booking file of its record locator (a new booking file where
 * there is none).
 */
public final class AeroexpressTicketParserHelper {

    /**
     * Never instantiated, because the class only offers a static method.
     */
    private AeroexpressTicketParserHelper() {
    }

    /**
     * The result's exists flag is true only when a stored sold ticket was found. A blank number
     * skips that lookup, and a blank record locator skips the booking file search. Storage errors
     * propagate unchanged as the declared Exception.
     */
    public static ProductSearchResult searchProductSell(ProductSearchContext context) throws Exception {
        if (TextUtil.nonBlank(context.getSystemNumber())) {
            SearchQuery query = new SearchQuery();
            query.getCriteria().getCriterions().add(SearchCriterion.eq(AeroexpressTicketIndex.Property.ticketNumber.name(), context.getSystemNumber()));
            query.getCriteria().getCriterions().add(SearchCriterion.eq(AeroexpressTicketIndex.Property.status.name(), ProductStatus.SELL));
            // Index hits can point at nothing usable: the booking file may not resolve, or the
            // navigation key may find no product or a product of another kind. Such hits are
            // skipped and the next index is tried, and if all are skipped the method falls through
            // to creating a ticket.
            for (AeroexpressTicketIndex index : EntityStorage.get().search(AeroexpressTicketIndex.class, query).getData()) {
                EntityContainer<BookingFile> bookingFile = EntityStorage.get().resolve(index.getSource());
                BaseProduct product = bookingFile == null ? null : BookingHelper.findProduct(bookingFile.getEntity(), index.getNavigationKey());
                if (product instanceof AeroexpressTicket) {
                    return new ProductSearchResult(bookingFile, product, true);
                }
            }
        }
        EntityContainer<BookingFile> bookingFile = null;
        if (TextUtil.nonBlank(context.getPnr())) {
            SearchQuery query = new SearchQuery();
            query.getCriteria().getCriterions().add(SearchQueryHelper.getBookingRecordLocatorSearchCriterion(context.getPnr()));
            List<BookingFileIndex> indexes = EntityStorage.get().search(BookingFileIndex.class, query).getData();
            // When several booking files match the locator, the first one the search returns is
            // used and the rest are ignored.
            bookingFile = indexes.isEmpty() ? null : EntityStorage.get().resolve(indexes.get(0).getSource());
        }
        if (bookingFile == null) {
            bookingFile = EntityContainer.create(new BookingFile());
        }
        // With a blank locator there is no search here, and the booking file is always new at this
        // point, so a reservation without a record locator is always created.
        Reservation reservation = TextUtil.isBlank(context.getPnr()) ? null : BookingHelper.findReservation(bookingFile.getEntity(), context.getPnr());
        if (reservation == null) {
            reservation = new Reservation();
            if (TextUtil.nonBlank(context.getPnr())) {
                // The GDS name from the context tags the locator. If the parser left it null, this
                // call receives null.
                CommonReservationGdsNameInfoHelper.setRecordLocator(reservation, context.getGdsName(), RecordLocatorType.DEFAULT, context.getPnr());
            }
            reservation.setBookingFile(bookingFile.getEntity());
            bookingFile.getEntity().getReservations().add(reservation);
        }
        // The new ticket gets the document's number and SELL status, matching the criteria of the
        // first lookup. It is linked both ways, to the reservation and in the reservation's
        // product list, so either side can navigate to the other before saving.
        AeroexpressTicket product = new AeroexpressTicket();
        product.setSystemNumber(context.getSystemNumber());
        product.setStatus(ProductStatus.SELL);
        product.setReservation(reservation);
        reservation.getProducts().add(product);
        // exists false tells the caller that this booking file, and possibly this reservation,
        // were just created or changed and still need saving.
        return new ProductSearchResult(bookingFile, product, false);
    }
}
