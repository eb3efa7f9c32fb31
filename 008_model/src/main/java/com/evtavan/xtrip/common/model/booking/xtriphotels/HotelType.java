package com.evtavan.xtrip.common.model.booking.xtriphotels;

import com.evtavan.xtrip.common.model.BaseIdentity;

public class HotelType extends BaseIdentity {

    private static final long serialVersionUID = -1539201972021415311L;

}
