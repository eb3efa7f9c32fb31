/*
 * Locks a set of person profiles one at a time in uid order. A caller loops over hasNext and
 * lockNextContainer, then checks isLocked and getCurrentPersonContainer, then calls
 * unlockCurrentContainer. lockData is the only state carried between these calls and holds the
 * single lock currently taken.
 */
package com.evtavan.xtrip.server.model.helpers;

import com.evtavan.xtrip.common.lockmanager.LockUtil;
import com.evtavan.xtrip.common.lockmanager.NamedLock;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.util.TextUtil;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PersonProfileLockHelper {

    /**
     * Null when nothing is held. It is replaced whenever lockNextContainer gets a lock object, so
     * the previous lock must be released first.
     */
    private PersonProfileLockData lockData = null;
    private final Collection<EntityContainer<Person>> personContainers;
    private final Iterator<EntityContainer<Person>> personContainerIterator;

    private final Logger log = LoggerFactory.getLogger(getClass());

    /**
     * Copies the containers into a uid-sorted list, and the iterator walks that copy, so every
     * helper visits the same persons in the same order.
     */
    public PersonProfileLockHelper(Collection<EntityContainer<Person>> personContainers) {
        this.personContainers = personContainers.stream()
                .sorted((o1, o2) -> TextUtil.compare(o1.getUid(), o2.getUid(), false, true))
                .collect(Collectors.toList());
        this.personContainerIterator = this.personContainers.iterator();
    }

    /**
     * References that do not resolve are dropped and never offered for locking.
     */
    public static PersonProfileLockHelper fromReferences(Collection<EntityReference<Person>> personReferences){
        List<EntityContainer<Person>> personContainers = personReferences.stream()
                .map(personEntityReference -> EntityStorage.get().resolve(personEntityReference))
                .filter(Objects::nonNull)
                .sorted((o1, o2) -> TextUtil.compare(o1.getUid(), o2.getUid(), false, true))
                .collect(Collectors.toList());
        return new PersonProfileLockHelper(personContainers);
    }

    /**
     * Moves to the next person whatever happens, so a failed attempt is not retried. The finally
     * block records lockData with locked false after a timeout or interrupt, and true once tryLock
     * succeeds. When the iterator is exhausted nothing changes and the earlier lockData stays.
     */
    public void lockNextContainer(){
        if(!personContainerIterator.hasNext()) return;
        final EntityContainer<Person> personContainer = personContainerIterator.next();
        NamedLock lock = null;
        boolean locked = false;
        try {
            // The lock key comes from the container; the lock is requested with a one-minute value
            // (60000 ms) and then waited on for up to 10 seconds.
            lock = LockUtil.getLockManager().getLock(LockUtil.getLockKey(personContainer), TimeUnit.MINUTES.toMillis(1));
            if(!lock.tryLock(10L, TimeUnit.SECONDS)){
                return;
            }
            log.debug(String.format("successfully obtained lock for %s", personContainer.getEntity()));
            locked = true;
            // Compares the stored version with the one given to this helper. A change by another
            // process is only logged; the lock stays held and is recorded as locked.
            EntityContainer<Person> existingContainer = EntityStorage.get().resolve(personContainer.toReference());
            if(existingContainer != null &&
                    SystemHelper.isModifiedByThirdPartyProcess(existingContainer.getVersionInfo(),
                            personContainer.getVersionInfo())){

                log.debug(String.format("person profile container %s was modified by background process %s",
                        personContainer.getEntity(), existingContainer.getModifiedBy()));
                return;
            }
        } catch (InterruptedException e) {
            log.warn("unable to lock container " + personContainer.toReference());
        } finally {
            if(lock != null) {
                lockData = new PersonProfileLockData(lock, locked, personContainer.toReference());
            }
        }
    }

    /**
     * Releases the lock only if it was acquired, but always closes the lock object and clears
     * lockData, even when unlock or close throws. With nothing held it does nothing.
     */
    public void unlockCurrentContainer() {
        if(lockData == null) return;
        try{
            if (lockData.locked) {
                lockData.lock.unlock();
                log.debug(String.format("lock released for profile %s", lockData.personReference));
            }
        } catch (Exception e){
            log.error(String.format("unable to unlock %s", lockData.personReference), e);
        } finally {
            try{
                lockData.lock.close();
                log.debug(String.format("lock closed for profile %s", lockData.personReference));
            } catch (Exception e1){
                log.error(String.format("unable to close lock for %s", lockData.personReference), e1);
            } finally {
                lockData = null;
            }
        }
    }

    /**
     * Throws NullPointerException when no lock object is recorded, for example before the first
     * lockNextContainer.
     */
    public boolean isLocked() {
        return lockData.locked;
    }

    public boolean hasNext() {
        return personContainerIterator.hasNext();
    }

    /**
     * Resolves the person again from storage, so the caller sees the stored version after locking
     * instead of the container given to the constructor.
     */
    public EntityContainer<Person> getCurrentPersonContainer(){
        return lockData == null ? null : EntityStorage.get().resolve(lockData.personReference);
    }

    private static class PersonProfileLockData {
        final NamedLock lock;
        final boolean locked;
        final EntityReference<Person> personReference;

        public PersonProfileLockData(NamedLock lock, boolean locked, EntityReference<Person> personReference) {
            this.lock = lock;
            this.locked = locked;
            this.personReference = personReference;
        }
    }
}
