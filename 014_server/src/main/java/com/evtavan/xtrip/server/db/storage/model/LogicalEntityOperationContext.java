package com.evtavan.xtrip.server.db.storage.model;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds transient state of physical operation parameters to be transferred
 * through operation callbacks for logical operations, or operation results.
 */
public final class LogicalEntityOperationContext {

    /**
     * Old (existing) state of entity before operation has been started (may be <code>null</code>)
     */
    private EntityContainer<? extends BaseEntity> oldCtr = null;

    /**
     * New state of entity after operation has been finished successfully (may be <code>null</code>).
     * Created and assigned during operation execution
     */
    private EntityContainer<? extends BaseEntity> newCtr = null;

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
     * Clears old state, new version flag and parameters
     */
    public void reset() {
        // Only old state, the new version flag and parameters are cleared. newCtr keeps its value,
        // so a reused context still returns the previous result until setNewCtr is called again.
        oldCtr = null;
        createNewVersion = false;
        parameters.clear();
    }

    public void setOldCtr(EntityContainer<? extends BaseEntity> oldCtr) {
        this.oldCtr = oldCtr;
    }

    public EntityContainer getOldCtr() {
        return oldCtr;
    }

    public void setNewCtr(EntityContainer<? extends BaseEntity> newCtr) {
        this.newCtr = newCtr;
    }

    public EntityContainer<? extends BaseEntity> getNewCtr() {
        return newCtr;
    }

    public void setCreateNewVersion(boolean createNewVersion) {
        this.createNewVersion = createNewVersion;
    }

    public boolean isCreateNewVersion() {
        return createNewVersion;
    }

    /**
     * This returns the live map, so changes made by callers are seen by every later reader of this
     * context.
     */
    public Map<String, Object> getParameters() {
        return parameters;
    }
}
