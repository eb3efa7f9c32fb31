package com.evtavan.xtrip.common.model.booking.xtriphotels;

import com.evtavan.xtrip.common.model.BaseIdentity;

public class RateType extends BaseIdentity {

    private static final long serialVersionUID = -664907888134090968L;

}
