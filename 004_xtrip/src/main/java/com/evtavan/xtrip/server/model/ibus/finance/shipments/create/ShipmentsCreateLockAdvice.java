/*
 * Holds named locks around shipment creation. before() locks the booking file of each product
 * reference, then the prepayment documents of the resolved products and the original shipment, if
 * one is given, and stores the acquired locks in the message context under LOCKS_LIST. after()
 * reads that list back, releases each lock and removes the key, so it relies on before() having
 * completed. If any lock cannot be taken, the locks already held are released before the exception
 * leaves before().
 */
package com.evtavan.xtrip.server.model.ibus.finance.shipments.create;

import com.evtavan.xtrip.common.lockmanager.LockUtil;
import com.evtavan.xtrip.common.lockmanager.NamedLock;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

public class ShipmentsCreateLockAdvice extends BaseAdvice {
    @Override
    public void before(MessageContext ctx) throws Exception {
        EntityStorageContext storageContext = ctx.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        Collection<NestedEntityReference<BookingFile, BaseProduct>> productReferences = ctx.getMandatoryObject(IBusFinanceContextKeys.PRODUCT_REFERENCES);
        EntityReference<Shipment> originalShipmentReference = ctx.getObject(IBusFinanceContextKeys.ORIGINAL_SHIPMENT_REFERENCE);
        List<NamedLock> namedLocks = new ArrayList<>();
        boolean lockCreated = false;
        try {
            // Products of one booking file carry its uid and type, so their references are equal
            // and collapse in the LinkedHashSet; each booking file is locked once, in the order
            // its products first appear.
            Set<EntityReference<BookingFile>> bookingFileReferences = productReferences.stream()
                    .map(productReference -> new EntityReference<BookingFile>(productReference.getUid(), productReference.getType(), null))
                    .collect(Collectors.toCollection(LinkedHashSet::new));
            for (EntityReference<BookingFile> reference : bookingFileReferences) {
                namedLocks.add(lock(reference));
            }

            // All booking files are locked before any prepayment document or the original
            // shipment, and the LinkedHashSet keeps insertion order while dropping duplicate
            // references.
            Set<EntityReference<?>> referencesToLock = new LinkedHashSet<>();
            // Products that resolve to null are skipped and add no prepayment documents.
            productReferences.stream()
                    .map(productReference -> EntityStorageHelper.resolve(productReference, storageContext))
                    .filter(Objects::nonNull)
                    .forEach(product -> referencesToLock.addAll(product.getPrepaymentDocuments()));

            if (originalShipmentReference != null) {
                referencesToLock.add(originalShipmentReference);
            }

            for (EntityReference<?> reference : referencesToLock) {
                namedLocks.add(lock(reference));
            }

            // The list is published only after every lock succeeded; lockCreated then tells the
            // finally block to keep the locks for after() instead of releasing them.
            ctx.putObject(IBusFinanceContextKeys.LOCKS_LIST, namedLocks);
            lockCreated = true;
        } finally {
            // release already acquired locks if locking did not complete
            if (!lockCreated) {
                for (NamedLock namedLock : namedLocks) {
                    this.unlock(namedLock);
                }
            }
        }
    }

    @Override
    public void after(MessageContext ctx) throws Exception {
        Collection<NamedLock> namedLocks = ctx.getMandatoryObject(IBusFinanceContextKeys.LOCKS_LIST);
        for (NamedLock namedLock : namedLocks) {
            this.unlock(namedLock);
        }
        ctx.removeObject(IBusFinanceContextKeys.LOCKS_LIST);
    }

    private NamedLock lock(EntityReference<?> reference) throws Exception {
        // The second argument is 5 minutes in milliseconds (300000); tryLock below waits up to the
        // same 5 minutes before the exception is thrown.
        NamedLock namedLock = LockUtil.getLockManager().getLock(LockUtil.getLockKey(reference), TimeUnit.MINUTES.toMillis(5L));
        if (!namedLock.tryLock(5, TimeUnit.MINUTES)) {
            throw new Exception("unable to get lock for " + namedLock.getName());
        }
        return namedLock;
    }

    /**
     * Unlock and close errors are logged, not rethrown, and close runs even when unlock fails, so
     * one bad lock never stops the loops in before() and after() from releasing the rest.
     */
    private void unlock(NamedLock lock) {
        try {
            lock.unlock();
        } catch (Exception ex) {
            log.error("unable to unlock " + lock.getName(), ex);
        } finally {
            try {
                lock.close();
            } catch (Exception ex) {
                log.error("unable to close lock for " + lock.getName(), ex);
            }
        }
    }
}
