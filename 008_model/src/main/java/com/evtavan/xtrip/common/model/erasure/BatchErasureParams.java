package com.evtavan.xtrip.common.model.erasure;

import org.w3c.dom.Element;

/**
 * BatchErasureParams
 */
public class BatchErasureParams extends GenericErasureParams {

    private static final long serialVersionUID = -140909703568844169L;

    public BatchErasureParams() {
        super();
    }

    public BatchErasureParams(String uid) {
        super(uid);
    }
}
