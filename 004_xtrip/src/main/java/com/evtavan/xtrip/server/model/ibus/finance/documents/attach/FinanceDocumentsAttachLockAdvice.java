/*
 * Wraps message handling in named locks covering every entity involved in attaching a prepayment
 * document to shipments. before locks, in this order, the prepayment document, each listed
 * shipment, and then the payment documents, payment items and finance documents they refer to. It
 * stores the held locks under the locks list key, and after releases them and removes that key. If
 * any step in before fails, the locks taken so far are released and the error is rethrown.
 */
package com.evtavan.xtrip.server.model.ibus.finance.documents.attach;

import com.evtavan.xtrip.common.lockmanager.LockUtil;
import com.evtavan.xtrip.common.lockmanager.NamedLock;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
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

/**
 * Locks references which are related to finance document.
 * <p>
 * Requires next keys in context {@link com.evtavan.xtrip.common.model.system.IBusStandardContextKeys#ENTITY_STORAGE_CONTEXT},
 * {@link com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys#FINANCE_DOCUMENT_PREPAYMENT_REFERENCE},
 * {@link com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys#SHIPMENT_REFERENCES}
 */
public class FinanceDocumentsAttachLockAdvice extends BaseAdvice {

    @Override
    public void before(MessageContext ctx) throws Exception {

        EntityStorageContext storageContext = ctx.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);

        EntityReference<FinanceDocument> financeDocumentReference =
                ctx.getMandatoryObject(IBusFinanceContextKeys.FINANCE_DOCUMENT_PREPAYMENT_REFERENCE);

        Collection<EntityReference<Shipment>> shipmentReferences =
                ctx.getMandatoryObject(IBusFinanceContextKeys.SHIPMENT_REFERENCES);

        // Records each lock as soon as it is taken, so the catch block can release exactly the
        // locks that are held.
        List<NamedLock> namedLocks = new ArrayList<>();

        try {

            // The document is locked before it is resolved, so its contents are read only while
            // the lock is held.
            namedLocks.add(lock(financeDocumentReference));

            // The LinkedHashSet keeps only one of any equal references, such as a finance document
            // listed by two shipments, so each is locked once and in insertion order.
            Set<EntityReference<?>> referencesToLock = new LinkedHashSet<>();

            EntityContainer<FinanceDocument> financeDocumentContainer = EntityStorageHelper.resolve(financeDocumentReference, storageContext);

            if (financeDocumentContainer != null) {

                FinanceDocument financeDocument = financeDocumentContainer.getEntity();

                referencesToLock.addAll(financeDocument.getPaymentDocuments());

                // Payment items become references built from their uid and type, with null as the
                // third argument, so they share the same lock key scheme.
                referencesToLock.addAll(
                        financeDocument.getPaymentItems().stream()
                                .map(paymentItem -> new EntityReference<>(paymentItem.getUid(), paymentItem.getType(), null))
                                .collect(Collectors.toList())
                );

            }

            for (EntityReference<Shipment> shipmentReference : shipmentReferences) {

                // Shipments are locked straight from the input collection, each one before it is
                // resolved.
                namedLocks.add(lock(shipmentReference));

                EntityContainer<Shipment> shipmentContainer = EntityStorageHelper.resolve(shipmentReference, storageContext);

                if (shipmentContainer != null) {

                    referencesToLock.addAll(shipmentContainer.getEntity().getFinanceDocuments());

                }

            }

            // Related references are locked last, after the prepayment document and all shipments.
            for (EntityReference<?> reference : referencesToLock) {

                namedLocks.add(lock(reference));

            }

            ctx.putObject(IBusFinanceContextKeys.LOCKS_LIST, namedLocks);

        } catch (Throwable t) {

            // Catching Throwable means errors, not just exceptions, also release the held locks
            // before propagating.
            for (NamedLock namedLock : namedLocks) {

                unlock(namedLock);

            }

            throw t;

        }

    }

    @SuppressWarnings("unchecked")
    @Override
    public void after(MessageContext ctx) throws Exception {

        Collection<NamedLock> namedLocks = ctx.getMandatoryObject(IBusFinanceContextKeys.LOCKS_LIST);

        // Locks are released in the order they were taken, and unlock only logs its failures, so
        // one failing lock does not stop the rest from being released.
        for (NamedLock namedLock : namedLocks) {

            unlock(namedLock);

        }

        ctx.removeObject(IBusFinanceContextKeys.LOCKS_LIST);

    }

    private NamedLock lock(EntityReference<?> reference) throws Exception {

        // The five-minute value is passed in milliseconds, 5 × 60 × 1000 = 300000, and the lock is
        // then waited on for up to five minutes.
        NamedLock namedLock = LockUtil.getLockManager().getLock(LockUtil.getLockKey(reference), TimeUnit.MINUTES.toMillis(5));

        // A timed-out wait throws here, and the catch in before releases every lock already held.
        if (!namedLock.tryLock(5, TimeUnit.MINUTES)) {

            throw new Exception("unable to get lock for " + namedLock.getName());

        }

        return namedLock;

    }

    private void unlock(NamedLock lock) {

        try {

            // close sits in finally so it is still attempted when unlock fails, and both failures
            // are only logged.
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
