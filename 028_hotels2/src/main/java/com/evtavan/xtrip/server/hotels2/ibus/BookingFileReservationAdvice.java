/*
 * Runs after the message is processed and attaches its results to the booking file in the context.
 * File documents get a reference to the file as their owner. New, single or split reservations are
 * linked back to the file and added to its reservation list.
 */
package com.evtavan.xtrip.server.hotels2.ibus;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.system.BaseFileDocument;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.List;

/** Осуществляет добавление в бронирование созданных или загруженных услуг бронирования.
 */
public class BookingFileReservationAdvice extends BaseAdvice {

    /** Добавляет в бронирование файлы и услуги бронирования, если это требуется.
     * @param ctx контекст вызова.
     */
    @Override
    public void after(MessageContext ctx){
        EntityContainer<BookingFile> bookingFileCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.BOOKING_FILE);
        EntityReference<BookingFile> bookingFileRef = bookingFileCtr.toReference();
        BookingFile bookingFile = bookingFileCtr.getEntity();
        // Documents are optional; when the key is absent, the ownership step is skipped.
        Collection<BaseFileDocument> docs = (Collection<BaseFileDocument>) ctx.getObject(IBusMidofficeContextKeys.BOOKING_FILE_DOCUMENTS);
        if(docs != null){
            for(BaseFileDocument doc : docs){
                doc.setOwner(bookingFileRef);
            }
        }
        List<Reservation> newReservations = (List<Reservation>) ctx.getObject(IBusMidofficeContextKeys.RESERVATIONS);
        // A non-empty reservation list takes priority, and then the single RESERVATION key is not
        // read at all. List entries are added without the duplicate check used for the single and
        // split cases.
        if(!CollectionUtil.isEmpty(newReservations)){
            newReservations.forEach(r -> {
                r.setBookingFile(bookingFile);
                bookingFile.getReservations().add(r);
            });
        } else {
            Reservation newReservation = ctx.getObject(IBusMidofficeContextKeys.RESERVATION);
            if(newReservation != null){
                newReservation.setBookingFile(bookingFile);
                // Adding only when the reservation is not already in the list means one already in
                // the file is only relinked, not added a second time.
                if(!bookingFile.getReservations().contains(newReservation)){
                    bookingFile.getReservations().add(newReservation);
                }
            }
        }
        // The split reservation is handled apart from the branches above, so both new reservations
        // and a split one can be attached in one run.
        Reservation splitReservation = ctx.getObject(IBusMidofficeContextKeys.SPLIT_RESERVATION);
        if(splitReservation != null){
            splitReservation.setBookingFile(bookingFile);
            if(!bookingFile.getReservations().contains(splitReservation)){
                bookingFile.getReservations().add(splitReservation);
            }
        }
    }
}
