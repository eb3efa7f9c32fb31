/*
 * Guards the detach flow with named locks. before() locks each finance document named in
 * FINANCE_DOCUMENT_REFERENCES, then the debit order. For each document that resolves, it also
 * locks the document's shipments and payment-item lists, and stores all locks under LOCKS_LIST;
 * after() releases them. Only the documents named in the context are walked, not the order's own
 * document list. Any failure releases the locks already taken and rethrows.
 */
package com.evtavan.xtrip.server.model.ibus.finance.debitOrders.detach;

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
 * перед вызовом процессора блокируем заказ DebitBankTransferOrder, каждый Finance document {@link FinanceDocument},
 * который надо отцепить от заказа, а также связанные с ним отгрузки и списки платёжных позиций
 * (при этом после выполнения процессора блокировку снимаем)
 */
public class DebitOrdersDetachLockAdvice extends BaseAdvice {
    @Override
    public void before(MessageContext ctx) throws Exception {
        EntityStorageContext storageContext = (EntityStorageContext) ctx.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        final Collection<EntityReference<FinanceDocument>> financeDocumentReferences = (Collection<EntityReference<FinanceDocument>>)
                ctx.getMandatoryObject(IBusFinanceContextKeys.FINANCE_DOCUMENT_REFERENCES);
        final EntityReference<DebitBankTransferOrder> debitOrderReference = (EntityReference<DebitBankTransferOrder>)
                ctx.getMandatoryObject(IBusFinanceContextKeys.DEBIT_ORDER_REFERENCE);
        List<NamedLock> namedLocks = new ArrayList<>();
        try {
            // Seeding the set with the order means the order is locked after all documents but
            // before any shipment or list. A shipment or list shared by several documents is
            // locked only once.
            Set<EntityReference<?>> referencesToLock = new LinkedHashSet<>();
            referencesToLock.add(debitOrderReference);
            for (EntityReference<FinanceDocument> financeDocumentReference : financeDocumentReferences) {
                // Each document is locked before it is resolved, so its shipment and payment-item
                // links are read under that lock.
                namedLocks.add(lock(financeDocumentReference));
                EntityContainer<FinanceDocument> financeDocumentContainer = EntityStorageHelper.resolve(financeDocumentReference, storageContext);
                if (financeDocumentContainer != null) {
                    referencesToLock.addAll(financeDocumentContainer.getEntity().getRelatedShipments());
                    // Payment items become plain references built from uid and type, so the lock
                    // is taken on the payment-item list rather than on the single item.
                    referencesToLock.addAll((Collection) financeDocumentContainer.getEntity().getPaymentItems().stream()
                            .map(paymentItem -> new EntityReference(paymentItem.getUid(), paymentItem.getType(), null))
                            .collect(Collectors.toList()));
                }
            }
            for (EntityReference<?> reference : referencesToLock) {
                namedLocks.add(lock(reference));
            }
            // The list is stored only when every lock was obtained; otherwise control goes to the
            // release loop below.
            ctx.putObject(IBusFinanceContextKeys.LOCKS_LIST, namedLocks);
        } catch (Throwable t) {
            // Releases every lock taken so far, documents included, before the Throwable is
            // rethrown.
            for (NamedLock namedLock : namedLocks) {
                unlock(namedLock);
            }
            throw t;
        }
    }

    @Override
    public void after(MessageContext ctx) throws Exception {
        // This relies on before() having completed on the same context. The list is read back,
        // each lock is released, and the key is removed.
        Collection<NamedLock> namedLocks = (Collection<NamedLock>)
                ctx.getMandatoryObject(IBusFinanceContextKeys.LOCKS_LIST);
        for (NamedLock namedLock : namedLocks) {
            unlock(namedLock);
        }
        ctx.removeObject(IBusFinanceContextKeys.LOCKS_LIST);
    }

    private NamedLock lock(EntityReference<?> reference) throws Exception {
        // The same five minutes goes to the lock manager (300000 ms) and to the tryLock wait; if
        // the wait runs out, this method throws with the lock name.
        NamedLock namedLock = LockUtil.getLockManager().getLock(LockUtil.getLockKey(reference), TimeUnit.MINUTES
                .toMillis(5));
        if (!namedLock.tryLock(5, TimeUnit.MINUTES)) {
            throw new Exception("unable to get lock for " + namedLock.getName());
        }
        return namedLock;
    }

    /**
     * Unlock and close failures are logged, not thrown, so one failing lock does not stop the rest
     * of the list from being released.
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
