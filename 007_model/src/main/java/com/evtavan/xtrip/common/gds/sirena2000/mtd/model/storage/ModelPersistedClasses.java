/*
 * Lists the entity classes this module contributes to persistence. The constructor registers the
 * index-data entity, and getClasses hands out a read-only view of that list.
 */
package com.evtavan.xtrip.common.gds.sirena2000.mtd.model.storage;

import com.evtavan.xtrip.common.gds.sirena2000.mtd.model.SirenaMtdFareSettingsIndexData;
import com.evtavan.xtrip.server.db.PersistedClasses;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public class ModelPersistedClasses implements PersistedClasses {

	private final Collection<Class<?>> classes = new ArrayList<Class<?>>();
	public ModelPersistedClasses(){
		classes.add(SirenaMtdFareSettingsIndexData.class);
	}

	@Override
	public Collection<Class<?>> getClasses() {
		// Callers cannot add or remove classes through this view.
		return Collections.unmodifiableCollection(classes);
	}

}
