/*
 * Fills the contractType of billing transactions that have a client but no contract type yet. Uids
 * to handle sit in toProceed, which fromXML and toXML restore and write as item elements,
 * updateUids loads from storage only when empty, and workers shrink after each uid. doJob splits
 * the set across MultiThread.execute; each worker authorizes as system, derives a contract type
 * from the linked booking file or the client organization's types, and saves only when one is
 * found. Errors on a single transaction become error events and do not stop the run.
 */
package com.evtavan.xtrip.server.model.tasks.standard;

import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.profile.BaseProfile;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.OrganizationType;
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
 * Обновляет транзакции заполнинием поля contractType в транзакциях
 */
public class BillingTransactionContractTypeUpdateTask extends BaseLongRunningTask<Serializable> {

    @Override
    public L10nMessage getDescription() {
        return L10nResourcesManager.createL10nMessage(Messages.BillingTransactionContractTypeUpdateTask_addContractTypeTransaction);
    }

    /**
     * Pending uids in insertion order; workers remove entries only while holding the set's own
     * lock.
     */
    final Set<String> toProceed = new LinkedHashSet<>();

    @Override
    public void fromXML(Element elm) throws Exception {
        for (Element element : XmlUtil.getElements(elm, "item")) {
            // Duplicate uid attributes collapse into one entry.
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
     * Counter shared by all workers, used only for the logged position and progress.
     */
    volatile AtomicInteger n = new AtomicInteger(0);

    @Override
    protected void doJob(LongRunningTask.EventsCallback callback) throws Exception {
        log.debug("billing transaction contract type update started");
        // Runs before count is taken, so progress is measured against the uids pending at the
        // start of this run.
        updateUids();
        final int count = toProceed.size();
        log.debug(String.format("uids updated, remains " + count));
        MultiThread.execute(this.getClass().getName(), 5, 100, toProceed, new MultiThread.Task<String>() {
            @Override
            public void doJob(Collection<String> argSubset) {
                try {
                    // Authorization is done per worker call before any storage access.
                    LogicalStorage.get().authorizeAsSystem();

                    for (String item : argSubset) {
                        // Stopping leaves the remaining uids of this subset in toProceed for a
                        // later run.
                        if (isToBeStopped()) {
                            log.debug("task is interrupted");
                            return;
                        }
                        // Incremented for every uid, including ones that fail to load or throw.
                        n.incrementAndGet();
                        String billingTransactionTitle = item;
                        try {
                            EntityContainer<BillingTransaction> billingTransactionContainer = EntityStorage.get().load(BillingTransaction.class, item);
                            if (billingTransactionContainer != null) {
                                BillingTransaction billingTransaction = billingTransactionContainer.getEntity();
                                billingTransactionTitle = billingTransaction.toString();
                                // Integer division keeps the value within 0..100; with count 400
                                // and n 130 it is 13000 / 400 = 32.
                                byte progress = (byte) (100 * n.get() / count);
                                log.debug(String.format("processing billing transaction %s, %s of %s (%s%%)", billingTransactionTitle, String.valueOf(n), String.valueOf(count), String.valueOf(progress)));
                                // Progress goes to the callback only when the value read is a
                                // multiple of 10, so concurrent increments can skip a report.
                                if (n.get() % 10 == 0) {
                                    callback.updateProgress(progress);
                                }
                                ContractType contractType = billingTransaction.getContractType();
                                EntityReference<? extends BaseProfile> clientReference = billingTransaction.getClient();
                                // Transactions that already have a contract type, or have no
                                // client, are left unchanged and not saved.
                                if (contractType == null && clientReference != null) {
                                    EntityReference<? extends BaseEntity> entity = billingTransaction.getEntity();
                                    // Only a booking file entity is examined here; any other
                                    // entity type leaves contractType null for the organization
                                    // check below.
                                    if (entity != null && entity.getType().getName().equals(BookingFile.class.getName())) {
                                        // The raw cast lets the wildcard reference be resolved as
                                        // a booking file container after its type name was
                                        // checked.
                                        EntityContainer<BookingFile> bookingFileContainer = EntityStorage.get().resolve((EntityReference) entity);
                                        if (bookingFileContainer != null) {
                                            BookingFile bookingFile = bookingFileContainer.getEntity();
                                            // CLIENT is chosen only when the booking file's
                                            // customer profile equals this transaction's client
                                            // reference.
                                            if (bookingFile.getCustomerProfile() != null && bookingFile.getCustomerProfile().equals(clientReference)) {
                                                contractType = ContractType.CLIENT;
                                            }
                                        }
                                    }
                                    // The organization check runs only if the booking file rule
                                    // found nothing and the client reference names the
                                    // Organization type.
                                    if (contractType == null && clientReference.getType().getName().equals(Organization.class.getName())) {
                                        EntityContainer<Organization> clientContainer = EntityStorage.get().resolve((EntityReference) clientReference);
                                        if (clientContainer != null) {
                                            Set<OrganizationType> types = clientContainer.getEntity().getTypes();
                                            // An agency that is also a corporate client becomes
                                            // CLIENT, not SUBAGENCY: types {AGENCY} gives
                                            // SUBAGENCY, {AGENCY, CORPORATE_CLIENT} gives CLIENT.
                                            if (types.contains(OrganizationType.AGENCY) && !types.contains(OrganizationType.CORPORATE_CLIENT)) {
                                                contractType = ContractType.SUBAGENCY;
                                            } else if (types.contains(OrganizationType.CORPORATE_CLIENT)) {
                                                contractType = ContractType.CLIENT;
                                            }
                                        }
                                    }
                                    // Saving is skipped when no rule applied, so such transactions
                                    // keep a null contract type.
                                    if (contractType != null) {
                                        billingTransaction.setContractType(contractType);
                                        billingTransactionContainer.getVersionInfo().setDataSource("billing-transaction-contract-type-update-task");
                                        EntityStorage.get().save(billingTransactionContainer, true);
                                    }
                                }
                            }
                        } catch (Throwable e) {
                            log.error(String.format("unable to update billiung transaction %s", billingTransactionTitle), e);
                            callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR, "Возникла ошибка при обновлении транзакции {0}", e, billingTransactionTitle));
                        }
                        // Done after success or failure, so a failed uid is dropped from the
                        // pending set rather than retried.
                        synchronized (toProceed) {
                            toProceed.remove(item);
                        }
                    }
                } catch (Exception ex) {
                    // LogicalStorage is reset here before rethrowing, and the finally block runs
                    // after this as well.
                    LogicalStorage.reset();
                    throw new RuntimeException("authorization failed", ex);
                } finally {
                    // Runs on every exit, including a stop request and a normal end of the subset.
                    LogicalStorage.reset();
                }
            }
        });
        callback.taskFinished();
        log.debug("billing transaction contract type update finished");
    }

    private void updateUids() throws Exception {
        // A non-empty set holds uids restored by fromXML, so the storage query is skipped and
        // those are resumed.
        if (!toProceed.isEmpty()) {
            return;
        }
        LogicalStorage storage = LogicalStorage.get();
        LogicalEntityStorage entityStorage = storage.getEntityStorage();
        // Loads the uids of billing transactions in descending sort order.
        List<String> uids = entityStorage.getEntityUids(BillingTransaction.class, null, null, true, true, SortOrder.DESC, null);
        toProceed.addAll(uids);
    }

}
