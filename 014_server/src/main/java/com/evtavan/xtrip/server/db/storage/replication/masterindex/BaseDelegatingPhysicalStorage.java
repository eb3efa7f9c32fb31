/*
 * Base for storages that wrap another PhysicalStorage chosen by configuration. The constructor
 * loads the class named in the configuration and builds it reflectively from the delegate
 * configuration object. The session, schema, health, maintenance and dispose methods then forward
 * straight to that delegate.
 */
package com.evtavan.xtrip.server.db.storage.replication.masterindex;

import com.evtavan.xtrip.server.db.storage.model.PhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorageSession;

import java.util.Map;

public abstract class BaseDelegatingPhysicalStorage {

    private final String uid;
    protected final PhysicalStorage delegate;

    /**
     * The delegate class must have a public constructor whose single parameter type is exactly the
     * runtime class of the delegate configuration. Otherwise getConstructor throws. A class that
     * is not a PhysicalStorage fails the cast.
     */
    public BaseDelegatingPhysicalStorage(DelegatingPhysicalStorageConfiguration configuration) throws Exception {
        uid = configuration.getUid();
        delegate = (PhysicalStorage) Class.forName(configuration.getDelegateClassName())
                .getConstructor(configuration.getDelegateConfiguration().getClass())
                .newInstance(configuration.getDelegateConfiguration());
    }

    public PhysicalStorageSession createSession(Map<String, Object> context) throws Exception {
        return delegate.createSession(context);
    }

    public void setupScheme(boolean cleanupMode) throws Exception {
        delegate.setupScheme(cleanupMode);
    }

    public boolean checkHealth() {
        return delegate.checkHealth();
    }

    public void dispose() {
        delegate.dispose();
    }

    public void maintain() throws Exception {
        delegate.maintain();
    }

    public String getUid() {
        return uid;
    }

    public PhysicalStorage getDelegate() {
        return delegate;
    }
}
