package com.evtavan.xtrip.common.model.system;

import com.evtavan.xtrip.common.model.BaseIdentity;

/**
 * Http request.
 */
public class HttpRequest extends BaseIdentity {

    private static final long serialVersionUID = 476022435023332529L;
}
