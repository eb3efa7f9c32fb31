package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;

import org.w3c.dom.Element;

/**
 * ResponsiblePerson
 */
public class ResponsiblePerson extends BaseIdentity {

    private static final long serialVersionUID = 927322458846166718L;

    public ResponsiblePerson() {
        super();
    }

    public ResponsiblePerson(String uid) {
        super(uid);
    }
}
