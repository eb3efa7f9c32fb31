package com.evtavan.xtrip.common.model.erasure;

import org.w3c.dom.Element;

/**
 * IndividualErasureParams
 */
public class IndividualErasureParams extends GenericErasureParams {

    private static final long serialVersionUID = 422352866634680791L;

    public IndividualErasureParams() {
        super();
    }

    public IndividualErasureParams(String uid) {
        super(uid);
    }
}
