package com.evtavan.xtrip.common.model.erasure;

import org.w3c.dom.Element;

/**
 * BirthDateCriterion
 */
public class BirthDateCriterion extends ErasureSearchCriterion {

    private static final long serialVersionUID = 568914512549304854L;

    public BirthDateCriterion() {
        super();
    }

    public BirthDateCriterion(String uid) {
        super(uid);
    }
}
