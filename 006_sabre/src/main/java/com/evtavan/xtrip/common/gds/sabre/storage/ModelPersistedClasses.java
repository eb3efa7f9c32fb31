/*
 * Lists the entity classes that this Sabre storage module persists, here only SabreTokenIndexData,
 * through the PersistedClasses interface.
 */
package com.evtavan.xtrip.common.gds.sabre.storage;

import com.evtavan.xtrip.common.gds.sabre.SabreTokenIndexData;
import com.evtavan.xtrip.server.db.PersistedClasses;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public class ModelPersistedClasses implements PersistedClasses {

    private final Collection<Class<?>> classes = new ArrayList<Class<?>>();

    public ModelPersistedClasses() {
      super();
      classes.add(SabreTokenIndexData.class);
    }

    public Collection<Class<?>> getClasses() {
      // Returns a read-only view, so callers cannot add or remove registered classes.
      return Collections.unmodifiableCollection(classes);
    }

}
