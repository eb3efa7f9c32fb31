package com.evtavan.xtrip.common.model.entity.parameters;

/**
 * Options of a save; dontTouchTheIndexes keeps the stored index rows as they are.
 */
public class EntityStorageSaveParameters extends BaseEntityStorageWriteParameters<EntityStorageSaveParameters> {

    private static final long serialVersionUID = -1429718011693906412L;

    /**
     * Off by default; since P is this class, inherited setters keep the chain typed as save
     * parameters.
     */
    private boolean dontTouchTheIndexes;

    public boolean isDontTouchTheIndexes() {
        return dontTouchTheIndexes;
    }

    public EntityStorageSaveParameters dontTouchTheIndexes(boolean value) {
        dontTouchTheIndexes = value;
        return this;
    }
}
