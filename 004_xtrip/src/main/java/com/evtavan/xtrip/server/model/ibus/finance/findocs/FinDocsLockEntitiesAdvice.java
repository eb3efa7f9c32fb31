/*
 * Locks every shipment and booking file touched by the batches in FINDOCS_SHIPMENT_DATA_LIST in
 * before(), and releases the locks in after(). before() collects the containers, sorts them by uid
 * and takes the locks one at a time. After locking each one, it checks that the stored copy was
 * not changed by another process. On any failure it releases what it holds, sets
 * FINDOCS_LOCK_ERROR_OCCURED and throws an end-user error. The locks reach after() through
 * FINDOCS_ENTITIES_LOCKS_LIST, where unlock() frees them.
 */
package com.evtavan.xtrip.server.model.ibus.finance.findocs;

import com.evtavan.xtrip.common.lockmanager.LockUtil;
import com.evtavan.xtrip.common.lockmanager.NamedLock;
import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.finance.ShipmentOperationProductBatch;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class FinDocsLockEntitiesAdvice extends BaseAdvice {

    /**
     * Sorting by uid makes every run take its locks in the same order. Two runs sharing objects
     * therefore cannot each wait on a lock the other already holds.
     */
    private static Comparator<EntityContainer<?>> CONTAINERS_COMPARATOR = Comparator.comparing(EntityContainer::getUid);

    /**
     * Блокировки доступны по входящим FINDOCS_SHIPMENT_DATA_LIST
     * Выходные блокировки помещаются в FINDOCS_ENTITIES_LOCKS_LIST
     * При обнаружении ошибки при установке блокировок кладет true в FINDOCS_LOCK_ERROR_OCCURED
     */
    @Override
    public void before(MessageContext ctx) throws Exception {
        // If the list is missing, the method only logs and returns. It stores neither a locks list
        // nor the error flag.
        List<ShipmentOperationProductBatch> lst = (List<ShipmentOperationProductBatch>) ctx.getObject(IBusFinanceContextKeys.FINDOCS_SHIPMENT_DATA_LIST);
        if (lst == null) {
            log.error("FINDOCS_SHIPMENT_DATA_LIST parameter is missing");
            return;
        }

        EntityStorageContext sc = (EntityStorageContext) ctx.getObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);

        List<EntityContainer<?>> lockObjects = new ArrayList<>();
        for (ShipmentOperationProductBatch batch : lst) {
            EntityContainer<Shipment> shipmentCtr = EntityStorageHelper.resolve(batch.getShipment(), sc);
            // contains relies on the container's equals, so a shipment used by several batches is
            // locked once. References that resolve to null are skipped.
            if (shipmentCtr != null && !lockObjects.contains(shipmentCtr)) {
                lockObjects.add(shipmentCtr);
            }
            for (NestedEntityReference<BookingFile, BaseProduct> productRef : batch.getProducts()) {
                // A BookingFile reference is built from the product reference's uid. Products that
                // resolve to the same booking container add it only once.
                EntityContainer<BookingFile> bookingCtr = EntityStorageHelper.resolve(new EntityReference(productRef.getUid(), BookingFile.class, null), sc);
                if (bookingCtr != null && !lockObjects.contains(bookingCtr)) {
                    lockObjects.add(bookingCtr);
                }
            }
        }

        lockObjects.sort(CONTAINERS_COMPARATOR);

        // Each lock is added to this list as soon as the manager returns it, before tryLock. The
        // cleanup below therefore also closes locks that were never acquired.
        List<NamedLock> locks = new ArrayList<>();
        boolean canProcess = true;
        // objectTitle keeps the last object tried, and that object is named in the thrown error.
        String objectTitle = null;
        for (EntityContainer<?> lockObject : lockObjects) {
            objectTitle = lockObject.getEntity().toString();
            try {
                // The second argument is ten minutes in milliseconds (600000). tryLock then waits
                // at most 10 seconds.
                NamedLock lock = LockUtil.getLockManager().getLock(LockUtil.getLockKey(lockObject), TimeUnit.MINUTES.toMillis(10));
                locks.add(lock);
                if (lock.tryLock(10, TimeUnit.SECONDS)) {
                    log.debug("successfully obtained lock " + objectTitle);
                    // The stored copy is reloaded and its version compared with the version in the
                    // collected container. A reported third-party change stops processing and
                    // names the modifier. A missing stored copy passes the check.
                    EntityContainer<?> existingContainer = EntityStorage.get().resolve(lockObject.toReference());
                    if (existingContainer != null) {
                        if (SystemHelper.isModifiedByThirdPartyProcess(existingContainer.getVersionInfo(), lockObject.getVersionInfo())) {
                            canProcess = false;
                            log.debug(String.format("object %s was modified by background process %s", objectTitle, existingContainer.getModifiedBy()));
                            ctx.addMessage(SystemHelper.createMessage(MessageType.ERROR, "объект {0} заблокирован фоновым процессом {1}",
                                    objectTitle,
                                    existingContainer.getModifiedBy()));
                            // Each break leaves the later objects untouched; only the locks
                            // already in the list are released below.
                            break;
                        }
                    }
                } else {
                    log.debug(String.format("unable to get lock for booking %s", objectTitle));
                    ctx.addMessage(SystemHelper.createMessage(MessageType.ERROR, "не удалось получить блокировку на объект {0}", objectTitle));
                    canProcess = false;
                    break;
                }
            } catch (Exception e) {
                log.error("unable to get lock on " + objectTitle, e);
                canProcess = false;
                ctx.addMessage(SystemHelper.createMessage(MessageType.ERROR, "не удалось получить блокировку на объект {0}", e, objectTitle));
                break;
            }
        }
        // On failure the flag is set and the held locks are released here, before throwing.
        if (!canProcess) {
            ctx.putObject(IBusFinanceContextKeys.FINDOCS_LOCK_ERROR_OCCURED, Boolean.TRUE);
            unlock(locks);
            throw Xeption.forEndUser("не удалось взять блокировку на объект {0}, попробуйте позже", objectTitle);
        }
        ctx.putObject(IBusFinanceContextKeys.FINDOCS_ENTITIES_LOCKS_LIST, locks);
    }

    /**
     * Each lock is handled on its own: a failure is logged and the loop moves to the next lock.
     * close() runs in finally, even when unlock threw or the lock was not held.
     */
    private void unlock(List<NamedLock> locks) {
        for (NamedLock lock : locks) {
            try {
                if (lock.isLocked()) {
                    lock.unlock();
                }
            } catch (Exception e) {
                // getName() may itself throw, so the log falls back to the lock's string form.
                try {
                    log.error("unable to unlock " + lock.getName(), e);
                } catch (Exception e1) {
                    log.error("unable to get name for lock" + lock);
                }
            } finally {
                try {
                    lock.close();
                } catch (Exception e) {
                    try {
                        log.error("unable to close " + lock.getName(), e);
                    } catch (Exception e1) {
                        log.error("unable to get name for lock" + lock);
                    }
                }
            }
        }
    }

    /**
     * Reads the locks list that before() stored, as a mandatory object, and releases every lock in
     * it.
     */
    @Override
    public void after(MessageContext ctx) throws Exception {
        List<NamedLock> locks = (List<NamedLock>) ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_ENTITIES_LOCKS_LIST);
        unlock(locks);
    }
}
