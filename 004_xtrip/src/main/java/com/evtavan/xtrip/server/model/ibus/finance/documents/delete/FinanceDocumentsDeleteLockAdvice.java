/*
 * Wraps the delete flow in named locks. Before the flow runs, it locks each finance document, the
 * document's related shipments, its billing items and the products of those items; after the flow,
 * it releases them. The locks taken are kept in a list under LOCKS_LIST, so after depends on
 * before having completed. If any lock or lookup fails partway, the locks taken so far are
 * released and the error is rethrown, so no partial set stays held.
 */
package com.evtavan.xtrip.server.model.ibus.finance.documents.delete;

import com.evtavan.xtrip.common.lockmanager.LockUtil;
import com.evtavan.xtrip.common.lockmanager.NamedLock;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.helpers.FinanceDocumentHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

public class FinanceDocumentsDeleteLockAdvice extends BaseAdvice {


    @Override
    public void before(MessageContext ctx) throws Exception {
        EntityStorageContext storageContext = (EntityStorageContext) ctx.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        Collection<EntityReference<FinanceDocument>> financeDocumentReferences = (Collection<EntityReference<FinanceDocument>>) ctx.getMandatoryObject(
                IBusFinanceContextKeys.FINANCE_DOCUMENT_REFERENCES);
        List<NamedLock> namedLocks = new ArrayList<>();
        try {
            // For each document, locks are taken in this order: the document, then its shipments
            // and billing items, then the products.
            for (EntityReference<FinanceDocument> financeDocumentReference : financeDocumentReferences) {
                // The document lock is taken before the reference is resolved, so it is held even
                // when the reference resolves to null.
                namedLocks.add(lock(financeDocumentReference));
                EntityContainer<FinanceDocument> financeDocumentContainer = EntityStorageHelper.resolve(financeDocumentReference, storageContext);
                if (financeDocumentContainer != null) {
                    FinanceDocument financeDocument = financeDocumentContainer.getEntity();
                    // A LinkedHashSet keeps insertion order and drops duplicate references, so
                    // within one document a shipment listed twice is locked only once.
                    Set<EntityReference<?>> referencesToLock = new LinkedHashSet<>(financeDocument.getRelatedShipments());
                    referencesToLock.addAll(financeDocument.getBillingItems().stream()
                            .map(billingItem -> new EntityReference<>(billingItem.getUid(), billingItem.getType(), null))
                            .collect(Collectors.toList()));
                    for(EntityReference<?> reference : referencesToLock){
                        namedLocks.add(lock(reference));
                    }
                    // Products come from the billing items that the helper resolves; items without
                    // a product are skipped, and duplicate products within one document are
                    // dropped by the set.
                    referencesToLock = FinanceDocumentHelper.getBillingItems(financeDocument.getBillingItems(), storageContext).stream()
                            .filter(billingItem -> billingItem.getProduct() != null)
                            .map(billingItem -> new EntityReference<>(billingItem.getProduct().getUid(), billingItem.getProduct().getType(), null))
                            .collect(Collectors.toCollection(LinkedHashSet::new));
                    for(EntityReference<?> reference : referencesToLock){
                        namedLocks.add(lock(reference));
                    }
                }
            }
            // The list is stored only after every lock has succeeded.
            ctx.putObject(IBusFinanceContextKeys.LOCKS_LIST, namedLocks);
        } catch (Throwable t) {
            for (NamedLock namedLock : namedLocks) {
                unlock(namedLock);
            }
            throw t;
        }
    }

    @Override
    public void after(MessageContext ctx) throws Exception {
        Collection<NamedLock> namedLocks = (Collection<NamedLock>) ctx.getMandatoryObject(IBusFinanceContextKeys.LOCKS_LIST);
        // Locks are released in the order they were taken.
        for (NamedLock namedLock : namedLocks) {
            unlock(namedLock);
        }
        // Removing the key keeps a later run on the same context from seeing locks that were
        // already released.
        ctx.removeObject(IBusFinanceContextKeys.LOCKS_LIST);
    }

    private NamedLock lock(EntityReference<?> reference) throws Exception {
        // The lock is requested with five minutes in milliseconds (300000) and then tried with a
        // five-minute wait; if the wait times out, an exception naming the lock is thrown.
        NamedLock namedLock = LockUtil.getLockManager().getLock(
                LockUtil.getLockKey(reference), TimeUnit.MINUTES.toMillis(5));
        if (!namedLock.tryLock(5, TimeUnit.MINUTES)) {
            throw new Exception("unable to get lock for "+ namedLock.getName());
        }
        return namedLock;
    }

    private void unlock(NamedLock lock) {
        // Unlock failures are logged rather than thrown, so one failing lock does not stop the
        // release of the others.
        try {
            lock.unlock();
        } catch (Exception e) {
            log.error("unable to unlock " + lock.getName(), e);
        } finally {
            // close runs in the finally block even when unlock failed, and a failure of close is
            // logged as well.
            try {
                lock.close();
            } catch (Exception e) {
                log.error("unable to close lock for " + lock.getName(), e);
            }
        }
    }
}
