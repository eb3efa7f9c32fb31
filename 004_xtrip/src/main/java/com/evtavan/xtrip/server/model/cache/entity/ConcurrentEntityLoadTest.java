/*
 * Checks that ten threads resolving the same entity at once cause exactly one load from the
 * counting storage while the lock system property is "true". TestContract sleeps for 5 seconds
 * while parsing, so the resolves overlap with the first load. setUp sets the property before the
 * base setup and tearDown turns it off again. The overridden configureEntityCache registers a
 * handler for TestContract.
 */
package com.evtavan.xtrip.server.model.cache.entity;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.cache.entity.advanced.AECConfiguration;
import com.evtavan.xtrip.common.model.cache.entity.advanced.AECEntityHandler;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.service.ExecutorServiceFacade;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

import org.junit.Assert;
import org.junit.Test;
import org.w3c.dom.Element;

public class ConcurrentEntityLoadTest extends AECTestBase {

    private static final String MIDOFFICE_ENTITY_CACHE_USE_LOCK = "midoffice.entity-cache.useLock";

    @Override
    public void setUp() throws Exception {
        // Set before super.setUp() so the property is already in place while the base setup runs.
        System.setProperty(MIDOFFICE_ENTITY_CACHE_USE_LOCK, "true");
        super.setUp();
    }

    @Override
    public void tearDown() throws Exception {
        // System properties are JVM-wide, so the value is reset to keep it from reaching later
        // tests in the same JVM.
        System.setProperty(MIDOFFICE_ENTITY_CACHE_USE_LOCK, "false");
        super.tearDown();
    }

    @Test
    public void testNoLock() throws Exception {
        EntityContainer<TestContract> ctr = new EntityContainer<>(TestContract.class);
        EntityReference<TestContract> ref = ctr.toReference();
        EntityStorage.get().save(ctr, true);
        // Reset after the save, so the count covers only the ten concurrent resolves.
        actualStorage.resetCounters();
        ExecutorServiceFacade executor = Environment.getPublished(ExecutorServiceFacade.class);
        List<Future<?>> futures = new ArrayList<>(10);
        for (int n = 0; n < 10; n++)
            futures.add(executor.submit(new Runnable() {
                @Override
                public void run() {
                    EntityStorage.get().resolve(ref);
                }
            }));
        for (Future<?> item : futures)
            item.get();
        int count = actualStorage.getResolveRequestsCount();
        // Ten overlapping resolves of one reference must add up to a single load.
        Assert.assertEquals(1L, count);
    }

    public static class TestContract extends Contract {

        private static final long serialVersionUID = 8603549393611503679L;

        @Override
        public void fromXML(Element elm) throws Exception {
            super.fromXML(elm);
            // The 5000 ms pause keeps the first load running long enough that all ten resolves are
            // in flight at once.
            Thread.sleep(5000);
        }

    }

    @Override
    protected void configureEntityCache(AECConfiguration config) {
        super.configureEntityCache(config);
        // The handler's accept returns true for every TestContract, so no instance is filtered
        // out.
        config.register(new AECEntityHandler<TestContract>() {
            @Override
            public Class<TestContract> getEntityType() {
                return TestContract.class;
            }

            @Override
            public boolean accept(TestContract item) {
                return true;
            }
        });
    }
}
