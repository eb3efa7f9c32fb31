package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;

import org.w3c.dom.Element;

/**
 * SabreProfileCommand2Osi
 */
public class SabreProfileCommand2Osi extends BaseIdentity {

    private static final long serialVersionUID = -272742352778723190L;

    public SabreProfileCommand2Osi() {
        super();
    }

    public SabreProfileCommand2Osi(String uid) {
        super(uid);
    }
}
