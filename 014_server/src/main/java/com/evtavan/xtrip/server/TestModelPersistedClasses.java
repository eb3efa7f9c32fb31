/*
 * Supplies the test-model persistence classes, here just TestAssetData, as a list built once in
 * the constructor.
 */
package com.evtavan.xtrip.server;

import com.evtavan.xtrip.server.db.PersistedClasses;
import com.evtavan.xtrip.server.test.model.TestAssetData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public class TestModelPersistedClasses implements PersistedClasses {

    private final Collection<Class<?>> classes = new ArrayList<Class<?>>();

    public TestModelPersistedClasses() {

        classes.add(TestAssetData.class);
    }

    @Override
    public Collection<Class<?>> getClasses() {
        // Callers get a read-only view, so they cannot add or remove classes from the list.
        return Collections.unmodifiableCollection(classes);
    }
}
