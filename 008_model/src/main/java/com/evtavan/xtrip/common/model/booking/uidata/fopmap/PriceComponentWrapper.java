package com.evtavan.xtrip.common.model.booking.uidata.fopmap;

import com.evtavan.xtrip.common.model.BaseIdentity;

public class PriceComponentWrapper extends BaseIdentity {

    private static final long serialVersionUID = 1494481639455959958L;

}
