/*
 * Declares the single configure step on a LogicalStorageRegistry. It also offers a shared helper
 * that picks an index handler implementation, which a system property can override.
 */
package com.evtavan.xtrip.server.db.storage.common;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.util.ObjectFactory;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;

public interface LogicalStorageConfigurator {

	void configure(LogicalStorageRegistry registry);

	static <E extends BaseEntity, I extends EntityIndex<E>, H extends IndexHandler<E, I>> H createHandler(final String key, final ObjectFactory<H> objectFactory) {
		final String clsName = System.getProperty(key);
		if (clsName == null) {
			return objectFactory.createObject();
		} else {
			try {
				// Loads the named class through this interface's class loader and calls its
				// no-argument constructor. The cast is unchecked, and any failure becomes a
				// developer Xeption naming the class and the property.
				return (H) LogicalStorageConfigurator.class.getClassLoader().loadClass(clsName).newInstance();
			} catch (final Exception ex) {
				throw Xeption.forDeveloper("failed loading class {0} referenced in system property {1}", clsName, key);
			}
		}
	}
}
