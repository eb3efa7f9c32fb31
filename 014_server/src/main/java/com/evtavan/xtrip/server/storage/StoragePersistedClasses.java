/*
 * Supplies the four storage model classes this module persists: dictionary, bulk dictionary,
 * version and entity data.
 */
package com.evtavan.xtrip.server.storage;

import com.evtavan.xtrip.server.db.PersistedClasses;
import com.evtavan.xtrip.server.db.storage.model.BulkDictionaryData;
import com.evtavan.xtrip.server.db.storage.model.DictionaryData;
import com.evtavan.xtrip.server.db.storage.model.EntityData;
import com.evtavan.xtrip.server.db.storage.model.VersionData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public class StoragePersistedClasses implements PersistedClasses {
	private final Collection<Class<?>> classes = new ArrayList<>();

	public StoragePersistedClasses() {
		classes.add(DictionaryData.class);
		classes.add(BulkDictionaryData.class);
		classes.add(VersionData.class);
		classes.add(EntityData.class);
	}

	@Override
	public Collection<Class<?>> getClasses() {
		// Returns a read-only view, so callers cannot change the list the constructor fills.
		return Collections.unmodifiableCollection(classes);
	}
}
