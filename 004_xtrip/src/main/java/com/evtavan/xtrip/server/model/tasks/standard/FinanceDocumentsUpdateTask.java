/*
 * Walks booking files and, for each finance document under a payment, fills in the link back to
 * that payment where it is null. Only booking files that changed are saved. The set of uids still
 * to handle and the total count live in fields that toXML writes and fromXML reads back, so a
 * restored task resumes with the remaining uids. Each uid is removed once its booking file has
 * been processed, even when processing threw. updateUids refills the set from the finance document
 * index when the count is unknown or the set is empty.
 */
package com.evtavan.xtrip.server.model.tasks.standard;

import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.FinanceDocument;
import com.evtavan.xtrip.common.model.booking.FinanceDocumentIndex;
import com.evtavan.xtrip.common.model.booking.Payment;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.db.storage.entity.LogicalEntityStorage;
import com.evtavan.xtrip.server.model.tasks.LongRunningTask;

import java.io.Serializable;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import org.w3c.dom.Element;

/**
 * Задача обновления финансовых документов.
 *
 */
public class FinanceDocumentsUpdateTask extends BaseLongRunningTask<Serializable> {

    /**
     * Общее количество элементов для обработки.
     */
    private int count = -1;
    /**
     * Множество идентификаторов для обработки.
     */
    private final Set<String> toProceed = new LinkedHashSet<>();

    /**
     * {@inheritDoc}
     */
    @Override
    public L10nMessage getDescription() {
        return L10nResourcesManager.createL10nMessage(Messages.FinanceDocumentsUpdateTask_description);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void fromXML(Element elm) throws Exception {
        // Without a count element the count stays -1, which means unknown. A non-numeric value
        // makes parseInt throw.
        Element el = XmlUtil.getElement(elm, "count");
        if (el != null) {
            count = Integer.parseInt(el.getAttribute("value"));
        }
        for (Element e : XmlUtil.getElements(elm, "item")) {
            toProceed.add(e.getAttribute("uid"));
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void toXML(Element elm) throws Exception {
        Element el = XmlUtil.addElement(elm, "count");
        el.setAttribute("value", String.valueOf(count));
        for (String s : toProceed) {
            Element e = XmlUtil.addElement(elm, "item");
            // Uids are trimmed on write, but fromXML reads them back as they are.
            e.setAttribute("uid", s.trim());
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void configure(Serializable value) throws Exception {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isIndefinite() {
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void doJob(LongRunningTask.EventsCallback callback) throws Exception {
        log.debug("finance documents update started");
        updateUids();
        if (count == -1) {
            count = toProceed.size();
        }
        // On a resumed run, processed starts at the number already handled. With a count of 200
        // and 150 uids left it starts at 50, so progress resumes at 25%.
        int processed = count - toProceed.size();
        log.debug(String.format(String.format("uids updated, processed: %s, total: %s", String.valueOf(processed), String.valueOf(count))));
        for (Iterator<String> it = toProceed.iterator(); it.hasNext(); ) {
            String uid = it.next();
            // A stop request returns before the current uid is removed and without calling
            // taskFinished, so that uid stays for the next run.
            if (isToBeStopped()) {
                log.debug("task is interrupted");
                return;
            }
            processed++;
            String bookingFileTitle = uid;
            try {
                EntityContainer<BookingFile> bookingFileContainer = EntityStorage.get().load(BookingFile.class, uid);
                // A booking file that no longer loads is skipped without a progress update.
                if (bookingFileContainer == null) {
                    continue;
                }
                BookingFile bookingFile = bookingFileContainer.getEntity();
                bookingFileTitle = bookingFile.toString();
                // Integer arithmetic truncates the percentage: 37 of 120 gives 3700/120 = 30.
                byte progress = (byte) (100 * processed / count);
                log.debug(String.format("processing booking file %s, %s of %s (%s%%)", bookingFileTitle, String.valueOf(processed), String.valueOf(count), String.valueOf(progress)));
                // Progress is reported only on every tenth processed item, which limits calls to
                // the callback.
                if (processed % 10 == 0) {
                    callback.updateProgress(progress);
                }
                boolean modified = false;
                for (Payment payment : bookingFile.getPayments()) {
                    for (FinanceDocument financeDocument : payment.getFinanceDocuments()) {
                        log.debug(String.format("processing finance document %s", TextUtil.buildFullNumber(financeDocument)));
                        // Only missing links are filled; an existing link is left as it is.
                        if (financeDocument.getPayment() == null) {
                            financeDocument.setPayment(payment);
                            modified = true;
                        }
                    }
                }
                if (modified) {
                    EntityStorage.get().save(bookingFileContainer, true);
                }
            } catch (Throwable e) {
                log.error(String.format("unable to update finance documents of booking file %s", bookingFileTitle), e);
                callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR, Messages.FinanceDocumentsUpdateTask_financeDocumentsUpdateFailed, e, bookingFileTitle));
            }
            it.remove();
        }
        callback.taskFinished();
        log.debug("finance documents update finished");
    }

    /**
     * Обновляет свойство {@link #toProceed}.
     *
     * @throws Exception Если произошла ошибка обновления.
     */
    private void updateUids() throws Exception {
        // A resumed task with a known count and a non-empty set keeps its saved uids and skips the
        // index search.
        if (count != -1 && !toProceed.isEmpty()) {
            return;
        }

        LogicalEntityStorage les = LogicalStorage.get().getEntityStorage();
        SearchQuery query = new SearchQuery();
        query.getPreferredProperties().add("uid");
        // The set gets the uid of the booking file behind each finance document, so a booking file
        // with several documents is queued once.
        for (FinanceDocumentIndex fdi : les.search(FinanceDocumentIndex.class, query).getData()) {
            String uid = fdi.getSource().getUid();
            if (!toProceed.contains(uid)) {
                toProceed.add(uid);
            }
        }
    }
}
