package com.evtavan.xtrip.common.model.erasure;

import com.evtavan.xtrip.common.model.BaseIdentity;

import org.w3c.dom.Element;

/**
 * ErasureItem
 */
public abstract class ErasureItem extends BaseIdentity {

    private static final long serialVersionUID = 617617910397375374L;

    protected ErasureItem() {
        super();
    }

    protected ErasureItem(String uid) {
        super(uid);
    }
}
