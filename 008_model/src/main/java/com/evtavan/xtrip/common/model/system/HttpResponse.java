package com.evtavan.xtrip.common.model.system;

import com.evtavan.xtrip.common.model.BaseIdentity;

/**
 * Http response.
 */
public class HttpResponse extends BaseIdentity {

    private static final long serialVersionUID = -931030935482215680L;
}
