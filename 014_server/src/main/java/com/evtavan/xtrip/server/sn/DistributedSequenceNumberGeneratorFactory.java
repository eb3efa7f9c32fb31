package com.evtavan.xtrip.server.sn;

import com.evtavan.xtrip.server.configuration.ServerConfiguration;
import com.evtavan.xtrip.server.db.storage.model.sn.SequenceNumberGenerator;
import com.evtavan.xtrip.server.db.storage.model.sn.SequenceNumberGeneratorFactory;

/**
 * Создает генераторы последовательностей в случае, когда сервис запущен
 * в режиме кластера, если включен режим кластера.
 */
public class DistributedSequenceNumberGeneratorFactory implements SequenceNumberGeneratorFactory {

	/** Включен ли режим кластера */
	private static final String CLUSTER_MODE_PROPERTY = "cluster";

	/**
	 * Returns null outside cluster mode, so callers must fall back to another generator. A missing
	 * property counts as false, and any value other than "true" (case ignored) also disables the
	 * cluster generator.
	 */
	@Override
	public SequenceNumberGenerator getSequenceNumberGenerator() {
		// включен ли режим кластера
		final boolean isClusterMode = Boolean.parseBoolean(ServerConfiguration.get().getConfiguration().getProperty(CLUSTER_MODE_PROPERTY, "false"));
		return isClusterMode ? new DistributedSequenceNumberGenerator() : null;
	}
}
