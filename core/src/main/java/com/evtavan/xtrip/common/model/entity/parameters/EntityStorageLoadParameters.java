package com.evtavan.xtrip.common.model.entity.parameters;

/**
 * Options of a load; noCache reads past the entity cache.
 */
public class EntityStorageLoadParameters extends BaseEntityStorageParameters<EntityStorageLoadParameters> {

    private static final long serialVersionUID = -2601925418427419563L;

    private boolean noCache;

    public boolean isNoCache() {
        return noCache;
    }

    public EntityStorageLoadParameters noCache(boolean value) {
        noCache = value;
        // Returns EntityStorageLoadParameters even for subclasses, so later chained calls lose the
        // subclass type.
        return this;
    }
}
