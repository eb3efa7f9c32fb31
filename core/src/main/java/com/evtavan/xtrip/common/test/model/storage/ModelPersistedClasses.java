package com.evtavan.xtrip.common.test.model.storage;

import com.evtavan.xtrip.common.test.model.SimpleTestEntityIndexData;
import com.evtavan.xtrip.server.db.PersistedClasses;

import java.util.Collection;
import java.util.Collections;

/**
 * Index data classes of the test model persisted by Hibernate.
 */
public class ModelPersistedClasses implements PersistedClasses {

    @Override
    public Collection<Class<?>> getClasses() {
	// Only this class; any new index data class of the test model must be listed here to be
	// persisted.
	return Collections.singletonList(SimpleTestEntityIndexData.class);
    }
}
