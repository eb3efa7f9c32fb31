/*
 * Tests EntityContainerLockAdvice on two paths: a nested advice whose reload throws, and a reload
 * for which storage returns null. Each test publishes a partial mock of EntityStorage and stubs
 * its four-argument load. It then places entity references in a MessageContext and runs before and
 * after as a route would. Finally it checks through the lock manager that no lock is left.
 * isLocked reads the lock state by the key derived from a reference.
 */
package com.evtavan.xtrip.server.ibus.standard;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.doReturn;
import static org.mockito.Mockito.doThrow;
import static org.mockito.Mockito.mock;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.lockmanager.LockUtil;
import com.evtavan.xtrip.common.lockmanager.NamedLock;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.test.TestBase;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.lockmanager.LockManagerPublisher;

import java.util.HashMap;
import java.util.Map;

import org.junit.Assert;
import org.junit.Test;
import org.mockito.Mockito;

public class EntityContainerLockAdviceTest extends TestBase {

    @Override
    public void setUp() throws Exception {
        super.setUp();
        // Published after the base setup, before every test.
        new LockManagerPublisher().publish();
    }

    /**
     * Builds an advice from its two string parameters: context-key names the context entry, and
     * reload is the text "true" or "false".
     */
    private static EntityContainerLockAdvice advice(String contextKey, boolean reload) throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("context-key", contextKey);
        params.put("reload", String.valueOf(reload));
        EntityContainerLockAdvice result = new EntityContainerLockAdvice();
        result.configure(params);
        return result;
    }

    private static EntityStorage publishStorage() {
        // CALLS_REAL_METHODS makes every unstubbed method run its real code, so only the stubbed
        // load is replaced.
        EntityStorage storage = mock(EntityStorage.class, Mockito.CALLS_REAL_METHODS);
        Environment.publish(EntityStorage.class, storage);
        return storage;
    }

    /**
     * Answers whether the lock for the reference's key is held, and closes the looked-up handle
     * before returning.
     */
    private static boolean isLocked(EntityReference<Organization> ref) {
        try (NamedLock lock = LockUtil.getLockManager().getLock(LockUtil.getLockKey(ref))) {
            return lock.isLocked();
        }
    }

    /**
     * A nested before whose reload fails releases its own lock and leaves the lock stack as it
     * found it, so the outer after releases the outer lock (the route runs no after for a failed
     * before).
     */
    @Test
    public void failedReloadReleasesItsLockAndKeepsOuterLockForOuterAfter() throws Exception {
        // doThrow is used instead of when(...). With real methods on, when(storage.load(...))
        // would run the real load while stubbing.
        doThrow(new IllegalStateException("reload failed")).when(publishStorage()).load(any(), any(), any(), any());
        EntityReference<Organization> outerRef = new EntityReference<>("outer", Organization.class, "outer");
        EntityReference<Organization> innerRef = new EntityReference<>("inner", Organization.class, "inner");
        MessageContext ctx = new MessageContext();
        ctx.putObject("outer", outerRef);
        ctx.putObject("inner", innerRef);
        EntityContainerLockAdvice outer = advice("outer", false);
        outer.before(ctx);
        try {
            advice("inner", true).before(ctx);
            // Assert.fail throws an AssertionError, which this catch does not take, so a before
            // that returns normally fails the test.
            Assert.fail("the failed reload is not reported");
        } catch (IllegalStateException e) {
            Assert.assertEquals("reload failed", e.getMessage());
        }
        // Checked before the outer after, so the failing inner before must have released its own
        // lock by itself.
        Assert.assertFalse(isLocked(innerRef));
        outer.after(ctx);
        Assert.assertFalse(isLocked(outerRef));
    }

    /**
     * The reload of an entity that the storage no longer holds keeps the reference in the context.
     */
    @Test
    public void reloadOfMissingEntityKeepsTheReference() throws Exception {
        // doReturn for the same reason as doThrow above; storage answers null, as it would for an
        // entity it no longer holds.
        doReturn(null).when(publishStorage()).load(any(), any(), any(), any());
        EntityReference<Organization> ref = new EntityReference<>("gone", Organization.class, "gone");
        MessageContext ctx = new MessageContext();
        ctx.putObject("org", ref);
        EntityContainerLockAdvice advice = advice("org", true);
        advice.before(ctx);
        // assertSame requires the very instance that was put in, not an equal copy.
        Assert.assertSame(ref, ctx.getObject("org"));
        advice.after(ctx);
        // The after still releases the lock even though the reload found nothing.
        Assert.assertFalse(isLocked(ref));
    }
}
