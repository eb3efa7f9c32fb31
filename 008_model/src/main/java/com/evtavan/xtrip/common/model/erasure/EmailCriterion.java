package com.evtavan.xtrip.common.model.erasure;

import org.w3c.dom.Element;

/**
 * EmailCriterion
 */
public class EmailCriterion extends ErasureSearchCriterion {

    private static final long serialVersionUID = 1085912058320454284L;

    public EmailCriterion() {
        super();
    }

    public EmailCriterion(String uid) {
        super(uid);
    }
}
