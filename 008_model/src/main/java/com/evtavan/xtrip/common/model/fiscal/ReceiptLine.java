package com.evtavan.xtrip.common.model.fiscal;

import com.evtavan.xtrip.common.model.BaseIdentity;

/**
 * Receipt line.
 */
public class ReceiptLine extends BaseIdentity {

    private static final long serialVersionUID = -919579109109650625L;
}
