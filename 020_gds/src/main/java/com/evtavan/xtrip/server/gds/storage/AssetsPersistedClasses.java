/*
 * Supplies the persistence layer with this module's entity classes, currently only
 * GDSStatEntryData, through a read-only view.
 */
package com.evtavan.xtrip.server.gds.storage;

import com.evtavan.xtrip.server.db.PersistedClasses;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public class AssetsPersistedClasses implements PersistedClasses {

    private final Collection<Class<?>> classes = new ArrayList<Class<?>>();

    public AssetsPersistedClasses() {
        classes.add(GDSStatEntryData.class);
    }

    @Override
    public Collection<Class<?>> getClasses() {
        // Callers get a view that rejects changes, so the list can only be filled in the
        // constructor.
        return Collections.unmodifiableCollection(classes);
    }


}
