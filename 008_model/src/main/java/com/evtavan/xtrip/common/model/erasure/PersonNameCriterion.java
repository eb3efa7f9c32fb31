package com.evtavan.xtrip.common.model.erasure;

import org.w3c.dom.Element;

/**
 * PersonNameCriterion
 */
public class PersonNameCriterion extends ErasureSearchCriterion {

    private static final long serialVersionUID = 801657384659465360L;

    public PersonNameCriterion() {
        super();
    }

    public PersonNameCriterion(String uid) {
        super(uid);
    }
}
