/*
 * Serializes attaching invoices to a debit order by taking named locks around the handler. In
 * before, the order, each input invoice and each of their shipments are locked as they are met,
 * and every resolve happens after its entity's lock is held. Payment items and the other invoices
 * linked through shipments are only collected at first and are locked at the end. The lock list is
 * shared through the context under LOCKS_LIST, so after depends on a before that succeeded.
 */
package com.evtavan.xtrip.server.model.ibus.finance.debitOrders.attach;

import com.evtavan.xtrip.common.lockmanager.LockUtil;
import com.evtavan.xtrip.common.lockmanager.NamedLock;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.DebitBankTransferOrder;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.model.finance.Shipment;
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

/* алгоритм выполнения этого адвайса:
на вход приходят ссылка на списание и ссылки на счета,
отсюда он формирует и захватывает список локов:
лок на списание
проходит по загруженному списанию, все его итемы оплат в список локов
лок на каждый счет
проходит по каждому счету, лок на все его расходники
проходит по расходникам, все связанные с ними прочие счета в список локов
захваченные локи кладет в контекст, при ошибке освобождает их.
 */
public class DebitOrdersAttachLockAdvice extends BaseAdvice {

    @Override
    public void before(MessageContext ctx) throws Exception {
        EntityStorageContext storageContext = ctx.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        Collection<EntityReference<FinanceDocument>> financeDocumentReferences = ctx.getMandatoryObject(IBusFinanceContextKeys.FINANCE_DOCUMENT_REFERENCES);
        EntityReference<DebitBankTransferOrder> debitOrderReference = ctx.getMandatoryObject(IBusFinanceContextKeys.DEBIT_ORDER_REFERENCE);

        // This list holds exactly the locks acquired so far, so the catch block releases those and
        // nothing else.
        List<NamedLock> namedLocks = new ArrayList<>();
        try {
            // The set drops duplicates and keeps insertion order. For example, an invoice C linked
            // from two shipments is queued and locked only once.
            Set<EntityReference<?>> referencesToLock = new LinkedHashSet<>();
            // The order is locked before it is resolved, so its payment items are read while the
            // lock is held.
            namedLocks.add(lock(debitOrderReference));

            EntityContainer<DebitBankTransferOrder> debitOrderContainer = EntityStorageHelper.resolve(debitOrderReference, storageContext);
            if (debitOrderContainer != null) {
                // Each payment item is turned into a plain EntityReference built from its uid and
                // type. It is locked later, after all direct locks.
                referencesToLock.addAll(debitOrderContainer.getEntity().getPaymentItems().stream()
                        .map(paymentItem -> (EntityReference<?>) new EntityReference<>(paymentItem.getUid(), paymentItem.getType(), null))
                        .collect(Collectors.toList()));
            }

            for (EntityReference<FinanceDocument> financeDocumentReference : financeDocumentReferences) {
                namedLocks.add(lock(financeDocumentReference));

                EntityContainer<FinanceDocument> financeDocumentContainer = EntityStorageHelper.resolve(financeDocumentReference, storageContext);
                if (financeDocumentContainer != null) {
                    for (EntityReference<Shipment> shipmentReference : financeDocumentContainer.getEntity().getRelatedShipments()) {
                        // Each shipment is locked as soon as it is met, before its invoice list is
                        // read.
                        namedLocks.add(lock(shipmentReference));

                        EntityContainer<Shipment> shipmentContainer = EntityStorageHelper.resolve(shipmentReference, storageContext);
                        if (shipmentContainer != null) {
                            // Input invoices are skipped because this loop already locks them.
                            // With inputs A and B and a shipment linked to A, B and C, only C is
                            // queued.
                            referencesToLock.addAll(shipmentContainer.getEntity().getFinanceDocuments().stream()
                                    .filter(ref -> !financeDocumentReferences.contains(ref))
                                    .collect(Collectors.toList()));
                        }
                    }
                }
            }

            // The deferred references are locked last, in set order.
            for (EntityReference<?> reference : referencesToLock) {
                namedLocks.add(lock(reference));
            }
            // The list is published only after every lock has succeeded.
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
        // This reads the list that before stored.
        Collection<NamedLock> namedLocks = ctx.getMandatoryObject(IBusFinanceContextKeys.LOCKS_LIST);
        for (NamedLock namedLock : namedLocks) {
            unlock(namedLock);
        }
        // The key is removed after unlocking, so the context keeps no released locks.
        ctx.removeObject(IBusFinanceContextKeys.LOCKS_LIST);
    }

    private NamedLock lock(EntityReference<?> reference) throws Exception {
        // The second argument is five minutes expressed in milliseconds, 300000.
        NamedLock namedLock = LockUtil.getLockManager().getLock(LockUtil.getLockKey(reference), TimeUnit.MINUTES.toMillis(5));
        // The call waits up to five minutes. On timeout it throws a checked Exception, which makes
        // before release the locks it already holds.
        if (!namedLock.tryLock(5, TimeUnit.MINUTES)) {
            throw new Exception("unable to get lock for " + namedLock.getName());
        }
        return namedLock;
    }

    private void unlock(NamedLock lock) {
        try {
            // A failed unlock is logged rather than thrown, so the caller's loop goes on to
            // release the remaining locks.
            lock.unlock();
        } catch (Exception e) {
            log.error("unable to unlock " + lock.getName(), e);
        } finally {
            try {
                // close runs in finally, so it happens even when unlock fails.
                lock.close();
            } catch (Exception e) {
                log.error("unable to close lock for " + lock.getName(), e);
            }
        }
    }
}
