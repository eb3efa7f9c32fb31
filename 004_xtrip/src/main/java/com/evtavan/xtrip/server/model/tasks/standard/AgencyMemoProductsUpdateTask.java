/*
 * Scans for booking files that hold agency memo products and turns every negative amount and
 * equivalent amount on their item groups and entries into its positive value, saving a booking
 * file only when something changed. fromXML and toXML carry the original total and the uids still
 * pending, so a stopped task can resume where it left off. doJob first fills the queue through
 * updateUids, then walks it in insertion order and removes each uid once it has been attempted.
 * Progress is always measured against the first total, not against what is left.
 */
package com.evtavan.xtrip.server.model.tasks.standard;

import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.agencymemo.AgencyMemoProduct;
import com.evtavan.xtrip.common.model.booking.agencymemo.AgencyMemoProductEntry;
import com.evtavan.xtrip.common.model.booking.agencymemo.AgencyMemoProductIndex;
import com.evtavan.xtrip.common.model.booking.agencymemo.AgencyMemoProductItemGroup;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.db.storage.entity.LogicalEntityStorage;
import com.evtavan.xtrip.server.model.tasks.LongRunningTask;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import org.w3c.dom.Element;

public class AgencyMemoProductsUpdateTask extends BaseLongRunningTask<Serializable> {
    /**
     * A value of -1 means the total is not known yet; doJob fixes it at the queue size on the
     * first run, and it is then persisted so a resumed run reports progress against the same
     * total.
     */
    private int count = -1;
    /**
     * Uids of booking files still to handle, kept in discovery order without duplicates; because
     * handled uids are removed, serializing this set saves exactly the remaining work.
     */
    private final Set<String> toProceed = new LinkedHashSet<>();

    @Override
    public L10nMessage getDescription() {
        return L10nResourcesManager
                .createL10nMessage(Messages.AgencyMemoProductsUpdateTask_description);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        Element countElement = XmlUtil.getElement(elm, "count");
        if (countElement != null) {
            // toXML always writes a count element, so a restored task keeps its original total
            // rather than recounting the shorter remaining queue.
            count = Integer.parseInt(countElement.getAttribute("value"));
        }
        for (Element itemElement : XmlUtil.getElements(elm, "item")) {
            toProceed.add(itemElement.getAttribute("uid"));
        }
    }

    @Override
    public void toXML(Element elm) throws Exception {
        Element countElement = XmlUtil.addElement(elm, "count");
        countElement.setAttribute("value", String.valueOf(count));
        for (String item : toProceed) {
            Element itemElement = XmlUtil.addElement(elm, "item");
            itemElement.setAttribute("uid", item.trim());
        }
    }

    @Override
    public void configure(Serializable value) throws Exception {
    }


    @Override
    public boolean isIndefinite() {
        return false;
    }

