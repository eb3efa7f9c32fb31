package com.evtavan.xtrip.common.model.trip;

import com.evtavan.xtrip.common.model.BaseIdentity;

public class BusinessTripBookingFile extends BaseIdentity {

    private static final long serialVersionUID = 1469149411525539869L;

}
