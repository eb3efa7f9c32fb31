/*
 * Pairs one pooled SabreSession with the pool manager's Info for it, so both can be passed around
 * as a single ResourcePoolInfo; both values are fixed at construction.
 */
package com.evtavan.xtrip.server.gds.sabre.session.pool;

import com.evtavan.xtrip.common.gds.sabre.core.SabreSession;
import com.evtavan.xtrip.server.pool.PoolManager;
import com.evtavan.xtrip.server.pool.ResourcePoolInfo;

public class SabreResourcePoolInfo implements ResourcePoolInfo<SabreSession> {
    private final SabreSession session;
    private final PoolManager.Info info;

    public SabreResourcePoolInfo(SabreSession session, PoolManager.Info info) {
        this.session = session;
        this.info = info;
    }

    public PoolManager.Info getInfo() {
        return info;
    }

    @Override
    public SabreSession getResource() {
        return session;
    }
}
