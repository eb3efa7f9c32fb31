package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;

import org.w3c.dom.Element;

/**
 * SabreProfilesSynchronizationResult
 */
public class SabreProfilesSynchronizationResult extends BaseIdentity {

    private static final long serialVersionUID = -711466442576295021L;

    public SabreProfilesSynchronizationResult() {
        super();
    }

    public SabreProfilesSynchronizationResult(String uid) {
        super(uid);
    }
}