    @Override
    protected void doJob(LongRunningTask.EventsCallback callback) throws Exception {
        log.debug("agency memo products update started");
        updateUids();
        if (count == -1) {
            count = toProceed.size();
        }
        // Example: the first run finds 250 uids, so count is 250; a resumed run with 150 left
        // starts at processed = 100.
        int processed = count - toProceed.size();
        log.debug(String.format(String.format("uids updated, processed: %s, total: %s", processed, count)));
        Iterator<String> uidIterator = toProceed.iterator();
        while (uidIterator.hasNext()) {
            String uid = uidIterator.next();
            // The stop check comes before any work on the uid, and returning here skips
            // taskFinished, so the current uid stays queued for the next run.
            if (isToBeStopped()) {
                log.debug("task is interrupted");
                return;
            }
            processed++;
            String bookingFileTitle = uid;
            try {
                EntityContainer<BookingFile> bookingFileContainer = EntityStorage.get().load(BookingFile.class, uid);
                if (bookingFileContainer == null) {
                    continue;
                }
                BookingFile bookingFile = bookingFileContainer.getEntity();
                bookingFileTitle = bookingFile.toString();
                // Multiplying before dividing keeps integer precision, e.g. processed 37 of 250
                // gives 3700 / 250 = 14 percent.
                byte progress = (byte) (100 * processed / count);
                log.debug(String.format("processing booking file %s, %s of %s (%s%%)", bookingFileTitle, processed, count, progress));
                // The callback only hears about every tenth booking file, while the debug log
                // records each one.
                if (processed % 10 == 0) {
                    callback.updateProgress(progress);
                }
                // Set only when a value is negated, so booking files whose amounts are already
                // non-negative are never rewritten.
                boolean save = false;
                for (Reservation reservation : bookingFile.getReservations()) {
                    for (BaseProduct baseProduct : reservation.getProducts()) {
                        if (!(baseProduct instanceof AgencyMemoProduct)) {
                            continue;
                        }
                        AgencyMemoProduct product = (AgencyMemoProduct) baseProduct;
                        log.debug(String.format("processing agency memo product %s", product.getSystemNumber()));
                        for (AgencyMemoProductItemGroup itemGroup : product.getItemGroups()) {
                            // Amount and its value are both null-checked, and only values strictly
                            // below zero are negated, e.g. -150.00 becomes 150.00; zero and
                            // positives are left alone.
                            if (itemGroup.getAmount() != null && itemGroup.getAmount().getValue() != null && itemGroup.getAmount().getValue().compareTo(BigDecimal.ZERO) < 0) {
                                itemGroup.getAmount().setValue(itemGroup.getAmount().getValue().negate());
                                save = true;
                            }
                            // The equivalent amount is a plain BigDecimal, so it is replaced
                            // through the setter instead of being changed in place.
                            if (itemGroup.getEquivalentAmount() != null && itemGroup.getEquivalentAmount().compareTo(BigDecimal.ZERO) < 0) {
                                itemGroup.setEquivalentAmount(itemGroup.getEquivalentAmount().negate());
                                save = true;
                            }
                        }
                        // Entries follow the same rule as item groups, which keeps both parts of
                        // the product consistent.
                        for (AgencyMemoProductEntry entry : product.getEntries()) {
                            if (entry.getAmount() != null && entry.getAmount().getValue() != null && entry.getAmount().getValue().compareTo(BigDecimal.ZERO) < 0) {
                                entry.getAmount().setValue(entry.getAmount().getValue().negate());
                                save = true;
                            }
                            if (entry.getEquivalentAmount() != null && entry.getEquivalentAmount().compareTo(BigDecimal.ZERO) < 0) {
                                entry.setEquivalentAmount(entry.getEquivalentAmount().negate());
                                save = true;
                            }
                        }
                    }
                }
                if (save) {
                    EntityStorage.get().save(bookingFileContainer, true);
                }
            } catch (Throwable e) {
                // Any Throwable is caught per booking file so that one failure does not end the
                // run; the title falls back to the uid when loading failed before the entity was
                // read.
                log.error(String.format("unable to update agency memo products of booking file %s", bookingFileTitle), e);
                callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR, Messages.AgencyMemoProductsUpdateTask_agencyMemoProductsUpdateFailed, e, bookingFileTitle));
            }
            // Removal happens after both success and failure, so a later toXML saves only the uids
            // that were never attempted.
            uidIterator.remove();
        }
        // Reached only when the whole queue has been drained without a stop request.
        callback.taskFinished();
        log.debug("agency memo products update finished");
    }

    private void updateUids() throws Exception {
        // When resuming with a known total and a non-empty queue, the search is skipped; otherwise
        // the full index search runs and appends any uids not already queued.
        if (count != -1 && !toProceed.isEmpty()) {
            return;
        }
        LogicalEntityStorage entityStorage = LogicalStorage.get().getEntityStorage();
        SearchQuery query = new SearchQuery();
        // Only the uid property is requested, since nothing else from the index is used.
        query.getPreferredProperties().add("uid");
        for (AgencyMemoProductIndex index : entityStorage.search(AgencyMemoProductIndex.class, query).getData()) {
            String uid = index.getSource().getUid();
            if (!toProceed.contains(uid)) {
                toProceed.add(uid);
            }
        }
    }
}
