package com.evtavan.xtrip.server.db.storage.model;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds transient state of physical operation parameters to be transferred
 * through operation callbacks for logical operations, or operation results.
 */
public final class StorageOperationContext {

    /**
     * Old (existing) state of entity before operation has been started (may be <code>null</code>)
     */
    private EntityContainer<? extends BaseEntity> oldCtr = null;

    /**
     * If true, then new version of entity's physical data will be created when operation will be completed and then committed.
     * Makes to physical version data of entity to be created and filled.
     */
    private boolean createNewVersion;

    /**
     * User-specified arbitrary parameters (optional)
     */
    private final Map<String, Object> parameters = new HashMap<>();

    /**
     * Resets to initial state, clearing parameters too
     */
    void reset() {
        // Returns to the state of a fresh instance.
        oldCtr = null;
        createNewVersion = false;
        parameters.clear();
    }

    /**
     * The mutators are package-private, so only classes in this package can change the context.
     * Callers elsewhere can only read it.
     */
    void setOldCtr(EntityContainer<? extends BaseEntity> oldCtr) {
        this.oldCtr = oldCtr;
    }

    @SuppressWarnings("unchecked")
    public <E extends BaseEntity> EntityContainer<E> getOldCtr() {
        return (EntityContainer<E>) oldCtr;
    }

    void setCreateNewVersion(boolean createNewVersion) {
        this.createNewVersion = createNewVersion;
    }

    public boolean isCreateNewVersion() {
        return createNewVersion;
    }

    /**
     * This returns the live map, so it can be written even from outside the package despite the
     * package-private setters.
     */
    public Map<String, Object> getParameters() {
        return parameters;
    }
}
