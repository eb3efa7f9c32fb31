package com.evtavan.xtrip.common.model.erasure;

import org.w3c.dom.Element;

/**
 * PassportCriterion
 */
public class PassportCriterion extends ErasureSearchCriterion {

    private static final long serialVersionUID = 186817734293341741L;

    public PassportCriterion() {
        super();
    }

    public PassportCriterion(String uid) {
        super(uid);
    }
}
