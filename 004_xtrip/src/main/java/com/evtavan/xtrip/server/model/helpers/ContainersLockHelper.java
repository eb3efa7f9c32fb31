package com.evtavan.xtrip.server.model.helpers;

import com.evtavan.xtrip.common.lockmanager.LockUtil;
import com.evtavan.xtrip.common.lockmanager.NamedLock;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.util.TextUtil;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Класс для блокировки перечня сущностей. Обрабатывает только одну сущность одноврменно, при этом 
 * гарантирует отсутствие дедлоков. Логика обработки выглядит так:
 * <code>
 * <pre>
 * ContainersLockHelper helper = new ContainersLockHelper(containers);
 * while(helper.hasNext()){
 *   helper.lockNextContainer();
 *   if(helper.isLocked()){
 *     EntityContainer&lt;T&gt; container = helper.getCurrentContainer();
 *     //обработка сущностей
 *     helper.unlockCurrentContainerIfLocked();
 *   }
 * }
 * </pre>
 * </code>
 * Статический метод fromReferences позволяет получить экземпляр хелпера по списку ссылок на сущности
 *
 * @param <T> тип сущностей
 */
public class ContainersLockHelper<T extends BaseEntity> {
 /**
  * Holds the lock for the container most recently taken by lockNextContainer; null before the
  * first call, after unlocking, or when the lock was not taken.
  */
 private LockData<T> lockData = null;
    private final Iterator<EntityContainer<T>> containerIterator;
    private final Logger log = LoggerFactory.getLogger(getClass());

    public ContainersLockHelper(Collection<EntityContainer<T>> containers) {
        // Sorting by uid makes every helper lock containers in the same order, which is what rules
        // out deadlocks between helpers over overlapping sets. Null containers are dropped, so an
        // empty or all-null input gives hasNext() false at once.
        Collection<EntityContainer<T>> sortedContainers = containers.stream()
                .filter(Objects::nonNull)
                .sorted((o1, o2) ->
                        TextUtil.compare(o1.getUid(), o2.getUid(), false, true))
                .collect(Collectors.toList());
        containerIterator = sortedContainers.iterator();
    }

    //получаем контейнеры по ссылкам, сортировка по uid выполняется в конструкторе
    public static <T extends BaseEntity> ContainersLockHelper<T> fromReferences(Collection<EntityReference<T>> references) {
        List<EntityContainer<T>> containers = references.stream()
                .map(entityReference -> EntityStorage.get().resolve(entityReference))
                .collect(Collectors.toList());
        return new  ContainersLockHelper<>(containers);
    }

    public static <T extends BaseEntity> ContainersLockHelper<T> fromSingleContainer(EntityContainer<T> container) {
        return new ContainersLockHelper<>(Collections.singletonList(container));
    }

    /**
     * Advances the iterator even when locking fails, so a container that cannot be locked within
     * ten seconds is skipped rather than retried. The caller must check isLocked() afterwards.
     */
    public void lockNextContainer() {
        if(!containerIterator.hasNext()) {
            return;
        }
        EntityContainer<T> container = containerIterator.next();
        NamedLock lock = null;
        boolean locked = false;
        try {
            // The lock is requested with a one-minute lease; work on the container should finish
            // well within that.
            lock = LockUtil.getLockManager().getLock(LockUtil.getLockKey(container), TimeUnit.MINUTES.toMillis(1));
            if (!lock.tryLock(10, TimeUnit.SECONDS)) {
                return;
            }
            log.debug(String.format("successfully obtained lock for %s", container.getEntity()));
            locked = true;
            // контейнер могли модифицировать, пока мы ждали в очереди, поэтому перечитаем его
            @SuppressWarnings("unchecked")
            EntityContainer<T> existingContainer = EntityStorage.get().resolve(container.toReference());
            // If the stored container was changed by a third-party process while we waited, only a
            // debug line is written and the lock stays held; the caller reads the fresh copy
            // through getCurrentContainer.
            if(existingContainer != null) {
                // Returning here keeps locked true; the early return on tryLock failure leaves it
                // false, and the finally block records either state.
                if(!SystemHelper.isModifiedByThirdPartyProcess(existingContainer.getVersionInfo(), container.getVersionInfo()) ) {
                   return;
                }
                log.debug(String.format("container %s was modified by background process %s", container.getEntity(), existingContainer.getModifiedBy()));
            }
        } catch (InterruptedException e) {
            log.warn("unable to lock container " + container.toReference());
        }finally {
            // A lock object that was not taken is closed at once, as the caller unlocks only a
            // taken one, and lockData is then null. A container whose lock object was never
            // obtained leaves lockData unchanged from before.
            if(lock!=null) {
                lockData = new LockData<>(lock, locked, container.toReference());
                if(!locked) {
                    unlockCurrentContainer();
                }
            }
        }
    }

    public void unlockCurrentContainerIfLocked() {
        if(isLocked()) {
            unlockCurrentContainer();
        }
    }

    /**
     * Unlock and close run in separate try blocks so that a failed unlock still closes the lock,
     * and lockData is cleared in every case.
     */
    public void unlockCurrentContainer() {
        if(lockData == null) {
            return;
        }
        try {
            if(lockData.locked){
                lockData.lock.unlock();
                log.debug(String.format("lock released for container %s", lockData.reference));
            }
        }catch (Exception e) {
            log.error(String.format("unable to unlock %s", lockData.reference), e);
        }finally {
            try {
                lockData.lock.close();
                log.debug(String.format("lock closed for container %s", lockData.reference));
            }catch (Exception e) {
                log.error(String.format("unable to close lock for %s", lockData.reference), e);
            }finally {
                lockData = null;
            }
        }

    }

    public boolean isLocked() {
        if(lockData == null) {
            return false;
        }
        return lockData.locked;
    }

    public boolean hasNext() {
        return containerIterator.hasNext();
    }

    /**
     * Re-resolves from storage on each call rather than returning the iterated instance, so the
     * caller sees the latest version; returns null when nothing is held.
     */
    public EntityContainer<T> getCurrentContainer() {
        return lockData == null?null : EntityStorage.get().resolve(lockData.reference);
    }

    private static class LockData<E extends BaseEntity> {
        final NamedLock lock;
        final boolean locked;
        final EntityReference<E> reference;
        
        public LockData(NamedLock lock, boolean locked, EntityReference<E> reference) {
            this.lock = lock;
            this.locked = locked;
            this.reference = reference;
        }
    }

}
