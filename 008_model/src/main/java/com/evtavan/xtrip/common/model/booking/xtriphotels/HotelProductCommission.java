package com.evtavan.xtrip.common.model.booking.xtriphotels;

import com.evtavan.xtrip.common.model.booking.GeneralProductCommission;

public class HotelProductCommission extends GeneralProductCommission {

    private static final long serialVersionUID = -1695296956523739422L;

}
