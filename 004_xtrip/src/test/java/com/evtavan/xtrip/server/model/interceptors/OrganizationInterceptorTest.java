/*
 * Checks that OrganizationInterceptor.onSave rejects a BIN that another organization already has,
 * before it queues any person update. A mocked LogicalStorage provides the operation context,
 * whose old container has the same uid but no BIN. The mocked EntityStorage search reports one
 * match, and the AsyncExecutor records the commands it receives instead of running them. The test
 * expects an Xeption and an empty queue.
 */
package com.evtavan.xtrip.server.model.interceptors;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.async.AsyncCommand;
import com.evtavan.xtrip.common.async.AsyncCommandOption;
import com.evtavan.xtrip.common.async.AsyncExecutor;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.search.SearchResult;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.db.storage.entity.LogicalEntityStorage;
import com.evtavan.xtrip.server.db.storage.model.LogicalEntityOperationContext;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Assert;
import org.junit.Test;
import org.mockito.Mockito;

public class OrganizationInterceptorTest {

    /**
     * All three services are published by the test, so all three are removed after it.
     */
    @After
    public void unpublish() {
        Environment.unpublish(LogicalStorage.class);
        Environment.unpublish(EntityStorage.class);
        Environment.unpublish(AsyncExecutor.class);
    }

    /**
     * An update whose BIN another organization already has is rejected before any person update
     * is queued for it.
     */
    @Test
    public void rejectedBinQueuesNoPersonUpdate() throws Exception {
        Organization org = new Organization();
        org.setBin("770100");
        EntityContainer<Organization> ctr = EntityContainer.create(org);
        LogicalEntityOperationContext context = new LogicalEntityOperationContext();
        // The old container shares the new one's uid but holds an Organization with no BIN, so the
        // saved BIN 770100 differs from the old one.
        context.setOldCtr(EntityContainer.create(new Organization(), ctr.getUid()));
        LogicalEntityStorage entityStorage = mock(LogicalEntityStorage.class);
        when(entityStorage.getLocalOperationContext(any())).thenReturn(context);
        LogicalStorage logicalStorage = mock(LogicalStorage.class);
        when(logicalStorage.getEntityStorage()).thenReturn(entityStorage);
        Environment.publish(LogicalStorage.class, logicalStorage);
        SearchResult<?> clash = new SearchResult<>();
        // A total count of 1 is the clash: one other organization holds this BIN.
        clash.setTotalCount(1);
        EntityStorage storage = mock(EntityStorage.class, Mockito.CALLS_REAL_METHODS);
        // doReturn is used because, with CALLS_REAL_METHODS, when(storage.search(...)) would run
        // the real search while stubbing. any(Class.class) matches a search on any entity class.
        Mockito.doReturn(clash).when(storage).search(any(Class.class), any(SearchQuery.class), any());
        Environment.publish(EntityStorage.class, storage);
        List<AsyncCommand> queued = new ArrayList<>();
        // Commands are only recorded, so the test can see whether any was queued.
        Environment.publish(AsyncExecutor.class, new AsyncExecutor() {
            @Override
            public void execute(String owner, AsyncCommand command, AsyncCommandOption... options) {
                queued.add(command);
            }
        });
        try {
            new OrganizationInterceptor().onSave(null, ctr);
            // fail throws an AssertionError, which the catch below does not take, so reaching this
            // line fails the test.
            Assert.fail("the BIN clash is not reported");
        } catch (Xeption e) {
            Assert.assertTrue(queued.isEmpty());
        }
    }
}
