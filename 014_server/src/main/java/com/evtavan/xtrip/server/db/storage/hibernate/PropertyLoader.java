/*
 * Abstract hook that loads properties into a given object.
 */
package com.evtavan.xtrip.server.db.storage.hibernate;

/**
 * Прогрузчик свойств
 */
public abstract class PropertyLoader {
	public abstract void loadProperties(Object instance);
}
