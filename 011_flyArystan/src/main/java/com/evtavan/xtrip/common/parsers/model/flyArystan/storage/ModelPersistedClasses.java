/*
 * Registers FlyArystanExchangeDocumentIndexData as this module's one persisted class through the
 * PersistedClasses contract.
 */
package com.evtavan.xtrip.common.parsers.model.flyArystan.storage;

import com.evtavan.xtrip.common.parsers.model.flyArystan.FlyArystanExchangeDocumentIndexData;
import com.evtavan.xtrip.server.db.PersistedClasses;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public class ModelPersistedClasses implements PersistedClasses {
	private final Collection<Class<?>> classes = new ArrayList<>();

	public ModelPersistedClasses() {
		classes.add(FlyArystanExchangeDocumentIndexData.class);
	}

	@Override
	public Collection<Class<?>> getClasses() {
		// Callers get a read-only view, so they cannot change the list that the constructor fills.
		return Collections.unmodifiableCollection(classes);
	}

}
