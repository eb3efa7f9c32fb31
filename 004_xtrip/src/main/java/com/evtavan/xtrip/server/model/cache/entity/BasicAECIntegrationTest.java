/*
 * Takes one Person through creation, lookup, an edit, a login rename and deletion using the
 * published EntityStorage. After each step it checks the counters on the test storage to see which
 * calls the cache answers itself and which reach the backing store. Counters are reset before each
 * phase, so each assertion counts only the calls made since the last reset.
 */
package com.evtavan.xtrip.server.model.cache.entity;

import com.evtavan.xtrip.common.l10n.Messages;
import com.evtavan.xtrip.common.l10n.model.L10nString;
import com.evtavan.xtrip.common.l10n.model.L10nStringHelper;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.parameters.EntityStorageActualizeParameters;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonIndex;

import java.util.Locale;

import org.junit.Assert;
import org.junit.Test;

public class BasicAECIntegrationTest extends AECTestBase {

    @Test
    public void testBasic() throws Exception {
        EntityStorage cache = EntityStorage.get();
        actualStorage.resetCounters();
        // The first lookup of an unknown login is expected to cost one search and no load.
        Assert.assertNull(cache.find(PersonIndex.class, PersonIndex.Property.loginName.name(), "login1"));
        Assert.assertEquals(1L, actualStorage.getSearchRequestsCount());
        Assert.assertEquals(0L, actualStorage.getResolveRequestsCount());
        actualStorage.resetCounters();
        // Repeating the same missing lookup is expected to cost no search, so the miss itself is
        // cached.
        Assert.assertNull(cache.find(PersonIndex.class, PersonIndex.Property.loginName.name(), "login1"));
        Assert.assertEquals(0L, actualStorage.getSearchRequestsCount());
        EntityContainer<Person> ctr1 = createAgent("login1", "name1");
        EntityReference<Person> ref = ctr1.toReference();
        actualStorage.resetCounters();
        // Resolving the new entity costs one load; the lookup by login that follows adds one
        // search but no second load.
        Assert.assertEquals(ctr1, cache.resolve(ctr1.toReference()));
        Assert.assertEquals(1L, actualStorage.getResolveRequestsCount());
        Assert.assertEquals(ctr1, cache.find(PersonIndex.class, PersonIndex.Property.loginName.name(), "login1"));
        Assert.assertEquals(1L, actualStorage.getSearchRequestsCount());
        Assert.assertEquals(1L, actualStorage.getResolveRequestsCount());
        // After the last-name edit is saved, the next lookup is expected to cost one search and
        // one load.
        L10nStringHelper.setValue(ctr1.getEntity().getLastName(), "name2", Locale.ENGLISH);
        cache.save(ctr1, false);
        actualStorage.resetCounters();
        L10nString lastName = cache.find(PersonIndex.class, PersonIndex.Property.loginName.name(), "login1").getEntity().getLastName();
        log.debug("last name is " + lastName);
        Assert.assertEquals(1L, actualStorage.getSearchRequestsCount());
        Assert.assertEquals(1L, actualStorage.getResolveRequestsCount());
        // A second lookup right after it leaves both counters at 1, so the refreshed entity is
        // served from the cache.
        Assert.assertEquals("name2", L10nStringHelper.getValue((cache.find(PersonIndex.class,
                        PersonIndex.Property.loginName.name(), "login1").getEntity()).getLastName(), Locale.ENGLISH,
                false));
        Assert.assertEquals(1L, actualStorage.getSearchRequestsCount());
        Assert.assertEquals(1L, actualStorage.getResolveRequestsCount());
        actualStorage.resetCounters();
        // Actualizing is expected to set the caption to the new last name with no reference
        // actualization request reaching the storage, even with remote calls allowed.
        cache.actualize(ref, new EntityStorageActualizeParameters().useRemoteCallIfNecessary(true));
        Assert.assertEquals("name2", ref.getCaption());
        Assert.assertEquals(0L, actualStorage.getReferenceActualizationRequestsCount());
        cache.actualize(ref);
        Assert.assertEquals("name2", ref.getCaption());
        Assert.assertEquals(0L, actualStorage.getReferenceActualizationRequestsCount());
        // After the login changes, the old login is expected to miss once by search and then miss
        // from the cache. The new login's lookup brings the search count to 2 while the load count
        // stays 1.
        ctr1.getEntity().setLoginName("login2");
        cache.save(ctr1, false);
        actualStorage.resetCounters();
        Assert.assertNull(cache.find(PersonIndex.class, PersonIndex.Property.loginName.name(), "login1"));
        Assert.assertEquals(1L, actualStorage.getSearchRequestsCount());
        Assert.assertNull(cache.find(PersonIndex.class, PersonIndex.Property.loginName.name(), "login1"));
        Assert.assertEquals(1L, actualStorage.getSearchRequestsCount());
        Assert.assertEquals(ctr1, cache.resolve(ctr1.toReference()));
        Assert.assertEquals(1L, actualStorage.getResolveRequestsCount());
        Assert.assertEquals(ctr1, cache.find(PersonIndex.class, PersonIndex.Property.loginName.name(), "login2"));
        Assert.assertEquals(2L, actualStorage.getSearchRequestsCount());
        Assert.assertEquals(1L, actualStorage.getResolveRequestsCount());
        // After deletion, the lookup by login and the resolve are both expected to return null.
        cache.delete(ctr1);
        actualStorage.resetCounters();
        Assert.assertNull(cache.find(PersonIndex.class, PersonIndex.Property.loginName.name(), "login2"));
        Assert.assertNull(cache.resolve(ctr1.toReference()));
        Assert.assertNull(cache.find(PersonIndex.class, PersonIndex.Property.loginName.name(), "login3"));
        Person person = new Person();
        person.setLoginName("login3");
        person.getFirstName().setStringValue("login3");
        // The person is saved with the flag set to true, after which the lookup by login3 is
        // expected to find it.
        EntityStorage.get().save(EntityContainer.create(person), true);
        Assert.assertNotNull(cache.find(PersonIndex.class, PersonIndex.Property.loginName.name(), "login3"));
        // No entity is saved under "test-uid", and the initial caption is built from the
        // deleted-entity message template.
        EntityReference<Person> ref2 = new EntityReference<Person>("test-uid", Person.class,
                String.format(Messages.AdvancedCachedEntityStorage_deleted2, "test"));
        cache.actualize(ref2, new EntityStorageActualizeParameters().useRemoteCallIfNecessary(true));
        String caption = ref2.getCaption();
        // A second actualization must leave the caption exactly as the first one set it.
        cache.actualize(ref2, new EntityStorageActualizeParameters().useRemoteCallIfNecessary(true));
        Assert.assertEquals(caption, ref2.getCaption());
    }

    /**
     * Saves an active Person with the given login and English last name and returns the container;
     * tests take its uid and references from this container.
     */
    private EntityContainer<Person> createAgent(String login, String name) throws Exception {
        EntityContainer<Person> ctr = new EntityContainer<Person>(Person.class);
        ctr.getEntity().setActive(true);
        ctr.getEntity().setLoginName(login);
        L10nStringHelper.setValue(ctr.getEntity().getLastName(), name, Locale.ENGLISH);
        EntityStorage.get().save(ctr, false);
        return ctr;
    }
}
