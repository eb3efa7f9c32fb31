/*
 * Lists the entity classes that make up the standard storage model. The constructor collects them
 * once, and the PersistedClasses interface hands them out.
 */
package com.evtavan.xtrip.server.storage.standard;

import com.evtavan.xtrip.server.assets.DeletedObjectReferenceData;
import com.evtavan.xtrip.server.cache.asset.DeletedAssetReferenceData;
import com.evtavan.xtrip.server.cache.asset.ModifiedObjectReferenceData;
import com.evtavan.xtrip.server.db.PersistedClasses;
import com.evtavan.xtrip.server.db.storage.model.sn.SequenceNumbersData;
import com.evtavan.xtrip.server.index.usage.IndexUsageData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public class StandardPersistedClasses implements PersistedClasses {

    /**
     * Filled only by the constructor and never changed afterwards.
     */
    private final Collection<Class<?>> classes = new ArrayList<>();

    public StandardPersistedClasses() {
        classes.add(UserAccountData.class);
        classes.add(SequenceNumbersData.class);
        classes.add(DeletedAssetReferenceData.class);
        classes.add(ModifiedObjectReferenceData.class);
        classes.add(DeletedObjectReferenceData.class);
        classes.add(AsyncCommandInfoData.class);
        classes.add(IndexUsageData.class);
        classes.add(AclUserData.class);
        classes.add(AclGroupData.class);
        classes.add(AclEntryData.class);
        classes.add(KeyBindingsData.class);
    }

    @Override
    public Collection<Class<?>> getClasses() {
        // Returns a read-only view, so callers cannot add or remove classes through it; the
        // classes appear in the order of the add calls.
        return Collections.unmodifiableCollection(classes);
    }
}
