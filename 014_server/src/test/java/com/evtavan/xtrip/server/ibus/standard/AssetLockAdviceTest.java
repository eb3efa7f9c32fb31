/*
 * Tests AssetLockAdvice when a nested advice fails while the outer one holds its lock. Two advices
 * are configured through parameter maps and share one MessageContext. The outer before takes a
 * lock and the inner before fails in its reload. The outer after must then leave the outer asset
 * unlocked. A lock manager is published before each test, after the base setup.
 */
package com.evtavan.xtrip.server.ibus.standard;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyBoolean;
import static org.mockito.Mockito.doThrow;
import static org.mockito.Mockito.mock;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.lockmanager.LockUtil;
import com.evtavan.xtrip.common.lockmanager.NamedLock;
import com.evtavan.xtrip.common.model.asset.AssetsStorage;
import com.evtavan.xtrip.common.model.cache.asset.DeletedAssetReference;
import com.evtavan.xtrip.common.test.TestBase;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.lockmanager.LockManagerPublisher;

import java.util.HashMap;
import java.util.Map;

import org.junit.Assert;
import org.junit.Test;

public class AssetLockAdviceTest extends TestBase {

    @Override
    public void setUp() throws Exception {
        super.setUp();
        // Runs after super.setUp for every test, so each test starts with a freshly published lock
        // manager.
        new LockManagerPublisher().publish();
    }

    /**
     * Builds an advice from its two string parameters: context-key names the context entry, and
     * reload is the text "true" or "false".
     */
    private static AssetLockAdvice advice(String contextKey, boolean reload) throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("context-key", contextKey);
        params.put("reload", String.valueOf(reload));
        AssetLockAdvice result = new AssetLockAdvice();
        result.configure(params);
        return result;
    }

    /**
     * A nested before whose reload fails leaves the lock stack as it found it, so the outer after
     * releases the outer lock (the route runs no after for a failed before).
     */
    @Test
    public void failedReloadKeepsOuterLockForOuterAfter() throws Exception {
        AssetsStorage assets = mock(AssetsStorage.class);
        // Every load, with any arguments, throws. So only an advice that reloads fails, and the
        // outer advice, configured without reload, is expected to pass its before.
        doThrow(new IllegalStateException("reload failed")).when(assets).load(any(), any(), anyBoolean());
        Environment.publish(AssetsStorage.class, assets);
        DeletedAssetReference outerAsset = new DeletedAssetReference("outer");
        MessageContext ctx = new MessageContext();
        ctx.putObject("outer", outerAsset);
        ctx.putObject("inner", new DeletedAssetReference("inner"));
        AssetLockAdvice outer = advice("outer", false);
        outer.before(ctx);
        try {
            advice("inner", true).before(ctx);
            // Assert.fail throws an AssertionError, which the catch of IllegalStateException below
            // does not take, so a before that returns normally fails the test.
            Assert.fail("the failed reload is not reported");
        } catch (IllegalStateException e) {
            Assert.assertEquals("reload failed", e.getMessage());
        }
        // No after runs for the failed inner before, just as on a route that skips it.
        outer.after(ctx);
        // The lock is looked up by the key of the same reference the outer advice locked.
        // try-with-resources closes the handle once the check is done.
        try (NamedLock lock = LockUtil.getLockManager().getLock(LockUtil.getLockKey(outerAsset))) {
            Assert.assertFalse(lock.isLocked());
        }
    }
}
