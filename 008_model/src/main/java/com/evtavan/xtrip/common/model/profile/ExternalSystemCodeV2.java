package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;

import org.w3c.dom.Element;

/**
 * ExternalSystemCodeV2
 */
public class ExternalSystemCodeV2 extends BaseIdentity {

    private static final long serialVersionUID = 518270452292421899L;

    public ExternalSystemCodeV2() {
        super();
    }

    public ExternalSystemCodeV2(String uid) {
        super(uid);
    }
}
