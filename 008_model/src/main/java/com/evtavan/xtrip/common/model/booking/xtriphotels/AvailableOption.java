package com.evtavan.xtrip.common.model.booking.xtriphotels;

import com.evtavan.xtrip.common.model.BaseIdentity;

public class AvailableOption extends BaseIdentity {

    private static final long serialVersionUID = 1629003421788645L;

}
