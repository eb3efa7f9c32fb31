package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;

import org.w3c.dom.Element;

/**
 * ModelContract2Organization
 */
public class ModelContract2Organization extends BaseIdentity {

    private static final long serialVersionUID = -641193911422686246L;

    public ModelContract2Organization() {
        super();
    }

    public ModelContract2Organization(String uid) {
        super(uid);
    }
}
