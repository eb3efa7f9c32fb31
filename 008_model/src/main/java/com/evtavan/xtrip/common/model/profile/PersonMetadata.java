package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;

import org.w3c.dom.Element;

/**
 * PersonMetadata
 */
public class PersonMetadata extends BaseIdentity {

    private static final long serialVersionUID = 711244521108714817L;

    public PersonMetadata() {
        super();
    }

    public PersonMetadata(String uid) {
        super(uid);
    }
}
