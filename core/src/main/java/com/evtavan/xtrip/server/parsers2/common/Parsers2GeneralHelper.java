package com.evtavan.xtrip.server.parsers2.common;

import com.evtavan.xtrip.common.lockmanager.LockUtil;
import com.evtavan.xtrip.common.lockmanager.NamedLock;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.BookingFileIndex;
import com.evtavan.xtrip.common.model.booking.IBusBookingContextKeys;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.parameters.EntityStorageLoadParameters;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.model.helpers.SearchQueryHelper;
import com.evtavan.xtrip.common.parsers.model.IBusParsersContextKeys;
import com.evtavan.xtrip.common.parsers.model.SearchResultType;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Arrays;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * What the parsers of exchange documents do with booking files.
 */
public final class Parsers2GeneralHelper {

    private Parsers2GeneralHelper() {
    }

    /**
     * Finds the booking file of the PNR of the system, whose reservation holds each of its record
     * locators (a PNR of FlyArystan, "ID/ReferenceID", holds two) and was made within a day of the
     * date, and locks it for the processing: the booking file (BOOKING_FILE_CONTAINER, read again
     * under the lock), its reservation (RESERVATION), the result FOUND and the lock
     * (BOOKING_FILE_LOCK, which the route releases) go into the context. A booking file that
     * another operation holds is waited for with wait, else BookingFileLockedException is thrown.
     * False where none is found.
     */
    public static boolean findBookingByPnr(String pnr, Date date, GdsName gdsName, boolean wait, MessageContext ctx) throws Exception {
        // A PNR without "/" gives a single locator.
        String[] locators = pnr.split("/");
        SearchQuery query = new SearchQuery();
        // The search uses the first locator only; findReservation checks every locator on each
        // reservation.
        query.getCriteria().getCriterions().add(SearchQueryHelper.getBookingRecordLocatorSearchCriterion(locators[0]));
        for (BookingFileIndex index : EntityStorage.get().search(BookingFileIndex.class, query).getData()) {
            EntityContainer<BookingFile> container = EntityStorage.get().resolve(index.getSource());
            // Indexes whose source no longer resolves, and files without a matching reservation,
            // are skipped.
            if (container == null || findReservation(container.getEntity(), locators, date, gdsName) == null) {
                continue;
            }
            EntityReference<BookingFile> reference = container.toReference();
            NamedLock lock = LockUtil.getLockManager().getLock(LockUtil.getLockKey(reference));
            // With wait, the lock is waited for up to 30 minutes; otherwise there is one immediate
            // try. On failure the exception ends the search, so later candidates are never tried.
            if (!(wait ? lock.tryLock("exchange-file-parsing", 30, TimeUnit.MINUTES) : lock.tryLock())) {
                // Closed here because the handle never reaches the context, and nothing else would
                // release it.
                lock.close();
                throw new BookingFileLockedException(container.getEntity().toString());
            }
            // Put in the context before the reload, so the route still holds the lock to release
            // if the load throws.
            ctx.putObject(IBusParsersContextKeys.BOOKING_FILE_LOCK, lock);
            // Read again, bypassing the cache, under the lock. This picks up changes made before
            // the lock was taken.
            container = EntityStorage.get().load(reference, new EntityStorageLoadParameters().noCache(true));
            ctx.putObject(IBusBookingContextKeys.BOOKING_FILE_CONTAINER, container);
            // Looked up again in the reloaded file. It can be null if the reloaded file no longer
            // matches, even though the result is FOUND.
            ctx.putObject(IBusParsersContextKeys.RESERVATION, findReservation(container.getEntity(), locators, date, gdsName));
            ctx.putObject(IBusParsersContextKeys.SEARCH_RESULT_TYPE, SearchResultType.FOUND);
            return true;
        }
        return false;
    }

    private static Reservation findReservation(BookingFile bookingFile, String[] locators, Date date, GdsName gdsName) {
        for (Reservation reservation : bookingFile.getReservations()) {
            // Every locator must match the same reservation. A null date on either side skips the
            // date check; otherwise a difference of -1, 0 or 1 days passes and 2 does not.
            if (Arrays.stream(locators).allMatch(locator -> CommonReservationGdsNameInfoHelper.containsRecordLocator(reservation, locator, gdsName))
                    && (date == null || reservation.getResDate() == null || Math.abs(MiscUtil.getDaysBetween(reservation.getResDate(), date)) <= 1)) {
                return reservation;
            }
        }
        return null;
    }
}
