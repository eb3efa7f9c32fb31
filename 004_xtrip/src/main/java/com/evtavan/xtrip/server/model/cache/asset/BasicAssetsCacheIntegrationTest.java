/*
 * An integration test that checks asset caching by counting how many requests reach
 * TestAssetsActualStorage. Each phase resets the counters, calls find or load through
 * AssetsStorage, and asserts the counts. A first find reaches storage once, and loading the found
 * uid afterwards needs no load. A repeated find is answered from cache. A save, create or delete
 * makes the next lookup reach storage again. After save(account, true), the cached entry changes
 * only once both updaters' check methods have been run by hand.
 */
package com.evtavan.xtrip.server.model.cache.asset;

import com.evtavan.xtrip.common.model.asset.AssetsStorage;
import com.evtavan.xtrip.common.model.assets.UserAccount;
import com.evtavan.xtrip.common.model.cache.asset.DeletedAssetReference;

import org.junit.Assert;
import org.junit.Test;

public class BasicAssetsCacheIntegrationTest extends AssetsCacheTestBase {

    @Test
    public void testBasic() throws Exception {
        actualStorage.resetCounters();
        // Starts from zeroed counters and a reset cache, so the first find must miss.
        getManager().reset();
        UserAccount account = AssetsStorage.get().find(UserAccount.class, UserAccount.Property.loginName.name(), "admin");
        // TestAssetsActualStorage counts find as a search request, so this miss shows up as one
        // search.
        Assert.assertEquals(1, actualStorage.getSearchRequestsCount());
        account = AssetsStorage.get().load(UserAccount.class, account.getUid());
        // Zero loads: the asset returned by find serves the following load by uid without another
        // storage request.
        Assert.assertEquals(0, actualStorage.getLoadRequestsCount());

        actualStorage.resetCounters();
        account = AssetsStorage.get().find(UserAccount.class, UserAccount.Property.loginName.name(), "admin");
        Assert.assertEquals(0, actualStorage.getSearchRequestsCount());
        account = AssetsStorage.get().load(UserAccount.class, account.getUid());
        Assert.assertEquals(0, actualStorage.getLoadRequestsCount());

        actualStorage.resetCounters();
        account.setFullName("Admin 2");
        AssetsStorage.get().save(account, false);
        // After save(account, false), the next find reaches storage again (one search) and returns
        // the new name.
        account = AssetsStorage.get().find(UserAccount.class, UserAccount.Property.loginName.name(), "admin");
        Assert.assertEquals("Admin 2", account.getFullName());
        Assert.assertEquals(1, actualStorage.getSearchRequestsCount());
        account = AssetsStorage.get().load(UserAccount.class, account.getUid());
        Assert.assertEquals(0, actualStorage.getLoadRequestsCount());

        account = new UserAccount();
        account.setUid("testAccount");
        account.setActive(true);
        account.setFullName("Test User");
        account.setLoginName("test");
        account.setPassword("test".toCharArray());
        AssetsStorage.get().save(account);
        // Counters are reset after save so that traffic caused by the save itself is not counted.
        actualStorage.resetCounters();

        account = AssetsStorage.get().find(UserAccount.class, UserAccount.Property.loginName.name(), "test");
        Assert.assertEquals(1, actualStorage.getSearchRequestsCount());
        account = AssetsStorage.get().load(UserAccount.class, account.getUid());
        Assert.assertEquals(0, actualStorage.getLoadRequestsCount());

        AssetsStorage.get().delete(account);
        // After delete, a find by login name and a load by uid each reach storage once and return
        // null. A DeletedAssetReference for the uid can then be found under assetUid.
        actualStorage.resetCounters();

        account = AssetsStorage.get().find(UserAccount.class, UserAccount.Property.loginName.name(), "test");
        Assert.assertEquals(1, actualStorage.getSearchRequestsCount());
        Assert.assertNull(account);

        account = AssetsStorage.get().load(UserAccount.class, "testAccount");
        Assert.assertEquals(1, actualStorage.getLoadRequestsCount());
        Assert.assertNull(account);
        Assert.assertNotNull(AssetsStorage.get().find(DeletedAssetReference.class, "assetUid", "testAccount"));
        actualStorage.resetCounters();

        account = AssetsStorage.get().find(UserAccount.class, UserAccount.Property.loginName.name(), "admin");
        Assert.assertEquals(0, actualStorage.getLoadRequestsCount());
        Assert.assertEquals(0, actualStorage.getSearchRequestsCount());
        Assert.assertEquals("Admin 2", account.getFullName());
        account.setFullName("Admin");
        // After save(account, true), the next find still makes no storage requests. The counts
        // only rise once modificationCacheUpdater.check and then cacheUpdater.check have run,
        // after which one search returns "Admin".
        AssetsStorage.get().save(account, true);
        account = AssetsStorage.get().find(UserAccount.class, UserAccount.Property.loginName.name(), "admin");
        Assert.assertEquals(0, actualStorage.getLoadRequestsCount());
        Assert.assertEquals(0, actualStorage.getSearchRequestsCount());
        modificationCacheUpdater.check();
        cacheUpdater.check();
        account = AssetsStorage.get().find(UserAccount.class, UserAccount.Property.loginName.name(), "admin");
        Assert.assertEquals(1, actualStorage.getSearchRequestsCount());
        Assert.assertEquals(0, actualStorage.getLoadRequestsCount());
        Assert.assertEquals("Admin", account.getFullName());
    }


}
