package com.evtavan.xtrip.common.model.booking.xtriphotels;

import com.evtavan.xtrip.common.model.BaseIdentity;

public class HotelProviderDictData extends BaseIdentity {

    private static final long serialVersionUID = 1005818238557359223L;

}
