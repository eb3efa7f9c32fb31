/*
 * Sets the autoCreated flag on billing transactions, true exactly when the transaction's entity
 * reference is of the booking file type. The pending uids live in toProceed: toXML and fromXML
 * write and read them as item elements, updateUids fills the set from storage only when it is
 * empty, and workers remove each uid once handled, so the set written by toXML holds only what is
 * still pending. doJob hands the set to MultiThread.execute; each worker authorizes as system,
 * loads, updates and saves its transactions, and reports per-item failures as error events without
 * stopping.
 */
package com.evtavan.xtrip.server.model.tasks.standard;

import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.system.BillingTransaction;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.search.SortOrder;
import com.evtavan.xtrip.common.util.MultiThread;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.db.storage.entity.LogicalEntityStorage;
import com.evtavan.xtrip.server.model.tasks.LongRunningTask;

import java.io.Serializable;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import org.w3c.dom.Element;

/**
 * Обновляет транзакции заполнинием поля autoCreated
 */
public class BillingTransactionAutoCreatedUpdateTask extends BaseLongRunningTask<Serializable> {

    @Override
    public L10nMessage getDescription() {
        return L10nResourcesManager.createL10nMessage(Messages.BillingTransactionAutoCreatedUpdateTask_addAutoCreatedTransaction);
    }

    /**
     * Insertion-ordered set of pending uids, so duplicates collapse; worker threads change it only
     * inside synchronized blocks on the set itself.
     */
    final Set<String> toProceed = new LinkedHashSet<>();

    @Override
    public void fromXML(Element elm) throws Exception {
        for (Element element : XmlUtil.getElements(elm, "item")) {
            // Uids are read as stored; toXML trims them when writing, so a restored set holds
            // trimmed values.
            toProceed.add(element.getAttribute("uid"));
        }
    }

    @Override
    public void toXML(Element elm) throws Exception {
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

    /**
     * Shared across worker threads; incrementAndGet gives each handled uid its own position for
     * progress.
     */
    volatile AtomicInteger n = new AtomicInteger(0);

    @Override
    protected void doJob(LongRunningTask.EventsCallback callback) throws Exception {
        log.debug("billing transaction auto created update started");
        // Filling the set comes first because count is fixed at its size, so progress is relative
        // to what remained when this run started.
        updateUids();
        final int count = toProceed.size();
        log.debug(String.format("uids updated, remains " + count));
        MultiThread.execute(this.getClass().getName(), 5, 100, toProceed, new MultiThread.Task<String>() {
            @Override
            public void doJob(Collection<String> argSubset) {
                try {
                    // Each worker call authorizes as system before touching storage, and the
                    // finally block resets LogicalStorage on every exit path.
                    LogicalStorage.get().authorizeAsSystem();

                    for (String item : argSubset) {
                        // A stop returns from this subset only, leaving its unprocessed uids in
                        // toProceed.
                        if (isToBeStopped()) {
                            log.debug("task is interrupted");
                            return;
                        }
                        // Counted even when the load returns null or throws, so n tracks handled
                        // uids rather than saved ones.
                        n.incrementAndGet();
                        String billingTransactionTitle = item;
                        try {
                            EntityContainer<BillingTransaction> billingTransactionContainer = EntityStorage.get().load(BillingTransaction.class, item);
                            if (billingTransactionContainer != null) {
                                BillingTransaction billingTransaction = billingTransactionContainer.getEntity();
                                billingTransactionTitle = billingTransaction.toString();
                                // n.get() is read after the increment and other workers may have
                                // advanced it since; with count 1000 and n 250 progress is 25.
                                byte progress = (byte) (100 * n.get() / count);
                                log.debug(String.format("processing billing transaction %s, %s of %s (%s%%)", billingTransactionTitle, String.valueOf(n), String.valueOf(count), String.valueOf(progress)));
                                // Progress is pushed only when the value read is a multiple of
                                // 100, so an increment by another worker between reads can skip a
                                // report.
                                if (n.get() % 100 == 0) {
                                    callback.updateProgress(progress);
                                }
                                EntityReference<? extends BaseEntity> entity = billingTransaction.getEntity();
                                // The flag is always overwritten: no entity, or an entity of any
                                // other type, sets it to false.
                                billingTransaction.setAutoCreated(entity != null && BookingFile.class.getName().equals(entity.getType().getName()));
                                billingTransactionContainer.getVersionInfo().setDataSource("billing-transaction-auto-created-update-task");
                                EntityStorage.get().save(billingTransactionContainer, true);
                            }
                        } catch (Throwable e) {
                            log.error(String.format("unable to update billing transaction %s", billingTransactionTitle), e);
                            callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR, "Возникла ошибка при обновлении транзакции {0}", e, billingTransactionTitle));
                        }
                        // Removal happens after success and failure alike, so a failed uid is not
                        // retried after the set is saved and restored.
                        synchronized (toProceed) {
                            toProceed.remove(item);
                        }
                    }
                } catch (Exception ex) {
                    throw new RuntimeException("authorization failed", ex);
                } finally {
                    LogicalStorage.reset();
                }
            }
        });
        callback.taskFinished();
        log.debug("billing transaction auto created update finished");
    }

    private void updateUids() throws Exception {
        // A non-empty set means uids came from fromXML, so the storage query is skipped and the
        // run resumes with them.
        if (!toProceed.isEmpty()) {
            return;
        }
        LogicalStorage storage = LogicalStorage.get();
        LogicalEntityStorage entityStorage = storage.getEntityStorage();
        // Fetches the uids of billing transactions in descending sort order.
        List<String> uids = entityStorage.getEntityUids(BillingTransaction.class, null, null, true, true, SortOrder.DESC, null);
        toProceed.addAll(uids);
    }

}
