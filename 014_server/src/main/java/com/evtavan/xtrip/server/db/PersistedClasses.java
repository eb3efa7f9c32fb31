/*
 * Supplies a collection of Class objects through a single accessor.
 */
package com.evtavan.xtrip.server.db;

import java.util.Collection;

public interface PersistedClasses {

	public Collection<Class<?>> getClasses();

}
