package com.evtavan.xtrip.common.model.booking.xtriphotels;

import com.evtavan.xtrip.common.model.booking.GeneralProductFop;

public class HotelProductFop extends GeneralProductFop {

    private static final long serialVersionUID = -2204823240192198999L;

}
