package com.evtavan.xtrip.common.model.booking;

import com.evtavan.xtrip.common.model.BaseIdentity;

public class PassengerTypeCategory extends BaseIdentity {

    private static final long serialVersionUID = -81489945948952514L;

}
