/*
 * Handles a failure raised during hotel booking import and picks one of two recoveries. For
 * NotSaveImportedBookingException, it tells the later booking-file step not to save the booking
 * file or the system log, and marks the booking as not saved. It also folds the GDS log documents
 * and the collected messages into the exception's stack trace as context elements, then empties
 * both. For any other exception, it adds an error reservation for the imported PNR to a booking
 * file that has no reservations yet. The params, booking file and sales context must already be in
 * the context, and false is returned in both cases.
 */
package com.evtavan.xtrip.server.hotels2.ibus.importBooking;

import com.evtavan.bof.midoffice.ibus.BookingFileOperationParameters;
import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.hotels2.exception.NotSaveImportedBookingException;
import com.evtavan.xtrip.common.hotels2.model.ImportHotelBookingFileParams;
import com.evtavan.xtrip.common.incidents.IncidentsHelper;
import com.evtavan.xtrip.common.midoffice.helper.SalesContextHandler;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.RecordLocatorType;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.ReservationStatus;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.model.system.BaseFileDocument;
import com.evtavan.xtrip.common.model.system.Document;
import com.evtavan.xtrip.common.model.system.DocumentType;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.server.hotels2.ibus.IBusHotelsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.Date;

public class HotelsExceptionHandler extends BaseAdvice {
    @Override
    public boolean handleException(Throwable exception, MessageContext ctx) throws Exception {
        // All three lookups run before the type check, so both branches require these entries to
        // be present in the context.
        ImportHotelBookingFileParams params = ctx.getMandatoryObject(IBusHotelsContextKeys.HOTELS_IMPORT_BOOKING_PARAMS);
        @SuppressWarnings("unchecked")
        EntityContainer<BookingFile> bookingCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.BOOKING_FILE);
        SalesContext salesContext = ctx.getMandatoryObject(IBusMidofficeContextKeys.SALES_CONTEXT);
        if (exception instanceof NotSaveImportedBookingException) {
            BookingFileOperationParameters parameters = new BookingFileOperationParameters();
            parameters.setSaveBookingFile(false);
            parameters.setSaveSysLog(false);
            ctx.putObject(IBusMidofficeContextKeys.BOOKING_FILE_OPERATION_PARAMETERS, parameters);
            ctx.putObject(IBusHotelsContextKeys.HOTELS_BOOKING_FILE_SAVED, Boolean.FALSE);
            @SuppressWarnings("unchecked")
            Collection<BaseFileDocument> docs = (Collection<BaseFileDocument>) ctx.getObject(IBusMidofficeContextKeys.BOOKING_FILE_DOCUMENTS);
            if (CollectionUtil.isNotEmpty(docs)) {
                docs.stream().filter(Document.class::isInstance).map(Document.class::cast)
                        .filter(doc -> doc.getType() == DocumentType.GDS_LOG)
                        .forEach(doc -> enrichStackTrace(exception, doc));
                // The collection is cleared in place after the GDS logs have been copied into the
                // stack trace, which removes every document from it, GDS log or not.
                docs.clear();
            }
            // Messages are copied into the exception before clearMessages, so after this branch
            // their text exists only inside the exception.
            ctx.getMessagesReadOnly().forEach(mes -> enrichStackTrace(exception, mes));
            ctx.clearMessages();
        } else {
            buildDefaultReservation(bookingCtr.getEntity(), params, salesContext);
        }
        return false;
    }

    /**
     * Adds a context stack-trace element named after the document, with the document content
     * converted into a String as its body.
     */
    private void enrichStackTrace(Throwable e, Document doc) {
        IncidentsHelper.addStackTraceElement(
                e,
                IncidentsHelper.getContextStackTraceElement(
                        doc.getName(),
                        new String(doc.getContent())));
    }

    /**
     * The message key's toString becomes the element name and the message details become its body.
     */
    private void enrichStackTrace(Throwable e, Message mes) {
        IncidentsHelper.addStackTraceElement(
                e,
                IncidentsHelper.getContextStackTraceElement(
                        mes.getMessage().toString(),
                        mes.getDetails()));
    }

    private void buildDefaultReservation(BookingFile booking, ImportHotelBookingFileParams params, SalesContext salesContext) {
        // Only an empty booking file is filled; if any reservation already exists the file is left
        // alone, so repeated failures add at most one error reservation.
        if (!booking.getReservations().isEmpty()) {
            return;
        }
        Reservation reservation = new Reservation();
        reservation.setStatus(ReservationStatus.ERROR);
        reservation.getGdsNameInfo().setOnlineGdsAccount(params.getGdsAccount());
        reservation.setResDate(new Date());
        // The PNR from the import params is recorded as the hotel aggregator record locator of the
        // error reservation.
        CommonReservationGdsNameInfoHelper.setRecordLocator(
                reservation,
                GdsName.HOTEL_AGGREGATOR,
                RecordLocatorType.HOTEL_AGGREGATOR_PNR,
                params.getPnr());
        // The sales context is applied before the reservation is linked to the booking and added
        // to its list.
        SalesContextHandler.get().enforceSalesContext(salesContext, reservation);
        // Both directions are linked: the reservation points to the booking here, and the next
        // line adds it to the booking's reservation list.
        reservation.setBookingFile(booking);
        booking.getReservations().add(reservation);
    }
}
