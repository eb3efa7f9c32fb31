/*
 * Builds a single SynchronizationHandlersRegistry and publishes it through Environment, only if
 * none is published yet. It walks the extensions connected to the "SynchronizationHandler" point
 * of the "com.evtavan.xtrip.server.model" plugin. Each extension parameter names a handler class,
 * which is instantiated and registered under its operation id. A handler that fails is logged and
 * skipped without stopping the others.
 */
package com.evtavan.xtrip.server.model.synchronization;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.Publisher;
import com.evtavan.xtrip.common.util.JpfUtil;
import com.evtavan.xtrip.common.util.XSerializable;

import org.java.plugin.registry.Extension;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Паблишер формирующий публикацию SynchronizationHandlersRegistry.
 * <p>
 * 
 */

public class SynchronizationHandlersRegistryPublisher implements
		Publisher {

	private final Logger log = LoggerFactory
			.getLogger(this.getClass());

	@SuppressWarnings("unchecked")
	public void publish() throws Exception {
		// Makes repeated publish calls a no-op once a registry exists.
		if (!Environment.isPublished(SynchronizationHandlersRegistry.class)) {
			SynchronizationHandlersRegistry registry = new SynchronizationHandlersRegistry();
			for (Extension extension : JpfUtil.getConnectedExtensions(
					"com.evtavan.xtrip.server.model",
					"SynchronizationHandler")) {
				log.debug("processing Synchronization from " + extension);
				for (Extension.Parameter param : extension.getParameters()) {
					try {
						// newInstance needs an accessible no-argument constructor. A class that
						// does not implement SynchronizationHandler fails the cast, and the
						// exception is caught below.
						SynchronizationHandler<XSerializable, XSerializable> handler = (SynchronizationHandler<XSerializable, XSerializable>) JpfUtil
								.getClass(param).newInstance();
						// The registry stores handlers in a map keyed by operation id, so a later
						// handler with the same id replaces an earlier one.
						registry.register(handler);
					} catch (Exception e) {
						log.error(
								"failed handling SynchronizationHandler from "
										+ extension, e);
					}
				}
			}
			// The registry is published even if some handlers failed, holding only those that
			// registered.
			Environment.publish(registry);
		}
	}

}
