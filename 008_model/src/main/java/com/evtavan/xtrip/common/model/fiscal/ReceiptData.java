package com.evtavan.xtrip.common.model.fiscal;

import com.evtavan.xtrip.common.model.BaseIdentity;

/**
 * Receipt data.
 */
public class ReceiptData extends BaseIdentity {

    private static final long serialVersionUID = -2694531341528621586L;
}
