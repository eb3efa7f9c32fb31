package com.evtavan.xtrip.common.model.erasure;

import org.w3c.dom.Element;

/**
 * PersonRefCriterion
 */
public class PersonRefCriterion extends ErasureSearchCriterion {

    private static final long serialVersionUID = 606799565858433292L;

    public PersonRefCriterion() {
        super();
    }

    public PersonRefCriterion(String uid) {
        super(uid);
    }
}
