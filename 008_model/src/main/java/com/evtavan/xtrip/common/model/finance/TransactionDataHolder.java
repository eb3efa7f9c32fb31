package com.evtavan.xtrip.common.model.finance;

import com.evtavan.xtrip.common.model.BaseIdentity;

/**
 * Transaction data holder.
 */
public class TransactionDataHolder extends BaseIdentity {

    private static final long serialVersionUID = -2981648887315932529L;
}
