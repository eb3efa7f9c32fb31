package com.evtavan.xtrip.common.model.system;

import com.evtavan.xtrip.common.model.BaseIdentity;

/**
 * Card transaction details.
 */
public class CardTransactionDetails extends BaseIdentity {

    private static final long serialVersionUID = 1389788182402791215L;
}
