package com.evtavan.xtrip.common.model.booking.xtriphotels.service;

import com.evtavan.xtrip.common.model.BaseIdentity;

public class HotelsServiceAvailability extends BaseIdentity {

    private static final long serialVersionUID = -1316295583167843044L;

}
