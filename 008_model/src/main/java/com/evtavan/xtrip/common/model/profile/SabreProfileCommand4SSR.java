package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;

import org.w3c.dom.Element;

/**
 * SabreProfileCommand4SSR
 */
public class SabreProfileCommand4SSR extends BaseIdentity {

    private static final long serialVersionUID = 314839176466494004L;

    public SabreProfileCommand4SSR() {
        super();
    }

    public SabreProfileCommand4SSR(String uid) {
        super(uid);
    }
}
