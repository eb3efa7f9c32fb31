package com.evtavan.xtrip.common.model.erasure;

import org.w3c.dom.Element;

/**
 * CompanyCriterion
 */
public class CompanyCriterion extends ErasureSearchCriterion {

    private static final long serialVersionUID = 950830475077834472L;

    public CompanyCriterion() {
        super();
    }

    public CompanyCriterion(String uid) {
        super(uid);
    }
}
