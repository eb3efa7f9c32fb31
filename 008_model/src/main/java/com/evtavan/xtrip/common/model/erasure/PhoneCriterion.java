package com.evtavan.xtrip.common.model.erasure;

import org.w3c.dom.Element;

/**
 * PhoneCriterion
 */
public class PhoneCriterion extends ErasureSearchCriterion {

    private static final long serialVersionUID = 1073372567162527352L;

    public PhoneCriterion() {
        super();
    }

    public PhoneCriterion(String uid) {
        super(uid);
    }
}
