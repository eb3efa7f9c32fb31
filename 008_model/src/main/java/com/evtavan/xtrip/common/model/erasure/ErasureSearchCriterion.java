package com.evtavan.xtrip.common.model.erasure;

import com.evtavan.xtrip.common.model.BaseIdentity;

import org.w3c.dom.Element;

/**
 * ErasureSearchCriterion
 */
public abstract class ErasureSearchCriterion extends BaseIdentity {

    private static final long serialVersionUID = -285682945194476676L;

    protected ErasureSearchCriterion() {
        super();
    }

    protected ErasureSearchCriterion(String uid) {
        super(uid);
    }
}
