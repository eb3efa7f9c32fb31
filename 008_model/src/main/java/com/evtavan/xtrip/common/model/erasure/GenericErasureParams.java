/*
 * Abstract base of all erasure parameters, which keeps the uid handling of BaseIdentity and makes
 * each subclass report its own kind through getType.
 */
package com.evtavan.xtrip.common.model.erasure;

import com.evtavan.xtrip.common.model.BaseIdentity;

import org.w3c.dom.Element;

/**
 * GenericErasureParams
 */
public abstract class GenericErasureParams extends BaseIdentity {

    private static final long serialVersionUID = 1013327771430442922L;

    protected GenericErasureParams() {
        super();
    }

    protected GenericErasureParams(String uid) {
        super(uid);
    }

    public abstract ErasureParamsType getType();
}
