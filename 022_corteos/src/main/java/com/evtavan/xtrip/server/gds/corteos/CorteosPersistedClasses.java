/*
 * Supplies this module's single entity class to the persistence setup, as a read-only view of a
 * collection built once per instance.
 */
package com.evtavan.xtrip.server.gds.corteos;

import com.evtavan.xtrip.server.db.PersistedClasses;
import com.evtavan.xtrip.server.gds.corteos.assets.CorteosGetReservesStateChangeListAssetData;

import java.util.Collection;
import java.util.Collections;

public class CorteosPersistedClasses implements PersistedClasses {
    private final Collection<Class<?>> classes;

    public CorteosPersistedClasses() {
        classes = Collections.singleton(CorteosGetReservesStateChangeListAssetData.class);
    }

    @Override
    public Collection<Class<?>> getClasses() {
        return Collections.unmodifiableCollection(classes);
    }
}
