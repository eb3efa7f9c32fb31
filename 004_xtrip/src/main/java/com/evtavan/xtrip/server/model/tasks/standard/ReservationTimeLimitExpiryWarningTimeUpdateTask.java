/*
 * Marks expiry warning times as passed on reservations whose warning time is already before
 * today's cutoff, saving only the bookings that changed. A ProductIndex search finds products in
 * BOOKING status whose warningAboutExpiring value is before the cutoff. The results are reduced to
 * a set of booking references, and each booking is resolved and its air products are walked.
 * Counts, progress and the numbers of updated bookings go to the callback. The task takes no
 * configuration and writes nothing to XML, so each run starts from a fresh search.
 */
package com.evtavan.xtrip.server.model.tasks.standard;

import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.ProductIndex;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.standard.helpers.MessagesHelper;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.model.tasks.LongRunningTask;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.w3c.dom.Element;

public class ReservationTimeLimitExpiryWarningTimeUpdateTask
        extends BaseLongRunningTask<Serializable> {

    @Override
    public L10nMessage getDescription() {
        return L10nResourcesManager.createL10nMessage(Messages.ReservationTimeLimitExpiryWarningTimeUpdateTask_description);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
    }

    @Override
    public void toXML(Element elm) throws Exception {
    }

    @Override
    public void configure(Serializable value) throws Exception {
    }

    @Override
    public boolean isIndefinite() {
        return false;
    }

    /**
     * Used twice: as the status filter in the search and again when filtering the products of each
     * resolved booking.
     */
    private static final List<ProductStatus> PRODUCT_STATUSES = Arrays.asList(ProductStatus.BOOKING);

    @Override
    protected void doJob(LongRunningTask.EventsCallback callback) throws Exception {
        log.debug("reservation timelimit expiryWarningTime update started");
        // One cutoff, taken once from MiscUtil.clearTime on the current date, is used both by the
        // search and by the per-warning comparison below, so the two agree on what counts as
        // passed.
        var passedWarningDate = MiscUtil.clearTime(new Date());
        var query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.lt(ProductIndex.Property.warningAboutExpiring.name(), passedWarningDate));
        query.getCriteria().getCriterions().add(SearchCriterion.in(ProductIndex.Property.status.name(), PRODUCT_STATUSES.toArray()));
        // Several index rows can point to the same booking, so the sources are collected into a
        // set. Each booking is then resolved and saved at most once; the raw cast adapts the
        // stream result to the typed reference set.
        Set<EntityReference<BookingFile>> refs = (Set) EntityStorage.get().search(ProductIndex.class, query).getData()
                .stream()
                .map(ProductIndex::getSource)
                .collect(Collectors.toSet());
        var count = refs.size();
        callback.addEvent(null, MessagesHelper.createMessage(MessageType.MESSAGE, "Найдено заказов: {0}", count));
        var n = 0;
        var updatedBookings = new ArrayList<String>();
        for (EntityReference<BookingFile> ref : refs) {
            if (isToBeStopped()) {
                log.debug("task is interrupted");
                return;
            }
            // Computed before n is incremented, so the first booking reports 0; with n=250 and
            // count=1000 this gives 25. The loop body only runs when refs is non-empty, so count
            // is never zero here.
            var progress = (byte) (100 * n / count);
            log.debug(String.format("processing booking %s, %s of %s (%s%%)", ref, String.valueOf(n), String.valueOf(count), String.valueOf(progress)));
            // Progress reaches the callback only on every hundredth booking (n = 0, 100, 200,
            // ...); the debug log gets every one.
            if (n % 100 == 0) {
                callback.updateProgress(progress);
            }
            var bookingCtr = EntityStorage.get().resolve(ref);
            // A reference that no longer resolves is skipped but still counted in n, so progress
            // keeps moving.
            if (bookingCtr != null) {
                var booking = bookingCtr.getEntity();
                boolean save = false;
                List<Reservation> processed = new ArrayList<>();
                for (var product : BookingHelper.getProductsList(booking, Product.class)) {
                    if (!PRODUCT_STATUSES.contains(product.getStatus())) {
                        continue;
                    }
                    var reservation = product.getReservation();
                    // Several products can share one reservation, so the processed list keeps each
                    // reservation from being checked twice; the match uses Reservation.equals.
                    if (processed.contains(reservation))
                        continue;
                    for (var expiryWarningTime : reservation.getTimeLimitExpiryWarningTime()) {
                        if (expiryWarningTime.isPassed()) {
                            continue;
                        }
                        // Warnings with no time, or with a time at or after the cutoff, are left
                        // as they are; only times strictly before the cutoff are flipped.
                        if (expiryWarningTime.getTimeLimitExpiryWarningTime() == null || !expiryWarningTime.getTimeLimitExpiryWarningTime().before(passedWarningDate)) {
                            continue;
                        } 
                        expiryWarningTime.setPassed(true);
                        save = true;
                    }
                    processed.add(reservation);
                }
                // Saved only when at least one warning was flipped; the version info records which
                // task made the change.
                if (save) {
                    bookingCtr.getVersionInfo().setDataSource("IBECORP-7469");
                    bookingCtr.getVersionInfo().setVersionNotes("reservation-timelimit-expiryWarningTime-update-task");
                    EntityStorage.get().save(bookingCtr, true);
                    updatedBookings.add(booking.getNumber());
                    log.debug(String.format("update booking %s", ref));
                }
            }
            n++;
        }
        callback.addEvent(null, MessagesHelper.createMessage(MessageType.MESSAGE, "Обновлено заказов: {0}", updatedBookings.size()));
        // Comma-separated numbers of the updated bookings; an empty message when nothing was
        // updated.
        callback.addEvent(null, MessagesHelper.createMessage(MessageType.MESSAGE, String.join(",", updatedBookings)));
        callback.taskFinished();
        log.debug("reservation timelimit expiryWarningTime update finished");
    }
}
