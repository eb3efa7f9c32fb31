/*
 * Checks that ContainersLockHelper closes a lock it failed to take, when driven by the loop its
 * documentation gives. A mocked LockManager hands out one mocked lock whose tryLock always returns
 * false; two containers are walked, and the test expects close to be called twice. Since both
 * containers share the same lock mock, the count covers both.
 */
package com.evtavan.xtrip.server.model.helpers;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyLong;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.lockmanager.LockManager;
import com.evtavan.xtrip.common.lockmanager.NamedLock;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.profile.Organization;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;

public class ContainersLockHelperTest {

    /**
     * Removes the LockManager after each test so that the mock does not reach other tests.
     */
    @After
    public void unpublish() {
        Environment.unpublish(LockManager.class);
    }

    /**
     * In the documented loop, a lock not taken in time is closed, as the loop unlocks only a taken
     * one.
     */
    @Test
    public void lockNotTakenIsClosed() throws Exception {
        NamedLock lock = mock(NamedLock.class);
        when(lock.tryLock(anyLong(), any())).thenReturn(false);
        LockManager lockManager = mock(LockManager.class);
        // The same lock is returned for any name and timeout.
        when(lockManager.getLock(any(), anyLong())).thenReturn(lock);
        Environment.publish(LockManager.class, lockManager);
        ContainersLockHelper<Organization> helper = new ContainersLockHelper<>(Arrays.asList(
                EntityContainer.create(new Organization()), EntityContainer.create(new Organization())));
        // isLocked stays false throughout, so unlockCurrentContainerIfLocked is never called;
        // closing must happen inside lockNextContainer.
        while (helper.hasNext()) {
            helper.lockNextContainer();
            if (helper.isLocked()) {
                helper.unlockCurrentContainerIfLocked();
            }
        }
        verify(lock, times(2)).close();
    }
}
