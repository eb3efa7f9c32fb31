package com.evtavan.xtrip.common.model.entity.parameters;

/**
 * Options of a search; noCache reads past the entity cache.
 */
public class EntityStorageSearchParameters extends BaseEntityStorageParameters<EntityStorageSearchParameters> {

    private static final long serialVersionUID = 6618047296734430745L;

    private boolean noCache;

    public boolean isNoCache() {
        return noCache;
    }

    /**
     * Returns this so that options can be chained in one expression.
     */
    public EntityStorageSearchParameters noCache(boolean value) {
        noCache = value;
        return this;
    }
}
