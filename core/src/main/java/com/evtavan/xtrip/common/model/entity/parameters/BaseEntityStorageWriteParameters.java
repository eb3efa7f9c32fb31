/*
 * Holds the interceptor flag shared by the delete, rollback and save parameters. Its setters
 * return self(), typed as P, so calls chain on the concrete subclass.
 */
package com.evtavan.xtrip.common.model.entity.parameters;

/**
 * Options of calls changing stored entities; ignoreInterceptors skips the storage interceptors.
 */
public abstract class BaseEntityStorageWriteParameters<P extends BaseEntityStorageWriteParameters<P>> extends BaseEntityStorageParameters<P> {

    private static final long serialVersionUID = 8064426150390716633L;

    private boolean ignoreInterceptors;

    public boolean isIgnoreInterceptors() {
        return ignoreInterceptors;
    }

    /**
     * The no-argument form turns the flag on, and ignoreInterceptors(false) turns it off again.
     */
    public P ignoreInterceptors() {
        return ignoreInterceptors(true);
    }

    public P ignoreInterceptors(boolean value) {
        ignoreInterceptors = value;
        return self();
    }
}
