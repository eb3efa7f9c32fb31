/*
 * Lists the five persistence classes of the assets package for storage registration: ACL, ACL
 * registry, system log item, temporal object and dictionary version data. The list is filled once
 * in the constructor and returned as a read-only view.
 */
package com.evtavan.xtrip.server.assets;

import com.evtavan.xtrip.server.db.PersistedClasses;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public class AssetsPersistedClasses implements PersistedClasses {

    private final Collection<Class<?>> classes = new ArrayList<Class<?>>();

    public AssetsPersistedClasses() {

        classes.add(AclAssetData.class);
        classes.add(AclRegistryAssetData.class);
        classes.add(SysLogItemData.class);
        classes.add(TemporalObjectData.class);
        classes.add(DictionaryVersionData.class);

    }

    @Override
    public Collection<Class<?>> getClasses() {
        return Collections.unmodifiableCollection(classes);
    }
}
