package com.evtavan.xtrip.common.model.finance;

import com.evtavan.xtrip.common.model.BaseEntity;

/**
 * Payment items list.
 */
public class PaymentItemsList extends BaseEntity {

    private static final long serialVersionUID = 3477542195066440212L;
}
