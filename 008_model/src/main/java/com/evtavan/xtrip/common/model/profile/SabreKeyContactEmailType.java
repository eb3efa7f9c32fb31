package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;

import org.w3c.dom.Element;

/**
 * SabreKeyContactEmailType
 */
public class SabreKeyContactEmailType extends BaseIdentity {

    private static final long serialVersionUID = 1082355635666944661L;

    public SabreKeyContactEmailType() {
        super();
    }

    public SabreKeyContactEmailType(String uid) {
        super(uid);
    }
}
