package com.evtavan.xtrip.common.model.booking.uidata.fopmap;

import com.evtavan.xtrip.common.model.BaseIdentity;

public class ExchangePaymentTypeWrapper extends BaseIdentity {

    private static final long serialVersionUID = -876619581713266841L;

}
