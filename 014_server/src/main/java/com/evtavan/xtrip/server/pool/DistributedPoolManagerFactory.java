package com.evtavan.xtrip.server.pool;

import com.evtavan.xtrip.server.configuration.ServerConfiguration;

/**
 * Creates a distributed pool manager when the server runs in cluster mode
 * (configuration property <b>cluster</b> is <code>true</code>), otherwise returns <code>null</code>.
 */
public class DistributedPoolManagerFactory implements PoolManagerFactory {
    private static final String CLUSTER_MODE_PROPERTY = "cluster";

    @Override
    public PoolManager getPoolManager() {
        // A missing property reads as "false", and any value other than "true" (case ignored) also
        // means local mode.
        String clusterModeProp = ServerConfiguration.get().getConfiguration()
                .getProperty(CLUSTER_MODE_PROPERTY, Boolean.FALSE.toString());
        boolean isClusterMode = Boolean.parseBoolean(clusterModeProp);
        // Returning null tells the publisher to fall back to its own choice of manager.
        return isClusterMode ? new DistributedPoolManager() : null;
    }

}
