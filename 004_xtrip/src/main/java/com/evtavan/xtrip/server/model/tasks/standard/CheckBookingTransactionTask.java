/*
 * Checks the billing transactions of recent booking files. Starting from now, it steps back one
 * hour at a time, finds the booking files created in that window, and compares the transactions
 * each booking should have with the auto-created ones stored for it. A mismatch is reported as an
 * event, or, when recover is set, the stored transactions are deleted and the expected ones saved.
 * The configuration comes from configure or fromXML and supplies the hour span and the recover
 * flag. Progress is reported only when the whole percentage rises.
 */
package com.evtavan.xtrip.server.model.tasks.standard;

import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.BookingFileIndex;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.system.BillingTransaction;
import com.evtavan.xtrip.common.model.system.BillingTransactionIndex;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.model.tasks.CheckBookingTransactionTaskConfiguration;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.search.SearchResult;
import com.evtavan.xtrip.common.search.SortOrder;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.db.storage.entity.LogicalEntityStorage;
import com.evtavan.xtrip.server.model.interceptors.BillingTransactionsInterceptor;
import com.evtavan.xtrip.server.model.tasks.LongRunningTask;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.w3c.dom.Element;

public class CheckBookingTransactionTask extends
        BaseLongRunningTask<CheckBookingTransactionTaskConfiguration> {

    /**
     * Must be set by configure or fromXML before doJob or toXML run.
     */
    private CheckBookingTransactionTaskConfiguration config;

    public CheckBookingTransactionTask() {
    }

    @Override
    public void configure(CheckBookingTransactionTaskConfiguration configuration)
            throws Exception {
        config = configuration;

    }

    @Override
    public L10nMessage getDescription() {
        return L10nResourcesManager
                .createL10nMessage(Messages.CheckBookingTransactionTask_description);
    }

    @Override
    protected void doJob(LongRunningTask.EventsCallback callback) throws Exception {
        log.debug("task started");
        boolean successfully = false;
        try {
            Date now = new Date();
            LogicalEntityStorage entityStorage = LogicalStorage
                    .get().getEntityStorage();
            int hours = config.getHours();
            // A non-positive span is derived from one booking file: the first uid returned for a
            // DESC order limited to 1. If no such file loads, hours stays at or below 0, the loop
            // is skipped and progress jumps to 100.
            if (hours <= 0) {
                List<String> uids = entityStorage
                        .getEntityUids(BookingFile.class, null, null, true,
                                false, SortOrder.DESC, 1);
                if (uids != null && uids.size() > 0) {
                    EntityContainer<BookingFile> first = EntityStorage
                            .get().load(BookingFile.class, uids.get(0));
                    if (first != null) {
                        // Rounds up to whole hours: a delta of 90 minutes gives 1 full hour plus a
                        // remainder, so hours = 2.
                        long delta = now.getTime() - first.getCreated().getTime();
                        hours = (int) (delta / (60 * 60 * 1000));
                        if (delta % (60 * 60 * 1000) != 0) {
                            hours++;
                        }
                    }
                }
            }
            // Starting at -1 makes the first iteration report 0%. After that, an event is sent
            // only when the percentage grows. With hours = 3 this reports 0, 33 and 66; with hours
            // = 500 it reports only at every fifth hour.
            byte progress = -1;
            for (int i = 0; i < hours; i++) {
                if ((100 * i / hours) >= progress + 1) {
                    progress = (byte) (100 * i / hours);
                    callback.addEvent(
                            "progress",
                            SystemHelper
                                    .createMessage(
                                            MessageType.MESSAGE,
                                            "обработано {0} из {1} часов",
                                            new Object[] { i, hours }));
                    callback.updateProgress(progress);
                }
                Calendar dateFrom = Calendar.getInstance();
                dateFrom.setTime(now);
                // Window i covers [now - (i+1)h, now - ih). With ge on the start and lt on the
                // end, adjacent windows never share a booking; i = 0 is the latest hour.
                dateFrom.add(Calendar.HOUR_OF_DAY, -i - 1);

                Calendar dateTo = Calendar.getInstance();
                dateTo.setTime(now);
                dateTo.add(Calendar.HOUR_OF_DAY, -i);

                SearchQuery query = new SearchQuery();
                query.getCriteria()
                        .getCriterions()
                        .add(SearchCriterion.ge(
                                BookingFileIndex.Property.createDate.name(),
                                dateFrom.getTime()));
                query.getCriteria()
                        .getCriterions()
                        .add(SearchCriterion.lt(
                                BookingFileIndex.Property.createDate.name(),
                                dateTo.getTime()));
                query.getCriteria()
                        .getOrders()
                        .put(BookingFileIndex.Property.createDate.name(),
                                SortOrder.DESC);
                SearchResult<BookingFileIndex> searchResult = entityStorage
                        .search(BookingFileIndex.class, query);
                for (BookingFileIndex index : searchResult.getData()) {
                    EntityContainer<BookingFile> booking = EntityStorage
                            .get().resolve(index.getSource());
                    // Index entries whose source does not resolve are skipped.
                    if (booking != null) {
                        checkBooking(entityStorage, booking, callback);
                    }
                }
            }
            callback.addEvent("progress", SystemHelper.createMessage(
                    MessageType.MESSAGE, "обработано {0} из {1} часов",
                    new Object[] { hours, hours }));
            callback.updateProgress((byte) 100);
            successfully = true;
        } finally {
            if (!successfully) {
                try {
                    stop();
                } catch (Exception e) {
                    log.error("unable to stop task", e);
                    callback.addEvent(null, SystemHelper.createMessage(
                            MessageType.ERROR,
                            "Возникла ошибка при остановке задачи"));
                }
            }
        }
        // Reached only on the success path, because an exception leaves the method from the
        // finally block.
        callback.taskFinished();
        log.debug("task finished");
    }

    /**
     * Builds the expected transactions for the booking with createProductTransactions and loads
     * the stored auto-created ones through a search. isChanged decides whether they differ.
     */
    private void checkBooking(LogicalEntityStorage entityStorage,
            EntityContainer<BookingFile> booking, LongRunningTask.EventsCallback callback)
            throws Exception {
        List<EntityContainer<BillingTransaction>> must = BillingTransactionsInterceptor
                .createProductTransactions(booking);
        SearchQuery query = BillingTransactionsInterceptor
                .createAutoCreatedTransactionsSearchQuery(booking.toReference());
        SearchResult<BillingTransactionIndex> searchResult = entityStorage
                .search(BillingTransactionIndex.class, query);
        List<EntityContainer<BillingTransaction>> have = new ArrayList<EntityContainer<BillingTransaction>>(
                searchResult.getData().size());
        for (BillingTransactionIndex index : searchResult.getData()) {
            EntityContainer<BillingTransaction> transaction = EntityStorage
                    .get().resolve(index.getSource());
            if (transaction != null) {
                have.add(transaction);
            }
        }
        if (BillingTransactionsInterceptor.isChanged(must, have)) {
            // Guards the debug output so the transaction descriptions are built only when debug
            // logging is enabled.
            if (log.isDebugEnabled()) {
                log.debug(String
                        .format("found difference for %s,\nactual: \n %s, \nexpected: \n%s",
                                booking.getEntity().getNumber(),
                                getDescription(have), getDescription(must)));
            }
            // In recover mode the stored transactions are deleted before the expected list is
            // saved, and both calls are tagged "check task". Otherwise only a message event naming
            // the booking is added.
            if (config.isRecover()) {
                callback.addEvent(null, SystemHelper.createMessage(
                        MessageType.MESSAGE,
                        "Исправление транзакций по заказу {0} (uid: {1})",
                        new Object[] { booking.getEntity().toString(),
                                booking.getUid() }));
                BillingTransactionsInterceptor.deleteBillingTransactions(
                        booking, false, "check task");
                BillingTransactionsInterceptor.saveBillingTransactions(booking,
                        must, false, "check task");
            } else {
                callback.addEvent(null, SystemHelper.createMessage(
                        MessageType.MESSAGE,
                        "Найдено несоответствие по заказу {0} (uid: {1})",
                        new Object[] { booking.getEntity().toString(),
                                booking.getUid() }));
            }
        }
    }

    /**
     * One line per transaction, separated by newlines with no trailing newline; an empty list
     * gives an empty string.
     */
    private String getDescription(List<EntityContainer<BillingTransaction>> coll) {
        StringBuilder sb = new StringBuilder();
        for (EntityContainer<BillingTransaction> item : coll) {
            if (sb.length() > 0) {
                sb.append("\n");
            }
            sb.append(getDescription(item.getEntity()));
        }
        return sb.toString();
    }

    /**
     * Formats one transaction on a single line. Null references and enums print as "null",
     * references appear as uid (caption), and details appear as uid (transaction code). Plain
     * fields are passed through unchanged.
     */
    private String getDescription(BillingTransaction billingTransaction) {
        return String
                .format("sum=%s, contractType=%s, client=%s, agency=%s, description=%s, agent=%s, category=%s, date=%s, details=%s, parent=%s, paymentType=%s, finDocNumber=%s, finDocDate=%s, type=%s, status=%s",
                        billingTransaction.getSum() != null
                                && billingTransaction.getSum().getValue() != null ? billingTransaction
                                .getSum().getValue().toString() : "null",
                        billingTransaction.getContractType() != null ? billingTransaction
                                .getContractType().name() : "null",
                        billingTransaction.getClient() != null ? billingTransaction
                                .getClient().getUid()
                                + " ("
                                + billingTransaction.getClient().getCaption()
                                + ")" : "null",
                        billingTransaction.getAgency() != null ? billingTransaction
                                .getAgency().getUid()
                                + " ("
                                + billingTransaction.getAgency().getCaption()
                                + ")" : "null",
                        billingTransaction.getDescription(),
                        billingTransaction.getAgent() != null ? billingTransaction
                                .getAgent().getUid()
                                + " ("
                                + billingTransaction.getAgent().getCaption()
                                + ")" : "null",
                        billingTransaction.getCategory() != null ? billingTransaction
                                .getCategory().name() : "null",
                        billingTransaction.getDate(),
                        billingTransaction.getDetails() != null ? billingTransaction
                                .getDetails().getUid()
                                + " ("
                                + billingTransaction.getDetails()
                                        .getTransactionCode() + ")" : "null",
                        billingTransaction.getParent() != null ? billingTransaction
                                .getParent().getUid()
                                + " ("
                                + billingTransaction.getParent().getCaption()
                                + ")" : "null",
                        billingTransaction.getPaymentType() != null ? billingTransaction
                                .getPaymentType().name() : "null",
                        billingTransaction.getFinDocNumber(),
                        billingTransaction.getFinDocDate(),
                        billingTransaction.getType() != null ? billingTransaction
                                .getType().name() : "null",
                        billingTransaction.getStatus() != null ? billingTransaction
                                .getStatus().name() : "null");
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // Persists only the configuration; the task keeps no other state between runs.
        config.toXML(elm);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        // Creates a new configuration object, so values read from XML replace any earlier ones.
        config = new CheckBookingTransactionTaskConfiguration();
        config.fromXML(elm);
    }
}
