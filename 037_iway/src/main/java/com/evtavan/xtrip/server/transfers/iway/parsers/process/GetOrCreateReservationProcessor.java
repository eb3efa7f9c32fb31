/*
 * Locates the booking file and reservation that belong to an iway order, creating new ones when no
 * booking file is found, and publishes both in the context for the product processors that follow.
 * The lookup goes through the booking file search index by record locator. The matching
 * reservation is then picked by its IWAY order-id locator.
 */
package com.evtavan.xtrip.server.transfers.iway.parsers.process;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.BookingFileIndex;
import com.evtavan.xtrip.common.model.booking.RecordLocatorType;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.model.helpers.SearchQueryHelper;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.search.SearchResult;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.transfers.iway.IBusGdsIwayContextKeys;
import com.evtavan.xtrip.server.transfers.iway.nextgen.model.common.IwayOrder;

public class GetOrCreateReservationProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        IwayOrder order = ctx.getMandatoryObject(IBusGdsIwayContextKeys.IWAY_ORDER);

        // findBookingFileByIwayOrderId returns null when there are no hits; the creation branch
        // runs whenever resolve yields null.
        EntityContainer<BookingFile> bookingFileContainer = EntityStorage.get().resolve(findBookingFileByIwayOrderId(order.getOrderId()));
        Reservation reservation;
        if (bookingFileContainer == null) {
            BookingFile bookingFile = new BookingFile();
            // The new booking file and reservation both take the order's date, as their creation
            // date and reservation date.
            bookingFile.setCreateDate(order.getDate());
            reservation = new Reservation();
            reservation.setBookingFile(bookingFile);
            reservation.setResDate(order.getDate());
            CommonReservationGdsNameInfoHelper.setRecordLocator(reservation, GdsName.IWAY, RecordLocatorType.IWAY_ORDER_ID, order.getOrderId());
            // Two locators are stored: the order id, which later lookups match on, and the
            // transaction converted with String.valueOf.
            CommonReservationGdsNameInfoHelper.setRecordLocator(reservation, GdsName.IWAY, RecordLocatorType.IWAY_TRANSACTION, String.valueOf(order.getTransaction()));
            bookingFile.getReservations().add(reservation);
            bookingFileContainer = EntityContainer.create(bookingFile);
        } else {
            // Takes the first reservation whose IWAY order-id locator equals the order id; if none
            // matches, Optional.get throws NoSuchElementException and the step fails.
            reservation = bookingFileContainer.getEntity()
                    .getReservations()
                    .stream()
                    .filter(res -> TextUtil.equals(CommonReservationGdsNameInfoHelper.getRecordLocator(res, GdsName.IWAY, RecordLocatorType.IWAY_ORDER_ID), order.getOrderId(), false))
                    .findFirst()
                    .get();
        }

        ctx.putObject(IBusGdsIwayContextKeys.IWAY_BOOKING_FILE, bookingFileContainer);
        ctx.putObject(IBusGdsIwayContextKeys.IWAY_RESERVATION, reservation);
    }


    /**
     * Searches BookingFileIndex with a single record-locator criterion and returns the source
     * reference of the first hit, or null when there are none; any further hits are ignored.
     */
    private EntityReference<BookingFile> findBookingFileByIwayOrderId(String orderId) {
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchQueryHelper.getBookingRecordLocatorSearchCriterion(orderId));
        SearchResult<BookingFileIndex> res = EntityStorage.get().search(BookingFileIndex.class, query);
        if (res.getData().isEmpty()) {
            return null;
        }
        return res.getData().get(0).getSource();
    }
}
