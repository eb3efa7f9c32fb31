/*
 * Builds a DistributedLockManager only when the "cluster" setting is true, and otherwise returns
 * null.
 */
package com.evtavan.xtrip.server.lockmanager;

import com.evtavan.xtrip.common.lockmanager.LockManager;
import com.evtavan.xtrip.server.configuration.ServerConfiguration;

public class DistributedLockManagerFactory implements LockManagerFactory {

	private static final String CLUSTER_MODE_PROPERTY = "cluster";

	@Override
	public LockManager getLockManager() {
		// A missing property defaults to "false"; parseBoolean gives true only for "true",
		// ignoring case.
		boolean isClusterMode = Boolean.parseBoolean(ServerConfiguration.get().getConfiguration().getProperty(CLUSTER_MODE_PROPERTY, "false"));
		return isClusterMode ? new DistributedLockManager() : null;
	}
}
