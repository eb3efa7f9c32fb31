/*
 * Guards the debit order delete flow with named locks. before() locks each referenced order. For
 * each order that resolves, it locks every finance document, then the shipments and payment-item
 * lists of each document that resolves, and records the locks in the order they were taken.
 * after() releases them. The list passes between the two calls under LOCKS_LIST, so after() needs
 * a completed before() on the same context. If any lock is not obtained within five minutes, every
 * lock taken so far is released and the failure is rethrown.
 */
package com.evtavan.xtrip.server.model.ibus.finance.debitOrders.delete;

import com.evtavan.xtrip.common.lockmanager.LockUtil;
import com.evtavan.xtrip.common.lockmanager.NamedLock;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.DebitBankTransferOrder;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

/**
 * Перед вызовом процессора блокируем заказы (DebitBankTransferOrder), связанные с ними Finance documents {@link FinanceDocument},
 * а также их отгрузки и списки платёжных позиций
 * ( после выполнения процессора блокировку снимаем)
 */
public class DebitOrdersDeleteLockAdvice extends BaseAdvice {
    @Override
    public void before(MessageContext ctx) throws Exception {
        EntityStorageContext context = (EntityStorageContext) ctx.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        final Collection<EntityReference<DebitBankTransferOrder>> debitOrderReferences = (Collection<EntityReference<DebitBankTransferOrder>>)
                ctx.getMandatoryObject(IBusFinanceContextKeys.DEBIT_ORDER_REFERENCES);
        List<NamedLock> namedLocks = new ArrayList<>();
        try {
            for (EntityReference<DebitBankTransferOrder> debitOrderReference : debitOrderReferences) {
                // The order is locked before it is resolved, so its finance document list is read
                // while the lock is held.
                namedLocks.add(lock(debitOrderReference));
                EntityContainer<DebitBankTransferOrder> debitOrderContainer = EntityStorageHelper.resolve(debitOrderReference, context);
                if (debitOrderContainer != null) {
                    for (EntityReference<FinanceDocument> financeDocumentReference : debitOrderContainer.getEntity().getFinanceDocuments()) {
                        // Each document is locked before it is resolved, so its shipment and
                        // payment-item links are read under that lock.
                        namedLocks.add(lock(financeDocumentReference));
                        EntityContainer<FinanceDocument> financeDocumentContainer = EntityStorageHelper.resolve(financeDocumentReference, context);

                        if (financeDocumentContainer != null) {
                            // The LinkedHashSet drops a reference that repeats within this one
                            // document and keeps insertion order. Repeats across different
                            // documents or orders are not filtered and are requested again.
                            Set<EntityReference<?>> referencesToLock = new LinkedHashSet<>(financeDocumentContainer.getEntity().getRelatedShipments());
                            // Each payment item becomes a plain EntityReference built from its uid
                            // and type, with null as the third argument. The lock key therefore
                            // points at the payment-item list that holds the item, not at the
                            // single item.
                            referencesToLock.addAll((Collection) financeDocumentContainer.getEntity().getPaymentItems().stream()
                                    .map(paymentItem -> new EntityReference(paymentItem.getUid(), paymentItem.getType(), null))
                                    .collect(Collectors.toList()));
                            for (EntityReference<?> reference : referencesToLock) {
                                namedLocks.add(lock(reference));
                            }

                        }
                    }
                }
            }
            // The locks are stored only after every one was obtained; a failure part way through
            // goes to the release loop below instead.
            ctx.putObject(IBusFinanceContextKeys.LOCKS_LIST, namedLocks);
        } catch (Throwable t) {
            // Releases every lock gathered so far, including locks from earlier orders in the
            // loop, so a partial failure leaves none of them held before the Throwable is
            // rethrown.
            for (NamedLock namedLock : namedLocks) {
                unlock(namedLock);
            }
            throw t;
        }
    }

    @Override
    public void after(MessageContext ctx) throws Exception {
        // Reads back the list that before() stored and releases the locks in the order they were
        // acquired.
        Collection<NamedLock> namedLocks = (Collection<NamedLock>) ctx.getMandatoryObject(IBusFinanceContextKeys.LOCKS_LIST);
        for (NamedLock namedLock : namedLocks) {
            unlock(namedLock);
        }
        // Removing the key leaves no released locks reachable through the context.
        ctx.removeObject(IBusFinanceContextKeys.LOCKS_LIST);
    }

    private NamedLock lock(EntityReference<?> reference) throws Exception {
        // The lock manager receives the reference's lock key and five minutes in milliseconds
        // (300000). tryLock then waits up to five minutes before this method throws with the lock
        // name.
        NamedLock namedLock = LockUtil.getLockManager().getLock(LockUtil.getLockKey(reference),
                TimeUnit.MINUTES.toMillis(5));
        if (!namedLock.tryLock(5, TimeUnit.MINUTES)) {
            throw new Exception("unable to get lock for " + namedLock.getName());
        }
        return namedLock;
    }

    /**
     * Unlock and close errors are logged, not thrown, so the remaining locks in the list still get
     * released. close runs in finally even when unlock fails.
     */
    private void unlock(NamedLock lock) {
        try {
            lock.unlock();
        } catch (Exception e) {
            log.error("unable to unlock " + lock.getName(), e);
        } finally {
            try {
                lock.close();
            } catch (Exception e) {
                log.error("unable to close lock for " + lock.getName(), e);
            }
        }
    }
}
