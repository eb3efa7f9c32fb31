/*
 * Migrates product cancellation details into client payments: for each booking file that has a
 * product with a cancellation date, payments on cancelled products that have an equivalent amount
 * but no operation date are marked refused and stamped with the cancellation date and agent. The
 * uid set and the total count are written by toXML and read back by fromXML, so a stopped run
 * resumes with only the unprocessed uids. doJob fills the set through updateUids, walks it and
 * removes each uid once it has been attempted. Progress is the number processed so far divided by
 * the total from the first run.
 */
package com.evtavan.xtrip.server.model.tasks.standard;

import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.CommonProductIndex;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.ProductCancellationDetails;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.handlers.HandlersRegistry;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.XCloneHelper;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.db.storage.entity.LogicalEntityStorage;
import com.evtavan.xtrip.server.model.tasks.LongRunningTask;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Element;

public class CancellationDetailsMigrationTask extends BaseLongRunningTask<Serializable> {

    /**
     * Total number of booking files; -1 means unknown until doJob sets it to the first set size.
     * Example: count 200 with 150 uids left after a restart makes processing start at n = 50.
     */
    private int count = -1;
    /**
     * Insertion-ordered and free of duplicates; processed uids are removed, so toXML writes only
     * what remains.
     */
    private final Set<String> toProceed = new LinkedHashSet<String>();

    @Override
    public L10nMessage getDescription() {
        return L10nResourcesManager.createL10nMessage(Messages.CancellationDetailsMigrationTask_description);
    }

    @Override
    public void fromXML(Element elm) throws Exception {

        Element countElement = XmlUtil.getElement(elm, "count");
        if (countElement != null) {
            // Integer.parseInt throws if the count element has a missing or non-numeric value
            // attribute.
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
    @SuppressWarnings("unchecked")
    protected void doJob(LongRunningTask.EventsCallback callback) throws Exception {

        log.debug("cancellation details migration started");

        // Queries the index only when the count is still -1 or the set is empty; otherwise the
        // restored set is reused.
        updateUids();

        if (count == -1) {
            count = toProceed.size();
        }

        // Number already handled in earlier runs, used as the starting point for the progress
        // counter.
        int n = count - toProceed.size();

        log.debug(String.format(String.format("uids updated, processed: %s, total: %s", String.valueOf(n), String.valueOf(count))));

        for (Iterator<String> uidIterator = toProceed.iterator(); uidIterator.hasNext(); ) {
            String uid = uidIterator.next();

            // Stopping returns without taskFinished, and the current and later uids stay in
            // toProceed for a later run.
            if (this.isToBeStopped()) {
                log.debug("task is interrupted");
                return;
            }

            n++;

            String bookingFileTitle = uid;
            try {

                EntityContainer<BookingFile> bookingFileContainer = EntityStorage.get().load(BookingFile.class, uid);
                if (bookingFileContainer == null) {
                    // continue skips the uidIterator.remove() at the end of the loop body, so a
                    // uid whose booking file does not load stays in toProceed.
                    continue;
                }

                BookingFile bookingFile = bookingFileContainer.getEntity();
                bookingFileTitle = bookingFile.toString();

                // Integer percentage, multiplied before dividing: n = 25, count = 200 gives 2500 /
                // 200 = 12.
                byte progress = (byte) (100 * n / count);

                log.debug(String.format("processing booking file %s, %s of %s (%s%%)", bookingFileTitle, String.valueOf(n), String.valueOf(count), String.valueOf(progress)));

                // The callback is updated only on every tenth booking file; every file is still
                // logged.
                if (n % 10 == 0) {
                    callback.updateProgress(progress);
                }

                boolean save = false;
                for (Reservation reservation : bookingFile.getReservations()) {
                    for (BaseProduct baseProduct : reservation.getProducts()) {
                        String productTitle = baseProduct.getUid();
                        ProductHandler<BaseProduct> productHandler = HandlersRegistry.get().findProductHandler(baseProduct.getClass());
                        if (productHandler != null) {
                            productTitle = productHandler.generateShortProductName(baseProduct);

                            log.debug(String.format("processing product %s", productTitle));

                            ProductCancellationDetails cancellationDetails = null;
                            BaseProduct cancelProduct = baseProduct;
                            // Rewinds to the earliest product in the chain, then the next loop
                            // walks forward and takes the first product that has cancellation
                            // details.
                            while (productHandler.getPreviousProduct(cancelProduct) != null) {
                                cancelProduct = productHandler.getPreviousProduct(cancelProduct);
                            }

                            while (cancelProduct != null) {
                                if (productHandler.getCancellationDetails(cancelProduct) != null) {
                                    cancellationDetails = productHandler.getCancellationDetails(cancelProduct);
                                    break;
                                }
                                cancelProduct = productHandler.getNextProduct(cancelProduct);
                            }

                            // Both a date and an agent are needed, because each is copied onto the
                            // payments.
                            if (cancellationDetails != null && cancellationDetails.getDate() != null && cancellationDetails.getAgent() != null) {

                                List<GeneralProductFop> fops = new ArrayList<GeneralProductFop>();
                                // Only client-contract payments with an equivalent amount, no
                                // operation date and no refusal qualify. Clones are changed and
                                // passed to updateFops, so the list returned by
                                // getUnmodifiableFops is never modified.
                                for (GeneralProductFop fop : GeneralProductHelper.getUnmodifiableFops(baseProduct, ContractType.CLIENT)) {
                                    if (fop.getEquivalentAmount() != null && fop.getOperationDate() == null && !fop.isRefused()) {
                                        fops.add(XCloneHelper.clone(fop));
                                    }
                                }

                                for (GeneralProductFop fop : fops) {
                                    fop.setOperationDate(cancellationDetails.getDate());
                                    fop.setAgent(cancellationDetails.getAgent());
                                    fop.setRefused(true);
                                }
                                // The booking file is saved only if at least one product had
                                // payments to update.
                                if (fops.size() > 0) {
                                    GeneralProductHelper.updateFops(baseProduct, ContractType.CLIENT, fops);
                                    save = true;
                                }
                            }
                        } else {
                            log.debug(String.format("unable to handle %s", productTitle));
                        }
                    }
                }
                if (save) {
                    EntityStorage.get().save(bookingFileContainer, true);
                }
            } catch (Throwable e) {
                log.error(String.format("unable to migrate product cancellation details of booking file %s", bookingFileTitle), e);
                callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR, Messages.CancellationDetailsMigrationTask_cancellationDetailsMigrationFailed, e, bookingFileTitle));
            }
            uidIterator.remove();
        }

        callback.taskFinished();

        log.debug("cancellation details migration finished");

    }

    /**
     * Adds to toProceed the source uid of every product index entry with a non-null cancellation
     * date. doJob loads each of these uids as a BookingFile.
     */
    private void updateUids() throws Exception {

        // A restored run with a known count and pending uids keeps its set unchanged.
        if (count != -1 && !toProceed.isEmpty()) {
            return;
        }

        LogicalEntityStorage entityStorage = LogicalStorage.get().getEntityStorage();

        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.ne(CommonProductIndex.Property.cancellationDate.name(), null));
        query.getPreferredProperties().add("uid");

        for (CommonProductIndex index : entityStorage.search(CommonProductIndex.class, query).getData()) {
            String uid = index.getSource().getUid();
            if (!toProceed.contains(uid)) {
                toProceed.add(uid);
            }
        }

    }
}
