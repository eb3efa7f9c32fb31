/*
 * Runs two threads through ReindexIndexStorageTask.deleteAllEntityIndexes for Organization with
 * delete-all set, and holds the first one inside a mocked deleteAllIndexes. It checks that the
 * second does not finish while the first is still wiping, and that the wipe runs only once.
 */
package com.evtavan.xtrip.server.model.tasks.standard;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.tasks.ReindexIndexStorageTaskConfiguration;
import com.evtavan.xtrip.server.db.storage.common.LogicalStorageRegistry;
import com.evtavan.xtrip.server.db.storage.model.EntityPhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorageSession;
import com.evtavan.xtrip.server.model.index.OrganizationMetadataIndexHandler;
import com.evtavan.xtrip.server.model.tasks.LongRunningTask;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Assert;
import org.junit.Test;

public class ReindexIndexStorageTaskTest {

    /**
     * Removes the registry published by the test, so it does not leak into other tests.
     */
    @After
    public void unpublish() {
        Environment.unpublish(LogicalStorageRegistry.class);
    }

    /**
     * With delete-all set, a second part of the same entity type goes on to rebuild only once the
     * first part's wipe of the index has ended, so the wipe cannot erase what it rebuilds.
     */
    @Test
    public void secondPartWaitsForTheWipe() throws Throwable {
        LogicalStorageRegistry registry = new LogicalStorageRegistry();
        registry.registerIndexHandler(new OrganizationMetadataIndexHandler());
        Environment.publish(LogicalStorageRegistry.class, registry);
        // wiping is counted down once the first thread is inside the wipe; wiped keeps that thread
        // there until the test releases it, for at most ten seconds.
        CountDownLatch wiping = new CountDownLatch(1);
        CountDownLatch wiped = new CountDownLatch(1);
        EntityPhysicalStorage entityStorage = mock(EntityPhysicalStorage.class);
        doAnswer(invocation -> {
            wiping.countDown();
            wiped.await(10, TimeUnit.SECONDS);
            return null;
        }).when(entityStorage).deleteAllIndexes(any(), any());
        PhysicalStorage storage = mock(PhysicalStorage.class);
        when(storage.getEntityStorage()).thenReturn(entityStorage);
        when(storage.createSession(any())).thenReturn(mock(PhysicalStorageSession.class));
        ReindexIndexStorageTaskConfiguration config = new ReindexIndexStorageTaskConfiguration();
        config.setDeleteAllIndexes(true);
        ReindexIndexStorageTask task = new ReindexIndexStorageTask();
        task.configure(config);
        LongRunningTask.EventsCallback callback = mock(LongRunningTask.EventsCallback.class);
        // Runnable cannot throw checked exceptions, so any Throwable is rethrown as an
        // IllegalStateException.
        Runnable part = () -> {
            try {
                task.deleteAllEntityIndexes(storage, Organization.class, callback);
            } catch (Throwable t) {
                throw new IllegalStateException(t);
            }
        };
        Thread first = new Thread(part);
        first.start();
        // The second thread starts only after the first is inside the wipe, so it meets a wipe in
        // progress.
        Assert.assertTrue(wiping.await(10, TimeUnit.SECONDS));
        Thread second = new Thread(part);
        second.start();
        // If the second thread ends within this second while the wipe is still held, it did not
        // wait for the wipe.
        second.join(1000);
        boolean secondWentOn = !second.isAlive();
        // The wipe is released before the assertion, so both threads can end and the joins below
        // return even when the check fails.
        wiped.countDown();
        first.join();
        second.join();
        Assert.assertFalse("the second part went on during the wipe", secondWentOn);
        // Only one deleteAllIndexes call is allowed across both parts.
        verify(entityStorage, times(1)).deleteAllIndexes(any(), any());
    }
}
