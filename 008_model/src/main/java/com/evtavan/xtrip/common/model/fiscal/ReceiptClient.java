package com.evtavan.xtrip.common.model.fiscal;

import com.evtavan.xtrip.common.model.BaseIdentity;

/**
 * Receipt client.
 */
public class ReceiptClient extends BaseIdentity {

    private static final long serialVersionUID = 3587446701108344053L;
}
